/*
 * Keeps one patient header view in step with its PatientHeaderViewModel through a bit mask of
 * pending changes. setPatient and the model's change notices (onChangePatient) set bits in
 * mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears the mask,
 * reads only the model values whose bits are set, and writes them to the matching views. Clicks
 * are routed back to the model through six numbered listeners, which are attached once when the
 * whole binding is invalidated.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a PatientHeaderViewModel to the patient header of the mission screen: a clickable header
 * row (state icon, sub header, header, start and stop times), the patient container with its
 * vital sign, notes, patient and cancel buttons, and the vital sign overview container with its
 * back button and date text. The containers show while the model reports them active. All
 * clicks arrive at _internalCallbackOnClick.
 */
public class ListItemPatientBindingImpl extends ListItemPatientBinding implements de.miratix.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra view ids, mapBindings fills the binding slots only
     * from the tagged views under root.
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
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView9;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * 14 is the number of bound views; slot i of the array becomes mboundViewi.
     */
    public ListItemPatientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemPatientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: slot 0 holds the patient model, registered in setPatient.
        super(bindingComponent, root, 1
            );
        // Each cast must match the view type at that index in the layout. setTag(null) clears the
        // tag that mapBindings used to find the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback17 = new de.miratix.generated.callback.OnClickListener(this, 1);
        // Each of the six listeners carries its own id from 1 to 6, and _internalCallbackOnClick
        // switches on it: 1 is the header row, 2 to 5 are the buttons of the patient container,
        // and 6 is the back button of the overview container.
        mCallback18 = new de.miratix.generated.callback.OnClickListener(this, 2);
        mCallback19 = new de.miratix.generated.callback.OnClickListener(this, 3);
        mCallback20 = new de.miratix.generated.callback.OnClickListener(this, 4);
        mCallback21 = new de.miratix.generated.callback.OnClickListener(this, 5);
        mCallback22 = new de.miratix.generated.callback.OnClickListener(this, 6);
        // Schedules the first pass, which attaches the listeners and reads every model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared by the setters, the change callbacks and executeBindings, and each
        // of them touches it only under this lock.
        synchronized(this) {
                // 0x100 is in every mask below and is the only bit that attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // The views are not updated here. Repeated requests before the pass only OR more bits into
        // the mask, so they lead to a single executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until executeBindings takes the mask and sets it to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 38 is the id of the patient variable.
        if (38 == variableId) {
            // A null passes the cast, but any other type than PatientHeaderViewModel throws
            // ClassCastException.
            setPatient((de.miratix.ui.viewmodels.PatientHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPatient(@Nullable de.miratix.ui.viewmodels.PatientHeaderViewModel Patient) {
        // Moves slot 0 to the new model. Notices from the previous model no longer set flags here,
        // and a null model only removes the old registration.
        updateRegistration(0, Patient);
        this.mPatient = Patient;
        synchronized(this) {
            // Bit 0x1 is part of every value mask in executeBindings, so a new model causes all
            // its values to be re-read.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that its patient variable changed.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; notices from any other slot cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePatient((de.miratix.ui.viewmodels.PatientHeaderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * 39 and 68 are the two container flags, 67 the date text, 54 the state icon; the model
     * notifies these. 19, 22 and 52 are header, headerSub and startAndStop.
     */
    private boolean onChangePatient(de.miratix.ui.viewmodels.PatientHeaderViewModel Patient, int fieldId) {
        // A field id of 0 means the whole model changed, so it is treated like a new model and
        // every value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unknown field ids return false and do not schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared in one locked step. A change that arrives during the pass
        // sets new bits and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPatient is read once into a local, so the whole pass works with one model even if
        // setPatient runs meanwhile.
        de.miratix.ui.viewmodels.PatientHeaderViewModel patient = mPatient;
        // These defaults are used when there is no model: both containers become GONE, the texts
        // are set to null and the state icon gets 0.
        boolean patientIsPatientContainerActive = false;
        int patientIsPatientContainerActiveViewVISIBLEViewGONE = 0;
        boolean patientIsVitalSignOverviewContainerActive = false;
        int patientIsVitalSignOverviewContainerActiveViewVISIBLEViewGONE = 0;
        java.lang.String patientVitalSignItemDateText = null;
        int patientStateDrawable = 0;
        java.lang.String patientHeader = null;
        java.lang.String patientHeaderSub = null;
        java.lang.String patientStartAndStop = null;

        // 0x1ff covers all nine flags, so the block runs whenever any bit is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Each mask is 0x100 (full invalidation) plus 0x1 (model replaced) plus one field
                // bit. Here that is 0x2, so 0x103: a mask of 0x2 gives 0x2 & 0x103 = 0x2 and the
                // value is read, while 0x8 gives 0 and the read is skipped.
                if ((dirtyFlags & 0x103L) != 0) {

                        if (patient != null) {
                            // read patient.isPatientContainerActive
                            patientIsPatientContainerActive = patient.isPatientContainerActive();
                        }
                        // read patient.isPatientContainerActive ? View.VISIBLE : View.GONE
                        patientIsPatientContainerActiveViewVISIBLEViewGONE = ((patientIsPatientContainerActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (patient != null) {
                            // read patient.isVitalSignOverviewContainerActive
                            patientIsVitalSignOverviewContainerActive = patient.isVitalSignOverviewContainerActive();
                        }
                        // read patient.isVitalSignOverviewContainerActive ? View.VISIBLE : View.GONE
                        patientIsVitalSignOverviewContainerActiveViewVISIBLEViewGONE = ((patientIsVitalSignOverviewContainerActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The date text is read on 0x8, on a replaced model or on a full invalidation.
                if ((dirtyFlags & 0x109L) != 0) {

                        if (patient != null) {
                            // read patient.vitalSignItemDateText
                            patientVitalSignItemDateText = patient.getVitalSignItemDateText();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (patient != null) {
                            // read patient.stateDrawable
                            patientStateDrawable = patient.getStateDrawable();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (patient != null) {
                            // read patient.header
                            patientHeader = patient.getHeader();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (patient != null) {
                            // read patient.headerSub
                            patientHeaderSub = patient.getHeaderSub();
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (patient != null) {
                            // read patient.startAndStop
                            patientStartAndStop = patient.getStartAndStop();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Listeners are attached only on 0x100, which only invalidateAll sets. A new model
            // does not need them attached again, because each click reads mPatient at the moment
            // it happens.
            this.mboundView1.setOnClickListener(mCallback17);
            this.mboundView7.setOnClickListener(mCallback18);
            this.mboundView8.setOnClickListener(mCallback19);
            this.mboundView9.setOnClickListener(mCallback20);
            this.mboundView10.setOnClickListener(mCallback21);
            this.mboundView12.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // mboundView2 is the state icon. Without a model it receives 0.
            de.miratix.ui.utils.DataBindingAdapters.setImageResource(this.mboundView2, patientStateDrawable);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The sub header goes to mboundView3 and the header to mboundView4, which is the
            // reverse of the order in which they were read.
            TextViewBindingAdapter.setText(this.mboundView3, patientHeaderSub);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, patientHeader);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, patientStartAndStop);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // mboundView6 is the patient container that holds the four buttons.
            this.mboundView6.setVisibility(patientIsPatientContainerActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // mboundView11 is the vital sign overview container, with its back button and date
            // text.
            this.mboundView11.setVisibility(patientIsVitalSignOverviewContainerActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // mboundView13 is the date text inside the overview container.
            TextViewBindingAdapter.setText(this.mboundView13, patientVitalSignItemDateText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPatient is read once into a local. With no model, a click is ignored.
        de.miratix.ui.viewmodels.PatientHeaderViewModel patient = mPatient;
        if (patient == null) {
            return;
        }
        // sourceId is the id given to the listener in the constructor. An id outside 1 to 6 does
        // nothing.
        switch(sourceId) {
            case 1: {
                patient.onPatientClicked(callbackArg_0);
                break;
            }
            case 2: {
                patient.onVitalSignClicked(callbackArg_0);
                break;
            }
            case 3: {
                patient.onNotesClicked(callbackArg_0);
                break;
            }
            case 4: {
                patient.onShowPatientClicked(callbackArg_0);
                break;
            }
            case 5: {
                patient.onCancelPatientClicked(callbackArg_0);
                break;
            }
            case 6: {
                patient.onVitalSignItemOverviewBackButtonClicked(callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patient
        flag 1 (0x2L): patient.isPatientContainerActive
        flag 2 (0x4L): patient.isVitalSignOverviewContainerActive
        flag 3 (0x8L): patient.vitalSignItemDateText
        flag 4 (0x10L): patient.stateDrawable
        flag 5 (0x20L): patient.header
        flag 6 (0x40L): patient.headerSub
        flag 7 (0x80L): patient.startAndStop
        flag 8 (0x100L): null
    flag mapping end*/
}
