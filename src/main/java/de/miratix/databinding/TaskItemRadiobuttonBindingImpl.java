/*
 * Binds a TaskItemRadio to a row made of a LinearLayout, a title text view, a RadioGroup, and
 * positive and negative radio buttons. Six observer slots track the TaskItemRadio and its
 * selected, name, visibility, negative and positive fields, and each change sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under the instance
 * lock, recomputes only the paths whose bits are set, and writes each affected view. Bits 0x1
 * through 0x20 follow the slots in the order selected, TaskRadio, name, visibility, negative,
 * positive, and 0x40 is a full invalidation.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every read mask in executeBindings includes 0x2 and 0x40, so replacing the TaskRadio or
 * invalidating refreshes all five view writes, while a change to one field touches only its own
 * view.
 */
public class TaskItemRadiobuttonBindingImpl extends TaskItemRadiobuttonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final RadioGroup mboundView2;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces the flags with 0x40.
     */
    private long mDirtyFlags = -1L;

    public TaskItemRadiobuttonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 views: indices 0 to 2 are the LinearLayout, the text view and
        // the RadioGroup, 3 is positive and 4 is negative, as the casts below take them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskItemRadiobuttonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 goes to the negative parameter and index 3 to positive, following the superclass
        // constructor's order; swapping them would put each label on the other button.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioGroup) bindings[2];
        this.mboundView2.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        // Forces the first pass to write every view; with no TaskRadio set, the row becomes
        // INVISIBLE, the texts get null, and onCheckChanged gets a null listener and a null
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings contains it.
                mDirtyFlags = 0x40L;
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
        // Only id 59 is accepted, the same id that setTaskRadio reports through
        // notifyPropertyChanged; other ids return false, and a non-TaskItemRadio object sent with
        // id 59 fails the cast.
        if (59 == variableId) {
            setTaskRadio((de.miratix.ui.activities.mission.TaskItemRadio) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTaskRadio(@Nullable de.miratix.ui.activities.mission.TaskItemRadio TaskRadio) {
        // Slot 1 is registered before the field is stored, so later whole-object changes on this
        // TaskRadio arrive as onFieldChange case 1.
        updateRegistration(1, TaskRadio);
        this.mTaskRadio = TaskRadio;
        synchronized(this) {
            // 0x2 is in every read mask, so a new TaskRadio re-reads all of its fields and
            // re-points slots 0 and 2 to 5 at them.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the slots passed to updateRegistration; an unknown slot returns false
        // and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTaskRadioSelected((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTaskRadio((de.miratix.ui.activities.mission.TaskItemRadio) object, fieldId);
            case 2 :
                return onChangeTaskRadioName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeTaskRadioVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTaskRadioNegative((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTaskRadioPositive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTaskRadioSelected(androidx.databinding.ObservableField<java.lang.Integer> TaskRadioSelected, int fieldId) {
        // Only field id 0 counts as a change; any other property id returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeTaskRadio(de.miratix.ui.activities.mission.TaskItemRadio TaskRadio, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeTaskRadioName(androidx.databinding.ObservableField<java.lang.String> TaskRadioName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeTaskRadioVisibility(androidx.databinding.ObservableField<java.lang.Boolean> TaskRadioVisibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    private boolean onChangeTaskRadioNegative(androidx.databinding.ObservableField<java.lang.String> TaskRadioNegative, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeTaskRadioPositive(androidx.databinding.ObservableField<java.lang.String> TaskRadioPositive, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means that changes made while the views are
            // written land in fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is not observed: it is re-read only when mask 0x43 fires, so a new listener
        // inside the same TaskRadio takes effect only once selected changes, the TaskRadio is set
        // again, or everything is invalidated.
        android.widget.RadioGroup.OnCheckedChangeListener taskRadioOnCheckChangeListener = null;
        de.miratix.ui.activities.mission.TaskItemRadio taskRadio = mTaskRadio;
        java.lang.Integer taskRadioSelectedGet = null;
        java.lang.String taskRadioNegativeToString = null;
        java.lang.String taskRadioPositiveToString = null;
        java.lang.String taskRadioNameGet = null;
        int taskRadioVisibilityInt0Int4 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> taskRadioSelected = null;
        androidx.databinding.ObservableField<java.lang.String> taskRadioNegative = null;
        androidx.databinding.ObservableField<java.lang.String> taskRadioPositive = null;
        androidx.databinding.ObservableField<java.lang.String> taskRadioName = null;
        java.lang.Boolean taskRadioVisibilityGetBoolean1Boolean0 = null;
        java.lang.String taskRadioNegativeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> taskRadioVisibility = null;
        java.lang.String taskRadioPositiveGet = null;
        boolean taskRadioVisibilityGetBoolean1Boolean0Boolean1 = false;
        java.lang.Boolean taskRadioVisibilityGetBoolean1Boolean01 = null;
        boolean taskRadioVisibilityGetBoolean1Boolean0Boolean11 = false;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Mask 0x43 is the selected field (0x1), the TaskRadio (0x2) and a full invalidation
            // (0x40).
            if ((dirtyFlags & 0x43L) != 0) {

                    if (taskRadio != null) {
                        // read TaskRadio.selected
                        taskRadioSelected = taskRadio.getSelected();
                        // read TaskRadio.onCheckChangeListener
                        taskRadioOnCheckChangeListener = taskRadio.getOnCheckChangeListener();
                    }
                    updateRegistration(0, taskRadioSelected);


                    if (taskRadioSelected != null) {
                        // read TaskRadio.selected.get()
                        taskRadioSelectedGet = taskRadioSelected.get();
                    }
            }
            // Mask 0x46 is the name field (0x4), the TaskRadio and a full invalidation.
            if ((dirtyFlags & 0x46L) != 0) {


                    if (taskRadio != null) {
                        // read TaskRadio.name
                        taskRadioName = taskRadio.getName();
                    }
                    updateRegistration(2, taskRadioName);


                    if (taskRadioName != null) {
                        // read TaskRadio.name.get()
                        taskRadioNameGet = taskRadioName.get();
                    }
            }
            // Mask 0x4a is the visibility field (0x8), the TaskRadio and a full invalidation; a
            // null TaskRadio, field or value unboxes to false and yields 4.
            if ((dirtyFlags & 0x4aL) != 0) {

                    if (taskRadio != null) {
                        // read TaskRadio.visibility
                        taskRadioVisibility = taskRadio.getVisibility();
                    }
                    updateRegistration(3, taskRadioVisibility);


                    if (taskRadioVisibility != null) {
                        // read TaskRadio.visibility.get()
                        taskRadioVisibilityGetBoolean1Boolean0 = taskRadioVisibility.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(TaskRadio.visibility.get())
                    taskRadioVisibilityGetBoolean1Boolean0Boolean1 = androidx.databinding.ViewDataBinding.safeUnbox(taskRadioVisibilityGetBoolean1Boolean0);
                    taskRadioVisibilityGetBoolean1Boolean01 = (taskRadioVisibilityGetBoolean1Boolean0Boolean1) ? (true) : (false);
                    taskRadioVisibilityGetBoolean1Boolean0Boolean11 = androidx.databinding.ViewDataBinding.safeUnbox(taskRadioVisibilityGetBoolean1Boolean01);
                if((dirtyFlags & 0x4aL) != 0) {
                    if(taskRadioVisibilityGetBoolean1Boolean0Boolean1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // View.VISIBLE (0) when set, View.INVISIBLE (4) otherwise
                    taskRadioVisibilityInt0Int4 = ((taskRadioVisibilityGetBoolean1Boolean0Boolean11) ? (0) : (4));
            }
            // Mask 0x52 is the negative field (0x10), the TaskRadio and a full invalidation; the
            // positive block below uses 0x62, with bit 0x20.
            if ((dirtyFlags & 0x52L) != 0) {


                    if (taskRadio != null) {
                        // read TaskRadio.negative
                        taskRadioNegative = taskRadio.getNegative();
                    }
                    updateRegistration(4, taskRadioNegative);


                    if (taskRadioNegative != null) {
                        // read TaskRadio.negative.get()
                        taskRadioNegativeGet = taskRadioNegative.get();
                    }


                    // The null check keeps a missing value as null instead of throwing; on a
                    // present String, toString returns the same text.
                    if (taskRadioNegativeGet != null) {
                        // read TaskRadio.negative.get().toString()
                        taskRadioNegativeToString = taskRadioNegativeGet.toString();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (taskRadio != null) {
                        // read TaskRadio.positive
                        taskRadioPositive = taskRadio.getPositive();
                    }
                    updateRegistration(5, taskRadioPositive);


                    if (taskRadioPositive != null) {
                        // read TaskRadio.positive.get()
                        taskRadioPositiveGet = taskRadioPositive.get();
                    }


                    if (taskRadioPositiveGet != null) {
                        // read TaskRadio.positive.get().toString()
                        taskRadioPositiveToString = taskRadioPositiveGet.toString();
                    }
            }
        }
        // Each write reuses its read mask; for example, a change to only the name field (0x4)
        // matches 0x46 alone and rewrites just the title text view.
        if ((dirtyFlags & 0x4aL) != 0) {

            this.mboundView0.setVisibility(taskRadioVisibilityInt0Int4);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, taskRadioNameGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The RadioGroup receives the listener and the boxed selection, either of which is
            // null when the TaskRadio, the field or the value is missing;
            // DataBindingAdapters.onCheckChanged decides how they are applied.
            de.miratix.ui.utils.DataBindingAdapters.onCheckChanged(this.mboundView2, taskRadioOnCheckChangeListener, taskRadioSelectedGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            // The negative label is written only when mask 0x52 fired, so changes to the positive
            // text never rewrite this button.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negative, taskRadioNegativeToString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positive, taskRadioPositiveToString);
        }
    }
}
