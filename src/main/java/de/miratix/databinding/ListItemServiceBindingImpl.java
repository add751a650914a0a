/*
 * Binds one service list row, made of a container, a check box, a label and an editable text
 * field, to a ServiceListItem. Setting the item, or a property notice from it, ORs a bit into
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings then takes and clears
 * the flags in one step. It reads only the getters whose bits are pending and pushes each value
 * only to the views whose mask overlaps those bits. The check-box and text-change callbacks are
 * cached wrapper objects that forward view events back to the bound item.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemServiceBindingImpl extends ListItemServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id-mapped views, and
        // only the four tagged views are collected.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    // variables
    @Nullable
    private OnTextChangedImpl mServiceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    @Nullable
    private OnCheckedChangeListenerImpl mServiceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

    public ListItemServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 4 views indexed by binding
        // tag. The private constructor casts entries 0 to 3 in that order, so the count must match
        // the number of bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: slot 0 holds the service item registered in setService.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that marked each view for mapBindings is cleared once the view reference is
        // held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass finds every view ready; bit 0x40 is part of
        // every mask there, so that pass sets all values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags go through this lock, so a bit set while
        // executeBindings swaps the flags out is kept for the next pass.
        synchronized(this) {
                // Assigned, not ORed: 0x40 alone already matches every update mask, so the earlier
                // bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 is accepted; any other id returns false, telling the caller this
        // binding does not hold that variable. A value of the wrong type fails at the cast.
        if (49 == variableId) {
            setService((de.miratix.business.ServiceListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable de.miratix.business.ServiceListItem Service) {
        // Moves observable slot 0 from the previous item to this one, so the new item's property
        // notices arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Service);
        this.mService = Service;
        synchronized(this) {
            // Bit 0x1 is in every update mask, so replacing the item refreshes all six view
            // updates, including the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; a notice from any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeService((de.miratix.business.ServiceListItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the item's property ids to dirty bits: 0 (whole object) gives 0x1, 1 gives 0x2 alpha,
     * 13 gives 0x4 editable, 24 gives 0x8 isChecked, 9 gives 0x10 content and 14 gives 0x20
     * editableText. Returning true makes the base class schedule a rebind; an unknown id returns
     * false and nothing is redrawn. Example: id 13 sets 0x4, which overlaps only mask 0x45, so
     * only the enabled state of the check box and the text field is reapplied.
     */
    private boolean onChangeService(de.miratix.business.ServiceListItem Service, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change arriving after this point
        // sets fresh bits and triggers another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mService once means every getter in this pass uses the same item, even if
        // setService runs meanwhile.
        de.miratix.business.ServiceListItem service = mService;
        boolean editableBoolean = false;
        java.lang.String serviceEditableText = null;
        boolean isCheckedservice = false;
        OnTextChangedImpl serviceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        OnCheckedChangeListenerImpl serviceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String serviceContent = null;
        // These defaults remain when service is null: alpha 0 makes the row fully transparent,
        // both controls are disabled, the texts are cleared and the listeners become null.
        float serviceAlpha = 0.0f;
        android.view.View.OnFocusChangeListener serviceOnFocusChangeListener = null;

        // 0x7f is the union of all seven bits; with nothing pending, every getter call is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each read uses the same mask as its matching view write below, so a getter runs only
            // when its view will actually be updated.
            if ((dirtyFlags & 0x61L) != 0) {
                        if (service != null) {
                            // read service.editableText
                            serviceEditableText = service.getEditableText();
                        }
            }

            if ((dirtyFlags & 0x41L) != 0) {
                        if (service != null) {
                            // read service.onFocusChangeListener
                            serviceOnFocusChangeListener = service.getOnFocusChangeListener();
                        }
                        // One OnTextChangedImpl is created per binding and then re-pointed at the
                        // current item through setValue; the check-box listener below is reused
                        // the same way.
                        if (service != null) {
                            // read service::onTextChanged
                            serviceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mServiceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mServiceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mServiceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(service));
                        }
                        if (service != null) {
                            // read service::onCheckChanged
                            serviceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mServiceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mServiceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mServiceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(service));
                        }
            }

            if ((dirtyFlags & 0x51L) != 0) {
                        if (service != null) {
                            // read service.content
                            serviceContent = service.getContent();
                        }
            }

            if ((dirtyFlags & 0x45L) != 0) {

                        if (service != null) {
                            // read service.editable
                            editableBoolean = service.getEditable();
                        }
            }

            if ((dirtyFlags & 0x49L) != 0) {

                        if (service != null) {
                            // read service.isChecked
                            isCheckedservice = service.getIsChecked();
                        }
            }

            if ((dirtyFlags & 0x43L) != 0) {

                        if (service != null) {
                            // read service.alpha
                            serviceAlpha = service.getAlpha();
                        }
            }
        }
        // View.setAlpha only exists from API level 11, so older platforms skip the fade.
        if ((dirtyFlags & 0x43L) != 0) {

            if (getBuildSdkInt() >= 11) {

                this.mboundView0.setAlpha(serviceAlpha);
            }
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // One editable value drives both the check box and the text field.
            this.mboundView1.setEnabled(editableBoolean);
            this.mboundView3.setEnabled(editableBoolean);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, isCheckedservice);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Listeners are reattached only for mask 0x41, that is a new item or a full
            // invalidate, because they depend only on which item is bound and not on its
            // properties.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, serviceOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            de.miratix.ui.utils.DataBindingAdapters.onFocusChange(this.mboundView3, serviceOnFocusChangeListener);
            // Only the on-text-changed callback is set; the before, after and inverse listeners
            // are null, so edits reach the item only through its onTextChanged method.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, serviceOnTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, null);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, serviceContent);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // On a full pass the text watcher was installed just above. Replacing the text here
            // therefore also reaches service.onTextChanged whenever the new text differs from what
            // is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, serviceEditableText);
        }
    }
    // callback impls
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        /**
         * The item that events are forwarded to; set only through setValue.
         */
        private de.miratix.business.ServiceListItem value;
        public OnCheckedChangeListenerImpl setValue(de.miratix.business.ServiceListItem value) {
            this.value = value;
            // Returns null for a null item, so executeBindings hands the adapter no listener
            // rather than one whose forwarding call would hit a null value.
            return this.value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the button and its new checked state to the item unchanged.
            this.value.onCheckChanged(arg0, arg1);
        }
    }
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private de.miratix.business.ServiceListItem value;
        public OnTextChangedImpl setValue(de.miratix.business.ServiceListItem value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onTextChanged(arg0, arg1, arg2, arg3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): service.alpha
        flag 2 (0x4L): service.editable
        flag 3 (0x8L): service.isChecked
        flag 4 (0x10L): service.content
        flag 5 (0x20L): service.editableText
        flag 6 (0x40L): null
    flag mapping end*/
}
