/*
 * Shows a header item's value in a single TextView. Setting the header, or a change on it, only
 * ORs bits into mDirtyFlags and requests a rebind. executeBindings takes and clears the bits under
 * the lock and rewrites the text when any bit is set. Bit 0x4 is the full refresh that
 * invalidateAll sets, and the constructor calls it so the first pass always writes the text.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemPatientHeaderBindingImpl extends ListItemPatientHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListItemPatientHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root layout and index 1 the TextView that receives
        // the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemPatientHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, slot 0, which follows the current header item.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit; the 0x7 test in
                // executeBindings includes it, so nothing is skipped.
                mDirtyFlags = 0x4L;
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
        // Only id 41 is handled; other ids return false and change nothing.
        if (41 == variableId) {
            setPatientDataHeader((de.miratix.business.PatientDataListItemHeader) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPatientDataHeader(@Nullable de.miratix.business.PatientDataListItemHeader PatientDataHeader) {
        // Repoints the slot 0 listener at the new header, or drops it for null, before the field
        // is written.
        updateRegistration(0, PatientDataHeader);
        this.mPatientDataHeader = PatientDataHeader;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePatientDataHeader((de.miratix.business.PatientDataListItemHeader) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatientDataHeader(de.miratix.business.PatientDataListItemHeader PatientDataHeader, int fieldId) {
        // Id 0 marks the whole header and 64 its value; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        de.miratix.business.PatientDataListItemHeader patientDataHeader = mPatientDataHeader;
        java.lang.String patientDataHeaderValue = null;

        // All three bits lead to the same work, so the value is reread whenever anything is dirty;
        // with a null header the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (patientDataHeader != null) {
                    // read patientDataHeader.value
                    patientDataHeaderValue = patientDataHeader.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, patientDataHeaderValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patientDataHeader
        flag 1 (0x2L): patientDataHeader.value
        flag 2 (0x4L): null
    flag mapping end*/
}
