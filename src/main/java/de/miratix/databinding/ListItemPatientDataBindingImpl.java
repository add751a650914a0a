/*
 * Copies a PatientDataListItem's key and value into two TextViews and sends clicks on the value
 * view to the item's onContentClicked. setPatientData and onFieldChange only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and updates just the views whose bits are set. The key view is hidden when the key is null.
 * Bit 0x8 is the full refresh that the constructor sets through invalidateAll, so the first pass
 * fills every view.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemPatientDataBindingImpl extends ListItemPatientDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private ListItemPatientDataBindingImpl.OnClickListenerImpl mPatientDataOnContentClickedAndroidViewViewOnClickListener;

    public ListItemPatientDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected: index 0 is the root, 1 the key TextView and 2 the value
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemPatientDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot; slot 0 follows the current item so its property changes reach
        // onFieldChange.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and no pending bit is lost, because 0x8 is part of
                // every mask executeBindings tests.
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
        // Only id 40 is handled; any other id changes nothing and returns false.
        if (40 == variableId) {
            setPatientData((de.miratix.business.PatientDataListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPatientData(@Nullable de.miratix.business.PatientDataListItem PatientData) {
        // Moves the slot 0 listener from the previous item to this one, or drops it for null, so
        // an old item's changes no longer dirty this row.
        updateRegistration(0, PatientData);
        this.mPatientData = PatientData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePatientData((de.miratix.business.PatientDataListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatientData(de.miratix.business.PatientDataListItem PatientData, int fieldId) {
        // Field id 0 marks the whole item, 27 the key and 64 the value, as in the flag mapping;
        // any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits and gets another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientDataKey = null;
        de.miratix.business.PatientDataListItem patientData = mPatientData;
        int patientDataKeyEmptyViewGONEViewVISIBLE = 0;
        java.lang.String patientDataValue = null;
        ListItemPatientDataBindingImpl.OnClickListenerImpl patientDataOnContentClickedAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xb covers item, key or full refresh, the inputs of the key text and its visibility.
            if ((dirtyFlags & 0xbL) != 0) {

                if (patientData != null) {
                    // read patientData.key
                    patientDataKey = patientData.getKey();
                }
                if ((patientDataKey) != null) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }

                // read patientData.key != null ? View.VISIBLE : View.GONE
                patientDataKeyEmptyViewGONEViewVISIBLE = ((patientDataKey) != null) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // 0xd covers item, value or full refresh; a null item leaves the value text null.
            if ((dirtyFlags & 0xdL) != 0) {

                if (patientData != null) {
                    // read patientData.value
                    patientDataValue = patientData.getValue();
                }
            }
        }
        // The listener depends only on the item (0x1) or a full refresh (0x8), so key or value
        // changes leave it in place.
        if ((dirtyFlags & 0x9L) != 0) {
                // One OnClickListenerImpl is created lazily and reused, repointed at the current
                // item; with a null item the local stays null and the value view loses its
                // listener.
                if (patientData != null) {
                    // read (patientData.onContentClicked(it))
                    patientDataOnContentClickedAndroidViewViewOnClickListener = (((mPatientDataOnContentClickedAndroidViewViewOnClickListener == null) ? (mPatientDataOnContentClickedAndroidViewViewOnClickListener = new ListItemPatientDataBindingImpl.OnClickListenerImpl()) : mPatientDataOnContentClickedAndroidViewViewOnClickListener).setValue(patientData));
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, patientDataKey);
            this.mboundView1.setVisibility(patientDataKeyEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, patientDataValue);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setOnClickListener(patientDataOnContentClickedAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to the item last given to setValue, passing the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private de.miratix.business.PatientDataListItem value;
        public OnClickListenerImpl setValue(de.miratix.business.PatientDataListItem value) {
            this.value = value;
            // Null in gives null out, so no listener without an item is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onContentClicked(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patientData
        flag 1 (0x2L): patientData.key
        flag 2 (0x4L): patientData.value
        flag 3 (0x8L): null
        flag 4 (0x10L): patientData.key == null
        flag 5 (0x20L): patientData.key != null
    flag mapping end*/
}
