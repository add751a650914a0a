/*
 * Keeps one task-preview list row in step with a TaskPreviewItem: a tinted container, a status
 * icon and a name text. The item, its observableTask field and that task's status field are
 * watched under local field ids 2, 1 and 0. A change in any of them sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits, walks item to task to
 * status, moves the listeners onto the objects it reaches there, and writes only the views whose
 * inputs were flagged.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.rx.observable.ReportTaskModel;
import de.miratix.ui.activities.mission.TaskPreviewItem;

public class ListItemTaskPreviewBindingImpl extends ListItemTaskPreviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Bit 0x1 marks the status field, 0x2 the observableTask field, 0x4 the item variable and 0x8
     * a full invalidation. Starting at -1L keeps hasPendingBindings true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ListItemTaskPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views with indices 0 to 3 are collected from the inflated tree, with no
        // includes and no id-only views, before the private constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ListItemTaskPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // 0x8 falls inside both masks that executeBindings tests, 0xf and 0xe, so the first pass
        // writes tint, icon and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing loses no information, because 0x8 alone already passes
            // every mask tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller setting variables generically can tell this
        // layout has no such variable.
        if (48 == variableId) {
            setReportTaskPreview((TaskPreviewItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReportTaskPreview(@Nullable TaskPreviewItem ReportTaskPreview) {
        // Moves the listener for local field 2 to the new item before storing it, or drops it when
        // the item is null. Later whole-object changes on that item then raise bit 0x4 through
        // onChangeReportTaskPreview.
        updateRegistration(2, ReportTaskPreview);
        this.mReportTaskPreview = ReportTaskPreview;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the binding is dirty and needs a rebind. Each
        // handler reacts only to field id 0, meaning the whole observed object changed, and
        // returns false for other property ids.
        switch (localFieldId) {
            case 0 :
                return onChangeReportTaskPreviewObservableTaskStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeReportTaskPreviewObservableTask((ObservableField<ReportTaskModel>) object, fieldId);
            case 2 :
                return onChangeReportTaskPreview((TaskPreviewItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReportTaskPreviewObservableTaskStatus(ObservableField<java.lang.Integer> ReportTaskPreviewObservableTaskStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportTaskPreviewObservableTask(ObservableField<ReportTaskModel> ReportTaskPreviewObservableTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportTaskPreview(TaskPreviewItem ReportTaskPreview, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer reportTaskPreviewObservableTaskStatusGet = null;
        TaskPreviewItem reportTaskPreview = mReportTaskPreview;
        java.lang.String reportTaskPreviewObservableTaskStatusVerifyName = null;
        int reportTaskPreviewObservableTaskStatusEquals0BoxedInt = 0;
        android.graphics.drawable.Drawable reportTaskPreviewObservableTaskStatusEquals0Drawable = null;

        // Mask 0xf means any of the four bits re-reads the whole chain from item to task to
        // status. The order matters, because each registration below must point at the object
        // reached by the step before it.
        if ((dirtyFlags & 0xfL) != 0) {
                androidx.databinding.ObservableField<ReportTaskModel> reportTaskPreviewObservableTask = null;
                ReportTaskModel reportTaskPreviewObservableTaskGet = null;
                androidx.databinding.ObservableField<java.lang.Integer> reportTaskPreviewObservableTaskStatus = null;

                if (reportTaskPreview != null) {
                    // read reportTaskPreview.observableTask
                    reportTaskPreviewObservableTask = reportTaskPreview.getObservableTask();
                }
                // Re-targets listener 1 at the current task holder, so a replaced item's old
                // holder no longer triggers this row. A null holder leaves no listener.
                updateRegistration(1, reportTaskPreviewObservableTask);

                if (reportTaskPreviewObservableTask != null) {
                    // read reportTaskPreview.observableTask.get()
                    reportTaskPreviewObservableTaskGet = reportTaskPreviewObservableTask.get();
                }

                // Mask 0xe leaves out bit 0x1, so a status-only change skips verifyName. The name
                // is recomputed only when the item, its task holder or everything was invalidated.
                if ((dirtyFlags & 0xeL) != 0) {
                    // read TaskService.verifyName(reportTaskPreview.observableTask.get())
                    reportTaskPreviewObservableTaskStatusVerifyName = de.miratix.service.TaskServiceKt.verifyName(reportTaskPreviewObservableTaskGet);
                }

                if (reportTaskPreviewObservableTaskGet != null) {
                    // read reportTaskPreview.observableTask.get().status
                    reportTaskPreviewObservableTaskStatus = reportTaskPreviewObservableTaskGet.getStatus();
                }
                // Listener 0 follows the status field of whichever task is current, so replacing
                // the task also moves the status subscription.
                updateRegistration(0, reportTaskPreviewObservableTaskStatus);

                if (reportTaskPreviewObservableTaskStatus != null) {
                    // read reportTaskPreview.observableTask.get().status.get()
                    reportTaskPreviewObservableTaskStatusGet = reportTaskPreviewObservableTaskStatus.get();
                }
                // safeUnbox turns a null status into 0, so a missing item, task or status counts
                // as status 0. For example, status 0 gives colorPrimary with ic_sand_clock_white,
                // while status 2 gives colorAccent with ic_check_white.
                boolean reportTaskPreviewObservableTaskStatusEquals0 = androidx.databinding.ViewDataBinding.safeUnbox(reportTaskPreviewObservableTaskStatusGet) == 0;
                if(reportTaskPreviewObservableTaskStatusEquals0) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }

                reportTaskPreviewObservableTaskStatusEquals0BoxedInt = getColorFromResource(mboundView1, reportTaskPreviewObservableTaskStatusEquals0 ? R.color.colorPrimary : R.color.colorAccent);
                reportTaskPreviewObservableTaskStatusEquals0Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), reportTaskPreviewObservableTaskStatusEquals0 ? R.drawable.ic_sand_clock_white : R.drawable.ic_check_white);
        }
        // Every dirty bit falls inside 0xf, so tint and icon are rewritten on each pass, including
        // a status-only change (0x1).
        if ((dirtyFlags & 0xfL) != 0) {
                    // api target 21
                    if (getBuildSdkInt() >= 21) {

                        // setBackgroundTintList exists from API 21, so older devices keep the
                        // container's layout background untinted.
                        this.mboundView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(reportTaskPreviewObservableTaskStatusEquals0BoxedInt));
                    }
            de.miratix.ui.utils.DataBindingAdapters.setImageDrawable(this.mboundView2, reportTaskPreviewObservableTaskStatusEquals0Drawable);
        }
        // Uses the same 0xe mask as the verifyName call above, so the text is written only when it
        // was just recomputed. Otherwise the still-null local would blank the name.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportTaskPreviewObservableTaskStatusVerifyName);
        }
    }
}
