/*
 * Binds a PatientDetailsViewModel to a layout made of a LinearLayout root and one RecyclerView,
 * and hands the view model's observable patient item list to DataBindingAdapters.setCustomData. A
 * new view model arrives through setVariable or setViewModel, and a new list arrives through the
 * watched ObservableField. Either one ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes the bits, registers the field listener again and pushes the current
 * list, so a replaced view model has its own field watched.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.ui.activities.mission.PatientDetailsViewModel;

public class FragmentPatientDetailsBindingImpl extends FragmentPatientDetailsBinding  {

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
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    // state
    private long mDirtyFlags = -1L;

    public FragmentPatientDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Pulls two indexed views out of the inflated tree: index 0 is the root and index 1 is the
        // RecyclerView cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPatientDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched, the patient item list, under local id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding fully dirty so the first pass fills the list even if no view model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits of mDirtyFlags are 0x1 for a changed list field, 0x2 for a replaced
                // view model and 0x4 for a full refresh; plain assignment is enough because 0x4
                // falls inside the 0x7 mask tested in executeBindings.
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
        // Only variable id 65 is accepted; any other id returns false so the caller knows nothing
        // was bound.
        if (65 == variableId) {
            setViewModel((PatientDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PatientDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then requestRebind schedules executeBindings instead
        // of binding at once.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPatientItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPatientItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelPatientItems, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableField sends on set, so replacing the
        // list marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelPatientItems = null;
        de.miratix.ui.activities.mission.PatientDetailsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.patientItems
                    viewModelPatientItems = viewModel.getPatientItems();
                }
                // Points local listener 0 at the current field, or drops it when the view model or
                // field is null, so later set calls reach onChangeViewModelPatientItems.
                updateRegistration(0, viewModelPatientItems);


                if (viewModelPatientItems != null) {
                    // read viewModel.patientItems.get()
                    viewModelPatientItems.get();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.mboundView1, viewModelPatientItems, getRoot().getContext(), 1, true, null);
        }
    }
}
