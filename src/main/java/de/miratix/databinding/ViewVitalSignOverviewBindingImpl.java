/*
 * Keeps a vital-sign entry screen in two-way sync with a VitalValueOverviewViewModel.
 * executeBindings copies the view model's strings into six EditTexts and its checked flag into two
 * checkboxes, one of them inverted. It also copies the editable flag into the enabled state of all
 * eight inputs. The inverse listeners run when the user edits and write the view's value back
 * through the view model's setters. All of this turns on the mDirtyFlags bitmask, guarded by
 * synchronized(this): invalidateAll, setVitalValueOverviewViewModel and
 * onChangeVitalValueOverviewViewModel set bits, and executeBindings reads them and clears them in
 * one step. The constructor must capture the views before invalidateAll triggers the first full
 * pass.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewVitalSignOverviewBindingImpl extends ViewVitalSignOverviewBinding {

    /**
     * Both stay null, so mapBindings receives neither an include table nor an id table for this
     * layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root scroll view, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Blood sugar input, bindings index 1, tied two-way to bloodSugarString.
     */
    @NonNull
    private final android.widget.EditText mboundView1;
    /**
     * Systolic pressure input, index 4, tied to bloodPressureSysString.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Diastolic pressure input, index 5, tied to bloodPressureDiaString.
     */
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Pulse input, index 6, tied to pulseString.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Temperature input, index 7, tied to temperatureString.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    // listeners
    private OnCheckedChangeListenerImpl mVitalValueOverviewViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkBoxMGDLandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when checkBoxMGDL's checked state changes and stores the negation in the view
        // model, because this box shows the inverse of checked. The next pass then unticks
        // checkBoxMMOLL, which shows checked directly.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.checked
            //         is vitalValueOverviewViewModel.setChecked(!checked)
            // checkBoxMGDL.isChecked()
            boolean checkBoxMGDLChecked = checkBoxMGDL.isChecked();
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;
            boolean vitalValueOverviewViewModelCheckedTrue = false;


            // Reads the field fresh on each event, so a view model swapped in later still receives
            // edits. With no view model bound the change is dropped and only the box keeps it.
            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                // Example: the user ticks mg/dl, so isChecked is true, true!=true gives false, and
                // setChecked(false) is called.
                vitalValueOverviewViewModelCheckedTrue = checkBoxMGDLChecked!=true;
                vitalValueOverviewViewModel.setChecked(((boolean) (vitalValueOverviewViewModelCheckedTrue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener checkBoxMMOLLandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Counterpart for checkBoxMMOLL, which passes its state through unchanged: ticking it
        // calls setChecked(true).
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.checked
            //         is vitalValueOverviewViewModel.setChecked(checked)
            // checkBoxMMOLL.isChecked()
            boolean checkBoxMMOLLChecked = checkBoxMMOLL.isChecked();
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;
            boolean vitalValueOverviewViewModelCheckedTrue = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModelCheckedTrue = checkBoxMMOLLChecked;
                vitalValueOverviewViewModel.setChecked(((boolean) (vitalValueOverviewViewModelCheckedTrue)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in the blood sugar field and copies the whole current text into
        // the view model as a String.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.bloodSugarString
            //         is vitalValueOverviewViewModel.setBloodSugarString(((java.lang.String) (bloodSugarString)))
            // {@code (mboundView1.getText())}
            java.lang.String mboundView1AndroidTextJavaLangStringVitalValueOverviewViewModelBloodSugarString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            // Without a bound view model the typed text stays only in the view and is lost on the
            // next rebind of this field.
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setBloodSugarString(((java.lang.String) (mboundView1AndroidTextJavaLangStringVitalValueOverviewViewModelBloodSugarString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the systolic field: the text goes to setBloodPressureSysString when a
        // view model is bound.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.bloodPressureSysString
            //         is vitalValueOverviewViewModel.setBloodPressureSysString(((java.lang.String) (bloodPressureSys)))
            // {@code (mboundView4.getText())}
            java.lang.String mboundView4AndroidTextJavaLangStringVitalValueOverviewViewModelBloodPressureSysString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setBloodPressureSysString(((java.lang.String) (mboundView4AndroidTextJavaLangStringVitalValueOverviewViewModelBloodPressureSysString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the diastolic field, feeding setBloodPressureDiaString.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.bloodPressureDiaString
            //         is vitalValueOverviewViewModel.setBloodPressureDiaString(((java.lang.String) (bloodPressureDia)))
            // {@code (mboundView5.getText())}
            java.lang.String mboundView5AndroidTextJavaLangStringVitalValueOverviewViewModelBloodPressureDiaString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setBloodPressureDiaString(((java.lang.String) (mboundView5AndroidTextJavaLangStringVitalValueOverviewViewModelBloodPressureDiaString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the pulse field, feeding setPulseString.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.pulseString
            //         is vitalValueOverviewViewModel.setPulseString(((java.lang.String) (pulse)))
            // {@code (mboundView6.getText())}
            java.lang.String mboundView6AndroidTextJavaLangStringVitalValueOverviewViewModelPulseString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setPulseString(((java.lang.String) (mboundView6AndroidTextJavaLangStringVitalValueOverviewViewModelPulseString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView7androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the temperature field, feeding setTemperatureString.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.temperatureString
            //         is vitalValueOverviewViewModel.setTemperatureString(((java.lang.String) (temperature)))
            // {@code (mboundView7.getText())}
            java.lang.String mboundView7AndroidTextJavaLangStringVitalValueOverviewViewModelTemperatureString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setTemperatureString(((java.lang.String) (mboundView7AndroidTextJavaLangStringVitalValueOverviewViewModelTemperatureString)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener vitalSignWeightandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for vitalSignWeight, feeding setWeightString.
        @Override
        public void onChange() {
            // Inverse of vitalValueOverviewViewModel.weightString
            //         is vitalValueOverviewViewModel.setWeightString(((java.lang.String) (weight)))
            // {@code (vitalSignWeight.getText())}
            java.lang.String vitalSignWeightAndroidTextJavaLangStringVitalValueOverviewViewModelWeightString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vitalSignWeight);
            // vitalValueOverviewViewModel
            de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
            // vitalValueOverviewViewModel != null
            boolean vitalValueOverviewViewModelJavaLangObjectNull = false;


            vitalValueOverviewViewModelJavaLangObjectNull = (vitalValueOverviewViewModel) != (null);
            if (vitalValueOverviewViewModelJavaLangObjectNull) {




                vitalValueOverviewViewModel.setWeightString(((java.lang.String) (vitalSignWeightAndroidTextJavaLangStringVitalValueOverviewViewModelWeightString)));
            }
        }
    };

    /**
     * The 9 is the size of the bindings array, so indexes 0 to 8 are the root plus the eight
     * inputs cast in the private constructor.
     */
    public ViewVitalSignOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed up matches the single observable slot, index 0, used by updateRegistration and
     * onFieldChange. Indexes 3, 2 and 8 go to the superclass's public view fields and the rest to
     * the fields above.
     */
    private ViewVitalSignOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.EditText) bindings[8]
            );
        // Each captured view has its tag cleared. Every view is then reached only through these
        // fields.
        this.checkBoxMGDL.setTag(null);
        this.checkBoxMMOLL.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.vitalSignWeight.setTag(null);
        // Ties the root view to this binding object before the first bind is requested.
        setRootTag(root);
        // Needed so the first executeBindings runs every branch. Without it the text watchers and
        // check listeners would not be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is flag 9, and every mask tested in
                // executeBindings includes it. As a result one pass rewrites every view and also
                // installs the text watchers, which only this bit triggers.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations can
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a single property or the full-refresh bit, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 70 (vitalValueOverviewViewModel) is accepted. Any other id returns
        // false, so the caller can tell the variable was not set.
        boolean variableSet = true;
        // 70: vitalValueOverviewViewModel
        if (70 == variableId) {
            setVitalValueOverviewViewModel((de.miratix.ui.viewmodels.VitalValueOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVitalValueOverviewViewModel(@Nullable de.miratix.ui.viewmodels.VitalValueOverviewViewModel VitalValueOverviewViewModel) {
        // Observes the new view model in slot 0. Its property-change callbacks then arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, VitalValueOverviewViewModel);
        // Stored after registration. Both executeBindings and every inverse listener read this
        // field.
        this.mVitalValueOverviewViewModel = VitalValueOverviewViewModel;
        synchronized(this) {
            // Bit 0 is part of every property mask in executeBindings, so swapping the view model
            // rereads all properties, the enabled state and the check listener. It does not
            // reinstall the text watchers, which need bit 9.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 70 changed.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration. Changes from any other slot are ignored and cause no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVitalValueOverviewViewModel((de.miratix.ui.viewmodels.VitalValueOverviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a view-model property id to its dirty bit and returns true to request a rebind. fieldId
     * 0 means every property changed and sets bit 0. Ids not listed return false and leave the
     * views untouched.
     */
    private boolean onChangeVitalValueOverviewViewModel(de.miratix.ui.viewmodels.VitalValueOverviewViewModel VitalValueOverviewViewModel, int fieldId) {
        // _all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // bloodSugarString
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // editable
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // checked
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // bloodPressureSysString
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // bloodPressureDiaString
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // pulseString
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // temperatureString
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // weightString
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock. A change that arrives during the pass sets a
        // fresh bit for the next pass instead of being wiped out by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vitalValueOverviewViewModelWeightString = null;
        // Read once, so the whole pass uses one view model even if the field is replaced
        // meanwhile.
        de.miratix.ui.viewmodels.VitalValueOverviewViewModel vitalValueOverviewViewModel = mVitalValueOverviewViewModel;
        boolean vitalValueOverviewViewModelEditable = false;
        boolean vitalValueOverviewViewModelChecked = false;
        boolean vitalValueOverviewViewModelCheckedTrue = false;
        java.lang.String vitalValueOverviewViewModelBloodSugarString = null;
        java.lang.String vitalValueOverviewViewModelBloodPressureSysString = null;
        java.lang.String vitalValueOverviewViewModelBloodPressureDiaString = null;
        java.lang.String vitalValueOverviewViewModelPulseString = null;
        java.lang.String vitalValueOverviewViewModelTemperatureString = null;
        OnCheckedChangeListenerImpl vitalValueOverviewViewModelOnCheckChanged = null;

        // 0x3ff covers bits 0 to 9. Any set bit enters the read phase. With a null view model
        // every local keeps its default: null text, false editable, false checked.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x209 is bits 0, 3 and 9. Example: with no view model, checked stays false, so
            // CheckedTrue becomes true and mg/dl is shown ticked while mmol/l is unticked.
            if ((dirtyFlags & 0x209L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.checked
                        vitalValueOverviewViewModelChecked = vitalValueOverviewViewModel.getChecked();
                    }
                    // the mg/dl box shows the inverse of checked
                    vitalValueOverviewViewModelCheckedTrue = !vitalValueOverviewViewModelChecked;
            }
            // Each later mask is its property bit plus 0x1 and 0x200. For example, 0x221 is 0x20
            // for the diastolic string plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0x221L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.bloodPressureDiaString
                        vitalValueOverviewViewModelBloodPressureDiaString = vitalValueOverviewViewModel.getBloodPressureDiaString();
                    }
            }
            if ((dirtyFlags & 0x281L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.temperatureString
                        vitalValueOverviewViewModelTemperatureString = vitalValueOverviewViewModel.getTemperatureString();
                    }
            }
            // Creates the check listener once and reuses it, only pointing it at the current view
            // model. The local stays null when the view model is null, so setListeners then
            // receives no user listener.
            if ((dirtyFlags & 0x201L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // vitalValueOverviewViewModel::onCheckChanged
                        vitalValueOverviewViewModelOnCheckChanged = (((mVitalValueOverviewViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mVitalValueOverviewViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVitalValueOverviewViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(vitalValueOverviewViewModel));
                    }
            }
            if ((dirtyFlags & 0x241L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.pulseString
                        vitalValueOverviewViewModelPulseString = vitalValueOverviewViewModel.getPulseString();
                    }
            }
            // 0x203 pairs bit 1, the blood sugar string, with bits 0 and 9.
            if ((dirtyFlags & 0x203L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.bloodSugarString
                        vitalValueOverviewViewModelBloodSugarString = vitalValueOverviewViewModel.getBloodSugarString();
                    }
            }
            // 0x205 covers the editable flag. Its false default disables every input when no view
            // model is bound.
            if ((dirtyFlags & 0x205L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.editable
                        vitalValueOverviewViewModelEditable = vitalValueOverviewViewModel.getEditable();
                    }
            }
            if ((dirtyFlags & 0x211L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.bloodPressureSysString
                        vitalValueOverviewViewModelBloodPressureSysString = vitalValueOverviewViewModel.getBloodPressureSysString();
                    }
            }
            // Example: 0x301 is 0x100 for weightString plus 0x200 and 0x1.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (vitalValueOverviewViewModel != null) {
                        // read vitalValueOverviewViewModel.weightString
                        vitalValueOverviewViewModelWeightString = vitalValueOverviewViewModel.getWeightString();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x205L) != 0) {

            // One flag enables or disables both checkboxes and all six text fields together.
            this.checkBoxMGDL.setEnabled(vitalValueOverviewViewModelEditable);
            this.checkBoxMMOLL.setEnabled(vitalValueOverviewViewModelEditable);
            this.mboundView1.setEnabled(vitalValueOverviewViewModelEditable);
            this.mboundView4.setEnabled(vitalValueOverviewViewModelEditable);
            this.mboundView5.setEnabled(vitalValueOverviewViewModelEditable);
            this.mboundView6.setEnabled(vitalValueOverviewViewModelEditable);
            this.mboundView7.setEnabled(vitalValueOverviewViewModelEditable);
            this.vitalSignWeight.setEnabled(vitalValueOverviewViewModelEditable);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The two boxes always get opposite values, so exactly one of them is ticked after
            // each pass that touches checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxMGDL, vitalValueOverviewViewModelCheckedTrue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxMMOLL, vitalValueOverviewViewModelChecked);
        }
        if ((dirtyFlags & 0x201L) != 0) {

            // CompoundButtonBindingAdapter.setListeners wraps both handlers into one listener. A
            // user tick therefore reaches the view model's onCheckChanged and then the inverse
            // listener that updates checked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxMGDL, (android.widget.CompoundButton.OnCheckedChangeListener)vitalValueOverviewViewModelOnCheckChanged, this.checkBoxMGDLandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxMMOLL, (android.widget.CompoundButton.OnCheckedChangeListener)vitalValueOverviewViewModelOnCheckChanged, this.checkBoxMMOLLandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x203L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text is unchanged. This
            // keeps the watcher's write-back from looping back into the field and moving the
            // cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vitalValueOverviewViewModelBloodSugarString);
        }
        // Only bit 9 installs the six text watchers, which in practice means after invalidateAll.
        // They need no reinstalling on a view-model swap because each one reads
        // mVitalValueOverviewViewModel when it fires.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vitalSignWeight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vitalSignWeightandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // Each remaining field is rewritten only when its own property bit, bit 0 or bit 9 is
            // set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vitalValueOverviewViewModelBloodPressureSysString);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vitalValueOverviewViewModelBloodPressureDiaString);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vitalValueOverviewViewModelPulseString);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, vitalValueOverviewViewModelTemperatureString);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vitalSignWeight, vitalValueOverviewViewModelWeightString);
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The view model that receives check events. It is reset on each pass that has bit 0 or 9
         * set.
         */
        private de.miratix.ui.viewmodels.VitalValueOverviewViewModel value;
        public OnCheckedChangeListenerImpl setValue(de.miratix.ui.viewmodels.VitalValueOverviewViewModel value) {
            this.value = value;
            // Returns null for a null view model, so a caller can use the result directly as "no
            // listener".
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the box that changed and its new state unchanged to the view model.
            this.value.onCheckChanged(arg0, arg1); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vitalValueOverviewViewModel
        flag 1 (0x2L): vitalValueOverviewViewModel.bloodSugarString
        flag 2 (0x4L): vitalValueOverviewViewModel.editable
        flag 3 (0x8L): vitalValueOverviewViewModel.checked
        flag 4 (0x10L): vitalValueOverviewViewModel.bloodPressureSysString
        flag 5 (0x20L): vitalValueOverviewViewModel.bloodPressureDiaString
        flag 6 (0x40L): vitalValueOverviewViewModel.pulseString
        flag 7 (0x80L): vitalValueOverviewViewModel.temperatureString
        flag 8 (0x100L): vitalValueOverviewViewModel.weightString
        flag 9 (0x200L): null
    flag mapping end*/
}
