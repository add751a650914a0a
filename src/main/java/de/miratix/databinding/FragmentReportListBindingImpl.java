/*
 * Binds a ReportListViewModel to a LinearLayout root with one RecyclerView, handing the view
 * model's observable report item list to DataBindingAdapters.setCustomData. setViewModel and
 * changes to the watched list field each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, registers the list field listener again and pushes the
 * current list.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.ui.activities.mission.ReportListViewModel;

public class FragmentReportListBindingImpl extends FragmentReportListBinding  {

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
    // state
    private long mDirtyFlags = -1L;

    public FragmentReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two indexed views: the root at index 0 and taskListRecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched field, the report item list, under local id 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.taskListRecyclerView.setTag(null);
        setRootTag(root);
        // A full first pass runs, so the list is set even before any view model exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for a changed list field, 0x2 for a replaced view model and 0x4
                // for a full refresh; 0x4 alone satisfies the 0x7 mask in executeBindings.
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
        // Only variable id 65 is accepted; any other id returns false.
        if (65 == variableId) {
            setViewModel((ReportListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReportListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the new view model, and the views are updated on the
        // next scheduled pass.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReportItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReportItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelReportItems, int fieldId) {
        // Field id 0 is the whole-value notice an ObservableField sends on set; it marks bit 0x1.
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
            // Clearing under the lock keeps changes that arrive during the pass for a following
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelReportItems = null;
        de.miratix.ui.activities.mission.ReportListViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.reportItems
                    viewModelReportItems = viewModel.getReportItems();
                }
                // Watches the current reportItems field, or drops the watch when the view model or
                // field is null.
                updateRegistration(0, viewModelReportItems);


                if (viewModelReportItems != null) {
                    // read viewModel.reportItems.get()
                    viewModelReportItems.get();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model passes null to setCustomData.
                de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.taskListRecyclerView, viewModelReportItems, getRoot().getContext(), 1, true, null);
        }
    }
}
