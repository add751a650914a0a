/*
 * Binds a vital values chart screen to a VitalValuesChartViewModel. Two text views show dateFrom
 * and dateTo and route clicks to onFromDateCLicked and onToDateCLicked, and five LineCharts are
 * fed through VitalValuesChartViewModelKt.setChartData with blood pressure, pulse, blood sugar,
 * temperature and weight. Each of the twelve observed ObservableFields owns one dirty bit from 0x1
 * to 0x800, setViewModel adds 0x2000 and invalidateAll sets 0x4000. onFieldChange and the setters
 * OR bits in and request a rebind, and executeBindings takes and clears them under the lock. Each
 * chart re-reads its pair of fields only when one of their bits, 0x2000 or 0x4000 is present.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVitalValuesChartBindingImpl extends FragmentVitalValuesChartBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so mapBindings collects only the eight tagged views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * mboundView1 shows dateFrom and clicks as source 1; mboundView2 shows dateTo and clicks as
     * source 2.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    /**
     * Chart order: mboundView3 blood pressure, mboundView4 pulse, mboundView5 blood sugar,
     * mboundView6 temperature, mboundView7 weight.
     */
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView3;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView4;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView5;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView6;
    @NonNull
    private final com.github.mikephil.charting.charts.LineChart mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    /**
     * mCallback34 carries source id 1 and mCallback33 source id 2; both lead back into
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback34;

    public FragmentVitalValuesChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array: the root layout, two text views and five
        // charts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentVitalValuesChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observed local fields, one per onFieldChange case; no views are
        // passed up, so this class holds all of them.
        super(bindingComponent, root, 12
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each view
        // below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.github.mikephil.charting.charts.LineChart) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.github.mikephil.charting.charts.LineChart) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.github.mikephil.charting.charts.LineChart) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.github.mikephil.charting.charts.LineChart) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.github.mikephil.charting.charts.LineChart) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new de.miratix.generated.callback.OnClickListener(this, 2);
        mCallback34 = new de.miratix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is part of every mask in executeBindings, so this single assignment
                // forces every view to refresh and covers any partial bits.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting, including bits that onFieldChange set after the last
            // pass started.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the variable id of entry and 65 that of viewModel; any other id returns false.
        if (16 == variableId) {
            setEntry((de.miratix.rx.observable.DocumentationVitalValuesModel) variable);
        }
        else if (65 == variableId) {
            setViewModel((de.miratix.ui.activities.mission.VitalValuesChartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the entry: it sets no dirty bit, requests no rebind, and executeBindings does
     * not read mEntry, so the views do not change when it is set.
     */
    public void setEntry(@Nullable de.miratix.rx.observable.DocumentationVitalValuesModel Entry) {
        this.mEntry = Entry;
    }
    public void setViewModel(@Nullable de.miratix.ui.activities.mission.VitalValuesChartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is in every data mask, so a new view model re-reads all twelve fields and
            // redraws both dates and all five charts. The click listeners are left alone because
            // 0x2000 & 0x4000 is zero.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must stay paired with the registration of the same field; for example slot 11 is pulse
        // and maps to bit 0x800.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBloodPressureSys((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 1 :
                return onChangeViewModelBloodSugar((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 2 :
                return onChangeViewModelTemperatureMinMax((androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax>) object, fieldId);
            case 3 :
                return onChangeViewModelPulseMinMax((androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax>) object, fieldId);
            case 4 :
                return onChangeViewModelWeight((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 5 :
                return onChangeViewModelBloodPressureDia((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 6 :
                return onChangeViewModelBloodSugarMinMax((androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax>) object, fieldId);
            case 7 :
                return onChangeViewModelDateFrom((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTemperature((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 9 :
                return onChangeViewModelWeightMinMax((androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax>) object, fieldId);
            case 10 :
                return onChangeViewModelDateTo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPulse((androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>>) object, fieldId);
        }
        // An unknown slot returns false, telling the caller that nothing was marked dirty.
        return false;
    }
    private boolean onChangeViewModelBloodPressureSys(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelBloodPressureSys, int fieldId) {
        // ObservableField reports set() with field id 0; the handlers below follow the same
        // pattern, each ORing its own bit from 0x2 up to 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodSugar(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelBloodSugar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperatureMinMax(androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> ViewModelTemperatureMinMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPulseMinMax(androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> ViewModelPulseMinMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeight(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelWeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodPressureDia(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelBloodPressureDia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodSugarMinMax(androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> ViewModelBloodSugarMinMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateFrom(androidx.databinding.ObservableField<java.lang.String> ViewModelDateFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemperature(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightMinMax(androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> ViewModelWeightMinMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateTo(androidx.databinding.ObservableField<java.lang.String> ViewModelDateTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPulse(androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> ViewModelPulse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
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
            // Taking and clearing the bits under one lock lets a change that lands during this
            // pass set a fresh bit and cause another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelBloodPressureSysGet = null;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelBloodSugar = null;
        de.miratix.ui.activities.mission.MinMax viewModelTemperatureMinMaxGet = null;
        androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> viewModelPulseMinMax = null;
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelWeightGet = null;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelBloodPressureDia = null;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelBloodPressureSys = null;
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelBloodSugarGet = null;
        androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> viewModelBloodSugarMinMax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateFrom = null;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelTemperature = null;
        androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> viewModelWeightMinMax = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDateTo = null;
        de.miratix.ui.activities.mission.MinMax viewModelBloodSugarMinMaxGet = null;
        de.miratix.ui.activities.mission.MinMax viewModelWeightMinMaxGet = null;
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelBloodPressureDiaGet = null;
        java.lang.String viewModelDateFromGet = null;
        androidx.databinding.ObservableField<de.miratix.ui.activities.mission.MinMax> viewModelTemperatureMinMax = null;
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelTemperatureGet = null;
        java.lang.String viewModelDateToGet = null;
        java.util.List<com.github.mikephil.charting.data.Entry> viewModelPulseGet = null;
        de.miratix.ui.activities.mission.MinMax viewModelPulseMinMaxGet = null;
        de.miratix.ui.activities.mission.VitalValuesChartViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelPulse = null;
        androidx.databinding.ObservableField<java.util.List<com.github.mikephil.charting.data.Entry>> viewModelWeight = null;

        // 0x6fff covers the twelve field bits plus 0x2000 and 0x4000, so a full rebind enters here
        // too; with a null view model every holder stays null and every slot is unregistered.
        if ((dirtyFlags & 0x6fffL) != 0) {


            // Systolic (0x1) and diastolic (0x20) share one chart, so a change to either one
            // re-reads both holders and redraws mboundView3.
            if ((dirtyFlags & 0x6021L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bloodPressureSys
                        viewModelBloodPressureSys = viewModel.getBloodPressureSys();
                        // read viewModel.bloodPressureDia
                        viewModelBloodPressureDia = viewModel.getBloodPressureDia();
                    }
                    // Re-points slots 0 and 5 at the current holders so their later set() calls
                    // reach onFieldChange; null holders clear the slots.
                    updateRegistration(0, viewModelBloodPressureSys);
                    updateRegistration(5, viewModelBloodPressureDia);


                    // The narrower masks limit each get() to its own field's bit; for example,
                    // flags 0x20 skip the systolic get() but still fetch the diastolic list.
                    if ((dirtyFlags & 0x6001L) != 0) {
                        if (viewModelBloodPressureSys != null) {
                            // read viewModel.bloodPressureSys.get()
                            viewModelBloodPressureSysGet = viewModelBloodPressureSys.get();
                        }
                    }
                    if ((dirtyFlags & 0x6020L) != 0) {
                        if (viewModelBloodPressureDia != null) {
                            // read viewModel.bloodPressureDia.get()
                            viewModelBloodPressureDiaGet = viewModelBloodPressureDia.get();
                        }
                    }
            }
            // Blood sugar group: bits 0x2 and 0x40 feed mboundView5 through slots 1 and 6.
            if ((dirtyFlags & 0x6042L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bloodSugar
                        viewModelBloodSugar = viewModel.getBloodSugar();
                        // read viewModel.bloodSugarMinMax
                        viewModelBloodSugarMinMax = viewModel.getBloodSugarMinMax();
                    }
                    updateRegistration(1, viewModelBloodSugar);
                    updateRegistration(6, viewModelBloodSugarMinMax);


                    if ((dirtyFlags & 0x6002L) != 0) {
                        if (viewModelBloodSugar != null) {
                            // read viewModel.bloodSugar.get()
                            viewModelBloodSugarGet = viewModelBloodSugar.get();
                        }
                    }
                    if ((dirtyFlags & 0x6040L) != 0) {
                        if (viewModelBloodSugarMinMax != null) {
                            // read viewModel.bloodSugarMinMax.get()
                            viewModelBloodSugarMinMaxGet = viewModelBloodSugarMinMax.get();
                        }
                    }
            }
            // Temperature group: bits 0x4 and 0x100 feed mboundView6 through slots 2 and 8.
            if ((dirtyFlags & 0x6104L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.temperatureMinMax
                        viewModelTemperatureMinMax = viewModel.getTemperatureMinMax();
                        // read viewModel.temperature
                        viewModelTemperature = viewModel.getTemperature();
                    }
                    updateRegistration(2, viewModelTemperatureMinMax);
                    updateRegistration(8, viewModelTemperature);


                    if ((dirtyFlags & 0x6004L) != 0) {
                        if (viewModelTemperatureMinMax != null) {
                            // read viewModel.temperatureMinMax.get()
                            viewModelTemperatureMinMaxGet = viewModelTemperatureMinMax.get();
                        }
                    }
                    if ((dirtyFlags & 0x6100L) != 0) {
                        if (viewModelTemperature != null) {
                            // read viewModel.temperature.get()
                            viewModelTemperatureGet = viewModelTemperature.get();
                        }
                    }
            }
            // Example: pulse.set() sets 0x800. 0x800 & 0x6808 is non-zero, so both pulse holders
            // are re-read and re-registered, while 0x800 & 0x6008 is zero, so the min/max get() is
            // skipped. mboundView4 is then redrawn and no other mask matches.
            if ((dirtyFlags & 0x6808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.pulseMinMax
                        viewModelPulseMinMax = viewModel.getPulseMinMax();
                        // read viewModel.pulse
                        viewModelPulse = viewModel.getPulse();
                    }
                    updateRegistration(3, viewModelPulseMinMax);
                    updateRegistration(11, viewModelPulse);


                    if ((dirtyFlags & 0x6008L) != 0) {
                        if (viewModelPulseMinMax != null) {
                            // read viewModel.pulseMinMax.get()
                            viewModelPulseMinMaxGet = viewModelPulseMinMax.get();
                        }
                    }
                    if ((dirtyFlags & 0x6800L) != 0) {
                        if (viewModelPulse != null) {
                            // read viewModel.pulse.get()
                            viewModelPulseGet = viewModelPulse.get();
                        }
                    }
            }
            // Weight group: bits 0x10 and 0x200 feed mboundView7 through slots 4 and 9.
            if ((dirtyFlags & 0x6210L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.weight
                        viewModelWeight = viewModel.getWeight();
                        // read viewModel.weightMinMax
                        viewModelWeightMinMax = viewModel.getWeightMinMax();
                    }
                    updateRegistration(4, viewModelWeight);
                    updateRegistration(9, viewModelWeightMinMax);


                    if ((dirtyFlags & 0x6010L) != 0) {
                        if (viewModelWeight != null) {
                            // read viewModel.weight.get()
                            viewModelWeightGet = viewModelWeight.get();
                        }
                    }
                    if ((dirtyFlags & 0x6200L) != 0) {
                        if (viewModelWeightMinMax != null) {
                            // read viewModel.weightMinMax.get()
                            viewModelWeightMinMaxGet = viewModelWeightMinMax.get();
                        }
                    }
            }
            // Each date has a single field, so the holder's value is read directly once its bit,
            // 0x2000 or 0x4000 is present; 0x80 drives the from-date text.
            if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateFrom
                        viewModelDateFrom = viewModel.getDateFrom();
                    }
                    updateRegistration(7, viewModelDateFrom);


                    if (viewModelDateFrom != null) {
                        // read viewModel.dateFrom.get()
                        viewModelDateFromGet = viewModelDateFrom.get();
                    }
            }
            // Same as the from date, with bit 0x400 and slot 10 driving mboundView2.
            if ((dirtyFlags & 0x6400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.dateTo
                        viewModelDateTo = viewModel.getDateTo();
                    }
                    updateRegistration(10, viewModelDateTo);


                    if (viewModelDateTo != null) {
                        // read viewModel.dateTo.get()
                        viewModelDateToGet = viewModelDateTo.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDateFromGet);
        }
        // Only the full-rebind bit attaches the fixed callbacks; they look up mViewModel at click
        // time, so swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback34);
            this.mboundView2.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateToGet);
        }
        if ((dirtyFlags & 0x6021L) != 0) {
            // setChartData receives the ObservableField holders, not the lists and MinMax values
            // read with get(). The blood pressure chart passes the diastolic series second and no
            // MinMax, while the other four charts pass no second series plus their MinMax holder.
            de.miratix.ui.activities.mission.VitalValuesChartViewModelKt.setChartData(this.mboundView3, viewModelBloodPressureSys, viewModelBloodPressureDia, null);
        }
        if ((dirtyFlags & 0x6808L) != 0) {
            de.miratix.ui.activities.mission.VitalValuesChartViewModelKt.setChartData(this.mboundView4, viewModelPulse, null, viewModelPulseMinMax);
        }
        if ((dirtyFlags & 0x6042L) != 0) {
            de.miratix.ui.activities.mission.VitalValuesChartViewModelKt.setChartData(this.mboundView5, viewModelBloodSugar, null, viewModelBloodSugarMinMax);
        }
        if ((dirtyFlags & 0x6104L) != 0) {
            de.miratix.ui.activities.mission.VitalValuesChartViewModelKt.setChartData(this.mboundView6, viewModelTemperature, null, viewModelTemperatureMinMax);
        }
        if ((dirtyFlags & 0x6210L) != 0) {
            de.miratix.ui.activities.mission.VitalValuesChartViewModelKt.setChartData(this.mboundView7, viewModelWeight, null, viewModelWeightMinMax);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback in the constructor: 2 comes from the view
        // showing dateTo, 1 from the view showing dateFrom.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.miratix.ui.activities.mission.VitalValuesChartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click does nothing.
                if (viewModelJavaLangObjectNull) {


                    // Passes the root view's context rather than the clicked view.
                    viewModel.onToDateCLicked(getRoot().getContext());
                }
                break;
            }
            // From-date click: the same null guard, then onFromDateCLicked with the root context.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                de.miratix.ui.activities.mission.VitalValuesChartViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFromDateCLicked(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
