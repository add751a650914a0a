/*
 * Binds a vital-values detail screen to its VitalValuesDetailViewModel with the AndroidX data
 * binding library, in both directions. Each ObservableField the view model exposes is registered
 * under a local id from 0 to 9. When one of them changes, a bit is set in mDirtyFlags and a rebind
 * is requested. executeBindings then copies only the dirty values into the views. Text typed into
 * the edit fields flows back through InverseBindingListener handlers, which write the converted
 * text into the same fields. Two small listener classes pass back-button clicks and checkbox
 * toggles to the current view model.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.miratix.converters.NumberConverter;

/**
 * The ten views handed to the superclass constructor become the named fields used below, such as
 * bloodPressureDia, weight and checkBoxMGDL. The root CoordinatorLayout and the header Button are
 * kept here, because the superclass has no field for them.
 */
public class FragmentVitalValuesDetailBindingImpl extends FragmentVitalValuesDetailBinding  {

    /**
     * Both tables are null, so mapBindings finds every view by its binding index alone, with no
     * included layouts and no extra id lookups.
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
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Shows the view model's headerText as its label, and its clicks go to onBackClicked. Both
     * hookups are made in executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    private OnClickListenerImpl mViewModelOnBackClickedAndroidViewViewOnClickListener;
    /**
     * One instance serves both blood sugar unit checkboxes, so the view model tells them apart by
     * the CompoundButton it is handed.
     */
    private OnCheckedChangeListenerImpl mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener bloodPressureDiaandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher attached in executeBindings reports an edit in
        // bloodPressureDia. The typed text and the field's previous Integer go to
        // NumberConverter.intToString, and its result is stored back in the field.
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toInt( )
            //         is NumberConverter.intToString( , )
            String bloodPressureDiaJavaLangStringFalse = TextViewBindingAdapter.getTextString(bloodPressureDia);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            // With no view model bound, or no field behind it, the edit stays in the view and
            // nothing is written back.
            if (viewModel != null) {
                // viewModel.bloodPressureDia
                androidx.databinding.ObservableField<java.lang.Integer> viewModelBloodPressureDia = viewModel.getBloodPressureDia();
                if (viewModelBloodPressureDia != null) {
                    // read viewModel.bloodPressureDia.get()
                    java.lang.Integer viewModelGetBloodPressureDiaJavaLangObject = viewModelBloodPressureDia.get();
                    // set on the ObservableField fires onChangeViewModelBloodPressureDia, which
                    // marks flag 0x2 and triggers a rebind that writes the text back.
                    // TextViewBindingAdapter.setText leaves the view alone when the text has not
                    // changed, so the cursor is not reset while typing.
                    viewModelBloodPressureDia.set(NumberConverter.intToString(bloodPressureDia, viewModelGetBloodPressureDiaJavaLangObject, bloodPressureDiaJavaLangStringFalse));
                }
            }
        }
    };
    /**
     * Same write-back path as the diastolic handler, but for bloodPressureSys. Its set raises flag
     * 0x80.
     */
    private InverseBindingListener bloodPressureSysandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toInt( )
            //         is NumberConverter.intToString( , )
            String bloodPressureSysJavaLangStringFalse = TextViewBindingAdapter.getTextString(bloodPressureSys);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.bloodPressureSys
                androidx.databinding.ObservableField<java.lang.Integer> viewModelBloodPressureSys = viewModel.getBloodPressureSys();
                if (viewModelBloodPressureSys != null) {
                    // read viewModel.bloodPressureSys.get()
                    java.lang.Integer viewModelGetBloodPressureSysJavaLangObject = viewModelBloodPressureSys.get();
                    viewModelBloodPressureSys.set(NumberConverter.intToString(bloodPressureSys, viewModelGetBloodPressureSysJavaLangObject, bloodPressureSysJavaLangStringFalse));
                }
            }
        }
    };
    private InverseBindingListener bloodSugarandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toString( )
            //         is NumberConverter.toDouble( , )
            String bloodSugarJavaLangStringFalse = TextViewBindingAdapter.getTextString(bloodSugar);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.bloodSugar
                androidx.databinding.ObservableField<java.lang.Double> viewModelBloodSugar = viewModel.getBloodSugar();
                if (viewModelBloodSugar != null) {
                    // read viewModel.bloodSugar.get()
                    java.lang.Double viewModelGetBloodSugarJavaLangObject = viewModelBloodSugar.get();
                    // The converter gets the view, the current Double and the raw text, so
                    // whatever it returns for empty or unparsable input is exactly what the field
                    // ends up holding.
                    viewModelBloodSugar.set(NumberConverter.toDouble(bloodSugar, viewModelGetBloodSugarJavaLangObject, bloodSugarJavaLangStringFalse));
                }
            }
        }
    };
    /**
     * The dose is a String field, so the typed text is stored with no conversion and no fallback
     * to the previous value.
     */
    private InverseBindingListener doseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.dose.get()
            //         is viewModel.dose.set(Object)
            String doseJavaLangStringFalse = TextViewBindingAdapter.getTextString(dose);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.dose
                androidx.databinding.ObservableField<java.lang.String> viewModelDose = viewModel.getDose();
                if (viewModelDose != null) {
                    // Raises flag 0x10 through onChangeViewModelDose, so the same text is pushed
                    // back into the view on the next rebind.
                    viewModelDose.set(doseJavaLangStringFalse);
                }
            }
        }
    };
    /**
     * Reverse path for the Integer pulse field through NumberConverter.intToString. The set raises
     * flag 0x20.
     */
    private InverseBindingListener pulseandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toInt( )
            //         is NumberConverter.intToString( , )
            String pulseJavaLangStringFalse = TextViewBindingAdapter.getTextString(pulse);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.pulse
                androidx.databinding.ObservableField<java.lang.Integer> viewModelPulse = viewModel.getPulse();
                if (viewModelPulse != null) {
                    // read viewModel.pulse.get()
                    java.lang.Integer viewModelGetPulseJavaLangObject = viewModelPulse.get();
                    viewModelPulse.set(NumberConverter.intToString(pulse, viewModelGetPulseJavaLangObject, pulseJavaLangStringFalse));
                }
            }
        }
    };
    private InverseBindingListener temperatureandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toString( )
            //         is NumberConverter.toDouble( , )
            String temperatureJavaLangStringFalse = TextViewBindingAdapter.getTextString(temperature);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.temperature
                androidx.databinding.ObservableField<java.lang.Double> viewModelTemperature = viewModel.getTemperature();
                if (viewModelTemperature != null) {
                    // read viewModel.temperature.get()
                    java.lang.Double viewModelGetTemperatureJavaLangObject = viewModelTemperature.get();
                    viewModelTemperature.set(NumberConverter.toDouble(temperature, viewModelGetTemperatureJavaLangObject, temperatureJavaLangStringFalse));
                }
            }
        }
    };
    private InverseBindingListener weightandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of NumberConverter.toString( )
            //         is NumberConverter.toDouble( , )
            String weightJavaLangStringFalse = TextViewBindingAdapter.getTextString(weight);
            // viewModel
            de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.weight
                androidx.databinding.ObservableField<java.lang.Double> viewModelWeight = viewModel.getWeight();
                if (viewModelWeight != null) {
                    // read viewModel.weight.get()
                    java.lang.Double viewModelGetWeightJavaLangObject = viewModelWeight.get();
                    viewModelWeight.set(NumberConverter.toDouble(weight, viewModelGetWeightJavaLangObject, weightJavaLangStringFalse));
                }
            }
        }
    };
    // Dirty flags, see the flag mapping below
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects 11 views into an array by binding index: 0 is the root, 1 is the header
     * button and 2 to 10 are the inputs. The private constructor then casts each one to its field.
     */
    public FragmentVitalValuesDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of observable slots, matching the local field ids 0 to
     * 9 that onFieldChange and updateRegistration use.
     */
    private FragmentVitalValuesDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            );
        // Clears the tag each view carried so that mapBindings could find it, leaving the tags
        // free for other use.
        this.bloodPressureDia.setTag(null);
        this.bloodPressureSys.setTag(null);
        this.bloodSugar.setTag(null);
        this.checkBoxMGDL.setTag(null);
        this.checkBoxMMOLL.setTag(null);
        this.dose.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        this.pulse.setTag(null);
        this.temperature.setTag(null);
        this.weight.setTag(null);
        // Marks the root view as belonging to this binding, so the library can look the binding up
        // from that view.
        setRootTag(root);
        // Must come last, after every view field is assigned, because the first rebind it
        // schedules touches all of them.
        invalidateAll();
    }

    /**
     * Forces a full refresh. Every block in executeBindings tests a mask that includes 0x800, so
     * this one bit is enough.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any per-field bits set so far are dropped, but that is
                // harmless because 0x800 already covers every block. Example: 0x800 & 0xc01 =
                // 0x800, which is non-zero, so blood sugar is reread.
                mDirtyFlags = 0x800L;
        }
        // Posts the work instead of binding at once. Views change only when executeBindings runs.
        requestRebind();
    }

    /**
     * True between a change being flagged and executeBindings clearing mDirtyFlags. The read is
     * synchronized because flags are set from listener callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by the library when it knows only a variable id. Only id 65 is accepted;
     * any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the viewModel variable
        if (65 == variableId) {
            // The cast throws ClassCastException if a different object type is passed under id 65.
            // A null passes through and unbinds the view model.
            setViewModel((de.miratix.ui.activities.mission.VitalValuesDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the bound view model and marks flag 0x400. Every block in executeBindings includes
     * 0x400, so all fields are reread from the new object and registrations move off the old
     * fields.
     */
    @Override
    public void setViewModel(@Nullable de.miratix.ui.activities.mission.VitalValuesDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed rather than assigned, so field changes flagged earlier in the same frame are
            // kept.
            mDirtyFlags |= 0x400L;
        }
        // Lets anything observing this binding learn that its viewModel variable (id 65) changed.
        notifyPropertyChanged(65);
        // Schedules executeBindings, which does the actual reread. The view model field is set
        // before this so the rebind sees the new object.
        super.requestRebind();
    }

    /**
     * Called by the library when a registered observable fires. localFieldId is the slot given to
     * updateRegistration, so slot 6, for example, is bloodSugarUnit. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps one slot to its own dirty bit, 1 << slot. Slot 8 (weight), for example,
        // sets 0x100.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodSugar((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 1 :
                return onChangeViewModelBloodPressureDia((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEditable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDose((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPulse((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBloodSugarUnit((androidx.databinding.ObservableField<de.miratix.dataaccess.VitalValuesUnit>) object, fieldId);
            case 7 :
                return onChangeViewModelBloodPressureSys((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
            case 9 :
                return onChangeViewModelTemperature((androidx.databinding.ObservableField<java.lang.Double>) object, fieldId);
        }
        // An unknown slot is ignored and no rebind follows.
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports on set, counts. Any other
     * property id is ignored and returns false.
     */
    private boolean onChangeViewModelBloodSugar(androidx.databinding.ObservableField<java.lang.Double> ViewModelBloodSugar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Synchronized because observable callbacks can arrive on any thread, while
                    // executeBindings swaps the flags under the same lock.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, the diastolic pressure, marks 0x2, which executeBindings tests with mask 0xc02.
     */
    private boolean onChangeViewModelBloodPressureDia(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBloodPressureDia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the header text, marks 0x4, which refreshes only the header button's label.
     */
    private boolean onChangeViewModelHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 marks 0x8. In executeBindings that re-enables or disables all nine input views
     * together.
     */
    private boolean onChangeViewModelEditable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the dose, marks 0x10.
     */
    private boolean onChangeViewModelDose(androidx.databinding.ObservableField<java.lang.String> ViewModelDose, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the pulse, marks 0x20.
     */
    private boolean onChangeViewModelPulse(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPulse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, the blood sugar unit, marks 0x40, which refreshes the checked state of both unit
     * checkboxes.
     */
    private boolean onChangeViewModelBloodSugarUnit(androidx.databinding.ObservableField<de.miratix.dataaccess.VitalValuesUnit> ViewModelBloodSugarUnit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, the systolic pressure, marks 0x80.
     */
    private boolean onChangeViewModelBloodPressureSys(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBloodPressureSys, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, the weight, marks 0x100. Its mask in executeBindings is 0xd00, that is 0x800, 0x400
     * and 0x100.
     */
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.lang.Double> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, the temperature, marks 0x200. Its mask in executeBindings is 0xe00, that is 0x800,
     * 0x400 and 0x200.
     */
    private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<java.lang.Double> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending rebind in two passes. The first pass reads each dirty value from the view
     * model, with nulls when the view model or a field is missing. The second pass writes those
     * values into the views, using the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A change flagged while this method runs sets a
        // fresh bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both passes use the same view model even if setViewModel runs
        // in the middle.
        de.miratix.ui.activities.mission.VitalValuesDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Double> viewModelBloodSugar = null;
        java.lang.Double viewModelGetBloodSugarJavaLangObject = null;
        java.lang.String viewModelBloodSugarJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBloodPressureDia = null;
        java.lang.Integer viewModelGetBloodPressureDiaJavaLangObject = null;
        java.lang.String viewModelBloodPressureDiaJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderText = null;
        java.lang.String viewModelHeader = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEditable = null;
        java.lang.Boolean viewModelGetEditableJavaLangObject = null;
        boolean viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDose = null;
        java.lang.String viewModelDoseViewModelGetDoseJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPulse = null;
        java.lang.Integer viewModelGetPulseJavaLangObject = null;
        java.lang.String viewModelPulseJavaLangString = null;
        OnClickListenerImpl viewModelOnBackClickedListener = null;
        OnCheckedChangeListenerImpl viewModelOnCheckChangedListener = null;
        androidx.databinding.ObservableField<de.miratix.dataaccess.VitalValuesUnit> viewModelBloodSugarUnit = null;
        de.miratix.dataaccess.VitalValuesUnit viewModelGetBloodSugarUnitJavaLangObject = null;
        boolean viewModelBloodSugarUnitViewModelMGDLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMgDl1Boolean = false;
        boolean viewModelBloodSugarUnitViewModelMMOLLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMmolBoolean = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBloodPressureSys = null;
        java.lang.Integer viewModelGetBloodPressureSysJavaLangObject = null;
        java.lang.String viewModelBloodPressureSysJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelWeight = null;
        java.lang.Double viewModelGetWeightJavaLangObject = null;
        java.lang.String viewModelWeightJavaLangString = null;
        androidx.databinding.ObservableField<java.lang.Double> viewModelTemperature = null;
        java.lang.Double viewModelGetTemperatureJavaLangObject = null;
        java.lang.String viewModelTemperatureJavaLangString = null;

        // 0xfff covers all twelve flags, so if nothing is dirty the read pass is skipped entirely.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each mask is 0xc00 plus the field's own bit. A field is reread when it changed
            // itself, when the view model was replaced, or on a full refresh.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bloodSugar
                        viewModelBloodSugar = viewModel.getBloodSugar();
                    }
                    // Registering a null field, when no view model is bound, removes any earlier
                    // registration in slot 0. Listeners on the old field stop marking this binding
                    // dirty.
                    updateRegistration(0, viewModelBloodSugar);


                    if (viewModelBloodSugar != null) {
                        // read viewModel.bloodSugar.get()
                        viewModelGetBloodSugarJavaLangObject = viewModelBloodSugar.get();
                    }
                    // The converter receives the view and the boxed value, which may be null. Its
                    // String result is what the blood sugar field later shows.
                    NumberConverter.toString(bloodSugar, viewModelGetBloodSugarJavaLangObject, viewModelGetBloodSugarJavaLangObject);
                    // read NumberConverter.toString(viewModel.bloodSugar.get())
                    viewModelBloodSugarJavaLangString = NumberConverter.toString(bloodSugar, viewModelGetBloodSugarJavaLangObject, viewModelGetBloodSugarJavaLangObject);
                }


            // The diastolic value goes out through NumberConverter.toInt, which yields the String
            // that is later set on the view.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bloodPressureDia
                        viewModelBloodPressureDia = viewModel.getBloodPressureDia();
                    }
                    updateRegistration(1, viewModelBloodPressureDia);


                    if (viewModelBloodPressureDia != null) {
                        // read viewModel.bloodPressureDia.get()
                        viewModelGetBloodPressureDiaJavaLangObject = viewModelBloodPressureDia.get();
                    }
                    NumberConverter.toInt(bloodPressureDia, viewModelGetBloodPressureDiaJavaLangObject, viewModelGetBloodPressureDiaJavaLangObject);
                    // read NumberConverter.toInt(viewModel.bloodPressureDia.get())
                    viewModelBloodPressureDiaJavaLangString = NumberConverter.toInt(bloodPressureDia, viewModelGetBloodPressureDiaJavaLangObject, viewModelGetBloodPressureDiaJavaLangObject);
                }


            // The header is passed through without conversion, so a null field or view model gives
            // the button a null text.
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerText
                        viewModelHeaderText = viewModel.getHeaderText();
                    }
                    updateRegistration(2, viewModelHeaderText);


                    if (viewModelHeaderText != null) {
                        // read viewModel.headerText.get()
                        viewModelHeader = viewModelHeaderText.get();
                    }
                }


            // Editable is the one Boolean shared by all nine input views.
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editable
                        viewModelEditable = viewModel.getEditable();
                    }
                    updateRegistration(3, viewModelEditable);


                    // safeUnbox turns a null Boolean into false, so with no view model or no value
                    // every input is disabled.
                    if (viewModelEditable != null) {
                        // read viewModel.editable.get()
                        viewModelGetEditableJavaLangObject = viewModelEditable.get();
                    }
                    // read SafeUnbox.unbox(viewModel.editable.get())
                    viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetEditableJavaLangObject);
                }


            // The dose String goes straight to the view with no conversion.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dose
                        viewModelDose = viewModel.getDose();
                    }
                    updateRegistration(4, viewModelDose);


                    if (viewModelDose != null) {
                        // read viewModel.dose.get()
                        viewModelDoseViewModelGetDoseJavaLangString = viewModelDose.get();
                    }
                }


            // The pulse value goes out through NumberConverter.toInt, like both blood pressure
            // fields.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pulse
                        viewModelPulse = viewModel.getPulse();
                    }
                    updateRegistration(5, viewModelPulse);


                    if (viewModelPulse != null) {
                        // read viewModel.pulse.get()
                        viewModelGetPulseJavaLangObject = viewModelPulse.get();
                    }
                    NumberConverter.toInt(pulse, viewModelGetPulseJavaLangObject, viewModelGetPulseJavaLangObject);
                    // read NumberConverter.toInt(viewModel.pulse.get())
                    viewModelPulseJavaLangString = NumberConverter.toInt(pulse, viewModelGetPulseJavaLangObject, viewModelGetPulseJavaLangObject);
                }
            // Only the view model bit or the full-refresh bit rebuilds the listeners, since they
            // depend on the view model object and not on any of its fields.
            if ((dirtyFlags & 0xc00L) != 0) {

                    // setValue returns null for a null view model, and when no view model is bound
                    // both listener locals stay null. Either way the later setListeners and
                    // setOnClickListener calls clear the handlers.
                    if (viewModel != null) {
                        // read (viewModel)::onBackClicked
                        viewModelOnBackClickedListener = (((mViewModelOnBackClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnBackClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnBackClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        // read (viewModel)::onCheckChanged
                        viewModelOnCheckChangedListener = (((mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
                    }
                }


            // The unit is compared by reference with the two enum constants. A null unit leaves
            // both checkboxes unchecked, and any other unit does the same.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bloodSugarUnit
                        viewModelBloodSugarUnit = viewModel.getBloodSugarUnit();
                    }
                    updateRegistration(6, viewModelBloodSugarUnit);


                    // Reads the current unit only when the field exists. Otherwise the value stays
                    // null and the comparisons below come out false.
                    if (viewModelBloodSugarUnit != null) {
                        // read viewModel.bloodSugarUnit.get()
                        viewModelGetBloodSugarUnitJavaLangObject = viewModelBloodSugarUnit.get();
                    }


                    // read ViewModel.bloodSugarUnit.get() == BloodSugarMGDL
                    viewModelBloodSugarUnitViewModelMGDLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMgDl1Boolean = (viewModelGetBloodSugarUnitJavaLangObject) == (de.miratix.dataaccess.VitalValuesUnit.BLOOD_SUGAR_MG_DL);
                    // read ViewModel.bloodSugarUnit.get() == BloodSugarMMOL
                    viewModelBloodSugarUnitViewModelMMOLLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMmolBoolean = (viewModelGetBloodSugarUnitJavaLangObject) == (de.miratix.dataaccess.VitalValuesUnit.BLOOD_SUGAR_MMOL_L);
                }


            // The systolic value goes out through NumberConverter.toInt, like the diastolic one.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bloodPressureSys
                        viewModelBloodPressureSys = viewModel.getBloodPressureSys();
                    }
                    updateRegistration(7, viewModelBloodPressureSys);


                    if (viewModelBloodPressureSys != null) {
                        // read viewModel.bloodPressureSys.get()
                        viewModelGetBloodPressureSysJavaLangObject = viewModelBloodPressureSys.get();
                    }
                    NumberConverter.toInt(bloodPressureSys, viewModelGetBloodPressureSysJavaLangObject, viewModelGetBloodPressureSysJavaLangObject);
                    // read NumberConverter.toInt(viewModel.bloodPressureSys.get())
                    viewModelBloodPressureSysJavaLangString = NumberConverter.toInt(bloodPressureSys, viewModelGetBloodPressureSysJavaLangObject, viewModelGetBloodPressureSysJavaLangObject);
                }


            // Weight goes out through NumberConverter.toString, like blood sugar and temperature.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weight
                        viewModelWeight = viewModel.getWeight();
                    }
                    updateRegistration(8, viewModelWeight);


                    if (viewModelWeight != null) {
                        // read viewModel.weight.get()
                        viewModelGetWeightJavaLangObject = viewModelWeight.get();
                    }
                    NumberConverter.toString(weight, viewModelGetWeightJavaLangObject, viewModelGetWeightJavaLangObject);
                    // read NumberConverter.toString(viewModel.weight.get())
                    viewModelWeightJavaLangString = NumberConverter.toString(weight, viewModelGetWeightJavaLangObject, viewModelGetWeightJavaLangObject);
                }


            // Temperature is read only on its own bit 0x200, a view model change or a full
            // refresh.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateRegistration(9, viewModelTemperature);


                    if (viewModelTemperature != null) {
                        // read viewModel.temperature.get()
                        viewModelGetTemperatureJavaLangObject = viewModelTemperature.get();
                    }
                    NumberConverter.toString(temperature, viewModelGetTemperatureJavaLangObject, viewModelGetTemperatureJavaLangObject);
                    // read NumberConverter.toString(viewModel.temperature.get())
                    viewModelTemperatureJavaLangString = NumberConverter.toString(temperature, viewModelGetTemperatureJavaLangObject, viewModelGetTemperatureJavaLangObject);
                }
        }

        // Write pass. Each block reuses the mask from the read pass, so a view is only touched
        // when its value was just recomputed.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.bloodPressureDia.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.bloodPressureSys.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.bloodSugar.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.checkBoxMGDL.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.checkBoxMMOLL.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.dose.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.pulse.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.temperature.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
            this.weight.setEnabled(viewModelGetEditableJavaLangObjectViewModelGetEditableBooleanUnboxed);
        }
        // The diastolic text is written only when the diastolic value, the view model or
        // everything was flagged.
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPressureDia, viewModelBloodPressureDiaJavaLangString);
        }
        // Only a full refresh, 0x800, attaches the seven text watchers. Each one feeds its view's
        // edits to the matching inverse handler, and since the handlers read mViewModel when they
        // run, a later setViewModel needs no new watchers.
        if ((dirtyFlags & 0x800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bloodPressureDia, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bloodPressureDiaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bloodPressureSys, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bloodPressureSysandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bloodSugar, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bloodSugarandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.dose, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, doseandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.pulse, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, pulseandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.temperature, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, temperatureandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.weight, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, weightandroidTextAttrChanged);
        }
        // The systolic text is written under mask 0xc80.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bloodPressureSys, viewModelBloodPressureSysJavaLangString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bloodSugar, viewModelBloodSugarJavaLangString);
        }
        // Both checkboxes are set from the same unit value, so at most one of them ends up
        // checked.
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxMGDL, viewModelBloodSugarUnitViewModelMGDLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMgDl1Boolean);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBoxMMOLL, viewModelBloodSugarUnitViewModelMMOLLCheckChangedViewModelGetBloodSugarUnitEqualsBloodSugarMmolBoolean);
        }
        // Attaches the check listener to both checkboxes and the back handler to the header
        // button. The null InverseBindingListener means checkbox changes are not written back into
        // any field here.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxMGDL, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckChangedListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkBoxMMOLL, (android.widget.CompoundButton.OnCheckedChangeListener)viewModelOnCheckChangedListener, (androidx.databinding.InverseBindingListener)null);
            // A null listener, when no view model is bound, removes any earlier click handler.
            this.mboundView1.setOnClickListener(viewModelOnBackClickedListener);
        }
        // The dose text is written under mask 0xc10.
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dose, viewModelDoseViewModelGetDoseJavaLangString);
        }
        // The header text is set on the same button that handles back clicks.
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelHeader);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pulse, viewModelPulseJavaLangString);
        }
        // Temperature uses mask 0xe00 and weight, below, uses 0xd00. Example: if only weight
        // changed, dirtyFlags is 0x100, and 0x100 & 0xe00 is 0, so the temperature view is left
        // alone.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperature, viewModelTemperatureJavaLangString);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weight, viewModelWeightJavaLangString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that receives the click. It is replaced on each rebind through setValue,
         * not per click.
         */
        private de.miratix.ui.activities.mission.VitalValuesDetailViewModel value;
        /**
         * Stores the view model and returns this, or null when the view model is null, so the
         * caller can hand the result straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(de.miratix.ui.activities.mission.VitalValuesDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Passes the clicked view to the view model's onBackClicked.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClicked(arg0); 
        }
    }
    /**
     * Passes checkbox toggles to the current view model. The same instance is attached to both
     * unit checkboxes.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private de.miratix.ui.activities.mission.VitalValuesDetailViewModel value;
        public OnCheckedChangeListenerImpl setValue(de.miratix.ui.activities.mission.VitalValuesDetailViewModel value) {
            this.value = value;
            // Returning null for a null view model means the checkboxes get no listener instead of
            // one that would call into nothing.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the toggled button and its new checked state to onCheckChanged, which has to
            // tell the two unit checkboxes apart itself.
            this.value.onCheckChanged(arg0, arg1); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.bloodSugar
        flag 1 (0x2L): viewModel.bloodPressureDia
        flag 2 (0x4L): viewModel.headerText
        flag 3 (0x8L): viewModel.editable
        flag 4 (0x10L): viewModel.dose
        flag 5 (0x20L): viewModel.pulse
        flag 6 (0x40L): viewModel.bloodSugarUnit
        flag 7 (0x80L): viewModel.bloodPressureSys
        flag 8 (0x100L): viewModel.weight
        flag 9 (0x200L): viewModel.temperature
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): all bindings
    flag mapping end*/
}
