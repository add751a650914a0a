/*
 * Keeps one tri-state checkbox row in step with a TaskItemCheck. The row's visibility follows the
 * check's visibility flag, and the checkbox shows the task name and status along with a
 * state-change listener. Four objects are watched, each under its own local id: the check itself,
 * its visibility field, its observableTask field and that task's status field, and each change
 * sets its own dirty bit. executeBindings snapshots and clears the bits, walks from check to task
 * to status while moving listeners onto the objects it reaches, then writes only the views whose
 * bits are set.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import de.miratix.rx.observable.ReportTaskModel;
import de.miratix.ui.activities.mission.TaskItemCheck;

public class TaskItemCheckboxBindingImpl extends TaskItemCheckboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final de.miratix.ui.controls.TriStatesCheckBox mboundView1;
    /**
     * Bits: 0x1 check, 0x2 visibility field, 0x4 status field, 0x8 task field, 0x10 invalidation.
     * Starting at -1L keeps a rebind pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public TaskItemCheckboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the root layout at index 0 and the tri-state checkbox at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TaskItemCheckboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);


        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (de.miratix.ui.controls.TriStatesCheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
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
        if (56 == variableId) {
            setTaskCheck((TaskItemCheck) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTaskCheck(@Nullable TaskItemCheck TaskCheck) {
        // Moves listener 0 to the new check, so its whole-object changes raise bit 0x1 and rerun
        // all three bindings.
        updateRegistration(0, TaskCheck);
        this.mTaskCheck = TaskCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered under that id by the updateRegistration calls in
        // setTaskCheck and executeBindings. A new watched field therefore needs both a case here
        // and its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskCheck((TaskItemCheck) object, fieldId);
            case 1 :
                return onChangeTaskCheckVisibility((ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTaskCheckObservableTaskStatus((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeTaskCheckObservableTask((ObservableField<ReportTaskModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskCheck(TaskItemCheck TaskCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskCheckVisibility(ObservableField<java.lang.Boolean> TaskCheckVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskCheckObservableTaskStatus(ObservableField<java.lang.Integer> TaskCheckObservableTaskStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaskCheckObservableTask(ObservableField<ReportTaskModel> TaskCheckObservableTask, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        de.miratix.ui.controls.OnStateChangeListener taskCheckOnStateChanged = null;
        TaskItemCheck taskCheck = mTaskCheck;
        java.lang.String taskCheckObservableTaskGetName = null;
        java.lang.Boolean taskCheckVisibilityGet = null;
        int taskCheckVisibilityGetViewVISIBLEViewINVISIBLE = 0;
        java.lang.Integer taskCheckObservableTaskStatusGet = null;

        // Example: a visibility-only change gives 0x2. That passes 0x13 but not 0x1d, so only the
        // row visibility is recomputed and the task listeners stay where they are.
        if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x13L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> taskCheckVisibility = null;
                    if (taskCheck != null) {
                        // read taskCheck.visibility
                        taskCheckVisibility = taskCheck.getVisibility();
                    }
                    // Follows the current check's visibility field; replacing the check moves the
                    // listener off the old field.
                    updateRegistration(1, taskCheckVisibility);

                    if (taskCheckVisibility != null) {
                        // read taskCheck.visibility.get()
                        taskCheckVisibilityGet = taskCheckVisibility.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(taskCheck.visibility.get())
                    boolean androidxDatabindingViewDataBindingSafeUnboxTaskCheckVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(taskCheckVisibilityGet);
                    // safeUnbox turns a missing flag into false, so a null check or null flag
                    // makes the row INVISIBLE. INVISIBLE keeps the row's space in the layout,
                    // unlike GONE.
                    if(androidxDatabindingViewDataBindingSafeUnboxTaskCheckVisibilityGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(taskCheck.visibility.get()) ? View.VISIBLE : View.INVISIBLE
                    taskCheckVisibilityGetViewVISIBLEViewINVISIBLE = androidxDatabindingViewDataBindingSafeUnboxTaskCheckVisibilityGet ? View.VISIBLE : View.INVISIBLE;
                }
                // Mask 0x1d leaves out the visibility bit, so a visibility-only change skips
                // re-reading task, name, status and listener.
                if ((dirtyFlags & 0x1dL) != 0) {
                        androidx.databinding.ObservableField<ReportTaskModel> taskCheckObservableTask = null;
                        ReportTaskModel taskCheckObservableTaskGet = null;
                        androidx.databinding.ObservableField<java.lang.Integer> taskCheckObservableTaskStatus = null;

                        if (taskCheck != null) {
                            // read taskCheck.onStateChanged
                            taskCheckOnStateChanged = taskCheck.getOnStateChanged();
                            // read taskCheck.observableTask
                            taskCheckObservableTask = taskCheck.getObservableTask();
                        }
                        // The task holder is registered before its status is read. Swapping the
                        // task (bit 0x8) therefore reruns this block and moves listener 2 to the
                        // new task's status.
                        updateRegistration(3, taskCheckObservableTask);

                        if (taskCheckObservableTask != null) {
                            // read taskCheck.observableTask.get()
                            taskCheckObservableTaskGet = taskCheckObservableTask.get();
                        }

                        // Mask 0x19 drops the status bit 0x4, so a status-only change leaves the
                        // name unread and unwritten. A null task leaves the name null.
                        if ((dirtyFlags & 0x19L) != 0 && taskCheckObservableTaskGet != null) {
                            // read taskCheck.observableTask.get().name
                            taskCheckObservableTaskGetName = taskCheckObservableTaskGet.getName();
                        }

                        if (taskCheckObservableTaskGet != null) {
                            // read taskCheck.observableTask.get().status
                            taskCheckObservableTaskStatus = taskCheckObservableTaskGet.getStatus();
                        }
                        // Listener 2 is dropped when no task is present, so a stale status field
                        // no longer triggers this row.
                        updateRegistration(2, taskCheckObservableTaskStatus);

                        if (taskCheckObservableTaskStatus != null) {
                            // read taskCheck.observableTask.get().status.get()
                            taskCheckObservableTaskStatusGet = taskCheckObservableTaskStatus.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a value is written only when it was just
        // computed.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.setVisibility(taskCheckVisibilityGetViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // setText accepts the checkbox, which shows TriStatesCheckBox is a TextView; its label
            // is the task name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, taskCheckObservableTaskGetName);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Receives the listener and the boxed status together. Both are null when the check or
            // task is missing, and the status is passed without unboxing.
            de.miratix.ui.utils.DataBindingAdapters.setUpTriState(this.mboundView1, taskCheckOnStateChanged, taskCheckObservableTaskStatusGet);
        }
    }
}
