/*
 * Feeds the vital-value list into the layout's RecyclerView. Setting a view model sets a dirty bit
 * and requests a rebind. executeBindings then reads the item callback and the observable list
 * field from the model, registers that field in listener slot 0, and hands both to
 * DataBindingAdapters.setCustomData. When the observed field later reports a change, onFieldChange
 * sets its own dirty bit, so the next pass reruns the adapter. Every read and write of the dirty
 * bits happens inside a block synchronized on this binding.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentVitalValuesListBindingImpl extends FragmentVitalValuesListBinding {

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

  public FragmentVitalValuesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 2 is the number of views mapped into the bindings array: the root LinearLayout at index
    // 0 and the RecyclerView at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentVitalValuesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves one observable slot, which matches the single updateRegistration(0, ...) call in
    // executeBindings.
    super(bindingComponent, root, 1
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-invalidate bit, 0x1 marks the observed list field and 0x2 the view
        // model; the 0x7 mask in executeBindings covers all three.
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
    // 65: id of the "viewModel" variable
    if (65 == variableId) {
      setViewModel((de.miratix.ui.activities.mission.VitalValuesListViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable de.miratix.ui.activities.mission.VitalValuesListViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps any bits that other changes set and that have not been bound yet.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(65);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelVitalValueItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelVitalValueItems(androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelVitalValueItems, int fieldId) {
    // field id 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that the change matters, so it schedules a rebind.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a change that arrives mid-pass sets
      // fresh bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.util.List<de.miratix.business.IListItem> androidxDatabindingViewDataBindingSafeUnboxViewModelVitalValueItemsGet = null;
    de.miratix.ui.activities.mission.VitalValuesListViewModel viewModel = mViewModel;
    androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelVitalValueItems = null;
    de.miratix.ui.adapters.ItemCallback viewModelItemCallback = null;

    if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.getItemCallback()
                        viewModelItemCallback = viewModel.getItemCallback();
                        // read viewModel.vitalValueItems
                        viewModelVitalValueItems = viewModel.getVitalValueItems();
                    }
        // Registers whatever field this pass found, null included, in slot 0; onFieldChange maps
        // that slot back to the list handler.
        updateRegistration(0, viewModelVitalValueItems);


                if (viewModelVitalValueItems != null) {
                    // read viewModel.vitalValueItems.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVitalValueItemsGet = viewModelVitalValueItems.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Passes the ObservableField itself rather than the list read above, along with the root
        // view's context and the model's item callback; with no view model, both the field and the
        // callback are null.
        de.miratix.ui.utils.DataBindingAdapters.setCustomData(this.mboundView1, viewModelVitalValueItems, getRoot().getContext(), 1, true, viewModelItemCallback);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
