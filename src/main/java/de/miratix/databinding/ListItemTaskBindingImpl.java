/*
 * Keeps a task row in step with a TaskItem: the date text, the text from TaskServiceKt.verifyName,
 * and a status icon and background colour, four of the five mapped views. Setting the item, or a
 * change in the date field, the task field or that task's status field, sets a bit in mDirtyFlags
 * and asks for a rebind. executeBindings then copies and clears those bits and writes only the
 * views whose inputs changed. Nested observables are registered again on every pass, so the
 * listeners follow whatever objects the item currently returns. All flag access is under
 * synchronized(this), because setters and change callbacks write the flags that executeBindings
 * reads and clears.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

public class ListItemTaskBindingImpl extends ListItemTaskBinding {

    /**
     * Both are null, so mapBindings finds the five views only through their binding tags, with no
     * included layouts and no id lookups.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views in a fixed order, and the private constructor casts
        // indexes 0 to 4 to their widget types, so the layout's view order must match those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four local observable slots, matching ids 0 to 3 used with updateRegistration
        // and dispatched in onFieldChange.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each binding tag is cleared once its view has been captured, so the mapping tags do not
        // stay on the views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Forces the first binding pass. Before this call mDirtyFlags is all ones, and
        // invalidateAll narrows it to the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x1f, 0x13, 0x1e, 0x16),
                // so a full refresh recomputes and writes all four bound views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 55 is the id that setTask passes to notifyPropertyChanged. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (55 == variableId) {
            setTask((de.miratix.ui.activities.mission.TaskItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTask(@Nullable de.miratix.ui.activities.mission.TaskItem Task) {
        // Moves the slot 1 listener to the new item, or drops it when the item is null, so the
        // item's own notifications reach onChangeTask.
        updateRegistration(1, Task);
        this.mTask = Task;
        synchronized(this) {
            // Bit 0x2 is part of 0x13, 0x1e and 0x16, so a new item refreshes every bound view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the slot its observable was registered under. The boolean tells
        // the library whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskFormattedDateSign((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTask((de.miratix.ui.activities.mission.TaskItem) object, fieldId);
            case 2 :
                return onChangeTaskObservableTask((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel>) object, fieldId);
            case 3 :
                return onChangeTaskObservableTaskStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskFormattedDateSign(androidx.databinding.ObservableField<java.lang.String> TaskFormattedDateSign, int fieldId) {
        // Only field id 0 sets the bit and requests a rebind. Any other id returns false and
        // changes nothing, and the other three handlers follow the same rule with bits 0x2, 0x4
        // and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTask(de.miratix.ui.activities.mission.TaskItem Task, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskObservableTask(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel> TaskObservableTask, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskObservableTaskStatus(androidx.databinding.ObservableField<java.lang.Integer> TaskObservableTaskStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives while the
            // views are being written sets fresh bits and leads to another pass, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.miratix.ui.activities.mission.TaskItem task = mTask;
        java.lang.String taskFormattedDateSignGet = null;
        android.graphics.drawable.Drawable taskStatusDrawable = null;
        int taskStatusColor = 0;
        java.lang.String taskObservableTaskVerifyName = null;

        // Example: a status change alone leaves 0x8. Since 0x8 & 0x13 is 0, the date is neither
        // read nor written. Since 0x8 & 0x1e is non-zero, the icon and background are recomputed.
        // Since 0x8 & 0x16 is 0, the name text keeps its value.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> taskFormattedDateSign = null;

                if (task != null) {
                    // read task.getFormattedDateSign()
                    taskFormattedDateSign = task.getFormattedDateSign();
                }
                // Registered again on each pass under slot 0. A null item or date field
                // unregisters it; otherwise the listener follows the field the item currently
                // returns.
                updateRegistration(0, taskFormattedDateSign);

                if (taskFormattedDateSign != null) {
                    // read task.getFormattedDateSign().get()
                    taskFormattedDateSignGet = taskFormattedDateSign.get();
                }
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel> taskObservableTask = null;
                de.miratix.rx.observable.ReportTaskModel taskObservableTaskGet = null;
                androidx.databinding.ObservableField<java.lang.Integer> taskObservableTaskStatus = null;

                if (task != null) {
                    // read task.getObservableTask()
                    taskObservableTask = task.getObservableTask();
                }
                // Slot 2 watches the task field, so putting a new task object into it sets 0x4 and
                // brings control back through this block.
                updateRegistration(2, taskObservableTask);

                if (taskObservableTask != null) {
                    // read task.getObservableTask().get()
                    taskObservableTaskGet = taskObservableTask.get();
                }
                // verifyName receives the task object itself, which is null when the item or its
                // task field is null.
                if ((dirtyFlags & 0x16L) != 0) {
                    // read verifyName(task.getObservableTask().get())
                    taskObservableTaskVerifyName = de.miratix.service.TaskServiceKt.verifyName(taskObservableTaskGet);
                }

                if (taskObservableTaskGet != null) {
                    // read task.getObservableTask().get().getStatus()
                    taskObservableTaskStatus = taskObservableTaskGet.getStatus();
                }
                // Slot 3 follows the status field of the current task. safeUnbox turns a missing
                // status into 0, so no item, no task or no status value all give the sandclock
                // icon and the in-progress colour, while a status of 3, for example, gives the
                // check icon and the finished colour.
                updateRegistration(3, taskObservableTaskStatus);

                // read ViewDataBinding.safeUnbox(task.getObservableTask().get().getStatus().get()) == 0
                boolean taskObservableTaskStatusInt0 = androidx.databinding.ViewDataBinding.safeUnbox((taskObservableTaskStatus != null) ? taskObservableTaskStatus.get() : null) == 0;
                if((dirtyFlags & 0x1eL) != 0) {
                    if(taskObservableTaskStatusInt0) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }
                // status 0 ? @drawable/ic_sandclock : @drawable/ic_check
                taskStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), taskObservableTaskStatusInt0 ? R.drawable.ic_sandclock : R.drawable.ic_check);
                // status 0 ? @color/colorTaskInProgress : @color/colorTaskFinished
                taskStatusColor = getColorFromResource(mboundView1, taskObservableTaskStatusInt0 ? R.color.colorTaskInProgress : R.color.colorTaskFinished);
            }
        }
        // The icon and background are written together under 0x1e, using the values computed under
        // the same mask above. For status 0, mboundView1 gets a ColorDrawable of
        // colorTaskInProgress.
        if ((dirtyFlags & 0x1eL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(taskStatusColor));
            de.miratix.ui.utils.DataBindingAdapters.setImageDrawable(this.mboundView2, taskStatusDrawable);
        }
        // The locals are filled only when their mask was hit above, so each write uses the same
        // mask, or it would push null into a view that did not change.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, taskObservableTaskVerifyName);
        }
        // The date goes to mboundView4 under 0x13. A null item or date field writes null text.
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, taskFormattedDateSignGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
