/*
 * Binds a TaskItemInfo to a two-view row: the root LinearLayout's visibility follows the
 * TaskInfo's visibility field, and the text view shows the name of the ReportTaskModel held in its
 * observableTask field. Calling setTaskInfo, or a change on any of three observed objects, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits
 * under the instance lock, re-reads only the paths whose bits are set, and writes the results to
 * the views. Bit 0x1 stands for the visibility field, 0x2 for the TaskInfo itself, 0x4 for the
 * observableTask field and 0x8 for a full invalidation.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Three observer slots are used, matching the count passed to the superclass: 0 for the visibility
 * field, 1 for the TaskInfo and 2 for the observableTask field; onFieldChange dispatches on these
 * same numbers.
 */
public class TaskItemInfoBindingImpl extends TaskItemInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings receives no include table and no id table for this
        // layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public TaskItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views; the private constructor casts index 0 to the root
        // LinearLayout and index 1 to the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TaskItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass writes both views even before a
        // TaskInfo is set; with a null TaskInfo, that pass makes the root INVISIBLE and passes a
        // null name to the text view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here because every mask tested in executeBindings
                // (0xf, 0xb, 0xe) contains 0x8.
                mDirtyFlags = 0x8L;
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
        // Only variable id 58 is accepted, the same id that setTaskInfo passes to
        // notifyPropertyChanged; any other id returns false. An object of another type sent with
        // id 58 fails the cast with ClassCastException.
        if (58 == variableId) {
            setTaskInfo((de.miratix.ui.activities.mission.TaskItemInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskInfo(@Nullable de.miratix.ui.activities.mission.TaskItemInfo TaskInfo) {
        // Registering in slot 1 before storing the field routes later changes on this TaskInfo
        // back through onFieldChange case 1; setting a different TaskInfo moves that slot to the
        // new object.
        updateRegistration(1, TaskInfo);
        this.mTaskInfo = TaskInfo;
        synchronized(this) {
            // Bit 0x2 is in both the visibility mask 0xb and the name mask 0xe, so a new TaskInfo
            // refreshes both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true asks for a
        // rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskInfoVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTaskInfo((de.miratix.ui.activities.mission.TaskItemInfo) object, fieldId);
            case 2 :
                return onChangeTaskInfoObservableTask((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskInfoVisibility(androidx.databinding.ObservableField<java.lang.Boolean> TaskInfoVisibility, int fieldId) {
        // Only field id 0 marks the field dirty; any other property id on the observable returns
        // false and causes no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTaskInfo(de.miratix.ui.activities.mission.TaskItemInfo TaskInfo, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeTaskInfoObservableTask(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel> TaskInfoObservableTask, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside the lock means a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.miratix.ui.activities.mission.TaskItemInfo taskInfo = mTaskInfo;
        java.lang.String taskInfoObservableTaskName = null;
        int taskInfoVisibilityInt0Int4 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> taskInfoVisibility = null;
        androidx.databinding.ObservableField<de.miratix.rx.observable.ReportTaskModel> taskInfoObservableTask = null;
        de.miratix.rx.observable.ReportTaskModel taskInfoObservableTaskGet = null;
        java.lang.Boolean taskInfoVisibilityGetBoolean1Boolean0 = null;
        boolean taskInfoVisibilityGetBoolean1Boolean0Boolean1 = false;
        java.lang.Boolean taskInfoVisibilityGetBoolean1Boolean01 = null;
        boolean taskInfoVisibilityGetBoolean1Boolean0Boolean11 = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xb is the visibility field (0x1), the TaskInfo (0x2) and a full invalidation
            // (0x8).
            if ((dirtyFlags & 0xbL) != 0) {

                    if (taskInfo != null) {
                        // read TaskInfo.visibility
                        taskInfoVisibility = taskInfo.getVisibility();
                    }
                    // Slot 0 is pointed at whatever visibility field the current TaskInfo returns,
                    // which is why this step runs even when only the TaskInfo changed.
                    updateRegistration(0, taskInfoVisibility);


                    if (taskInfoVisibility != null) {
                        // read TaskInfo.visibility.get()
                        taskInfoVisibilityGetBoolean1Boolean0 = taskInfoVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(TaskInfo.visibility.get())
                    taskInfoVisibilityGetBoolean1Boolean0Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(taskInfoVisibilityGetBoolean1Boolean0);
                    // safeUnbox turns a missing TaskInfo, a missing field or a null value into
                    // false; for example, a field holding null hides the row with 4 rather than
                    // throwing.
                    taskInfoVisibilityGetBoolean1Boolean01 = (taskInfoVisibilityGetBoolean1Boolean0Boolean1) ? (true) : (false);
                    taskInfoVisibilityGetBoolean1Boolean0Boolean11 = androidx.databinding.ViewDataBinding.safeUnbox(taskInfoVisibilityGetBoolean1Boolean01);
                if((dirtyFlags & 0xbL) != 0) {
                    if(taskInfoVisibilityGetBoolean1Boolean0Boolean1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // View.VISIBLE (0) when set, View.INVISIBLE (4) otherwise
                    taskInfoVisibilityInt0Int4 = ((taskInfoVisibilityGetBoolean1Boolean0Boolean11) ? (0) : (4));
            }
            // Mask 0xe is the TaskInfo (0x2), the observableTask field (0x4) and a full
            // invalidation (0x8); a change to the visibility field alone skips the name lookup.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (taskInfo != null) {
                        // read TaskInfo.observableTask
                        taskInfoObservableTask = taskInfo.getObservableTask();
                    }
                    updateRegistration(2, taskInfoObservableTask);


                    if (taskInfoObservableTask != null) {
                        // read TaskInfo.observableTask.get()
                        taskInfoObservableTaskGet = taskInfoObservableTask.get();
                    }


                    // Each step is null-checked, so a missing TaskInfo, field or model leaves the
                    // name null.
                    if (taskInfoObservableTaskGet != null) {
                        // read TaskInfo.observableTask.get().name
                        taskInfoObservableTaskName = taskInfoObservableTaskGet.getName();
                    }
            }
        }
        // The view writes test the same masks as the reads, so a view is touched only when its
        // inputs were recomputed in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView0.setVisibility(taskInfoVisibilityInt0Int4);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, taskInfoObservableTaskName);
        }
    }
}
