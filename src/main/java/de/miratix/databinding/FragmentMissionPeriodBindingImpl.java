/*
 * Keeps the period RecyclerView filled from the periodItems field of a MissionPeriodViewModel.
 * Bits 0x1 (items changed), 0x2 (view model swapped) and 0x4 (full refresh) mark pending work. All
 * three fall inside mask 0x7, so any one of them makes executeBindings reread the field, register
 * on it again and pass its current list to the adapter.
 */
package de.miratix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMissionPeriodBindingImpl extends FragmentMissionPeriodBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentMissionPeriodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Only one view is looked up, and index 0 is the RecyclerView, so the list itself is the
    // layout root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentMissionPeriodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, id 0, is used for periodItems.
    super(bindingComponent, root, 1
    , (androidx.recyclerview.widget.RecyclerView) bindings[0]
    );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only variable id 43 is accepted; any other id returns false.
    if (43 == variableId) {
      setPeriodViewModel((de.miratix.ui.viewmodels.MissionPeriodViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPeriodViewModel(@Nullable de.miratix.ui.viewmodels.MissionPeriodViewModel PeriodViewModel) {
    // Swapping the model sets 0x2, so the next pass moves the slot 0 registration onto the new
    // model's periodItems.
    this.mPeriodViewModel = PeriodViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePeriodViewModelPeriodItems((androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>>) object, fieldId);
    }
    return false;
  }

  private boolean onChangePeriodViewModelPeriodItems(
      androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> ViewModelPeriodItems,
      int fieldId) {
    // Only whole-value changes (BR._all) count; other property ids are ignored.
    if (fieldId == de.miratix.BR._all) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // viewModel.periodItems.get()
    java.util.List<de.miratix.business.IListItem> viewModelPeriodItemsGet = null;
    // viewModel.periodItems
    androidx.databinding.ObservableField<java.util.List<de.miratix.business.IListItem>> viewModelPeriodItems = null;
    // viewModel
    de.miratix.ui.viewmodels.MissionPeriodViewModel viewModel = mPeriodViewModel;

    // With no view model, or with a null field, the list stays null and the adapter below is
    // called with null.
    if ((dirtyFlags & 0x7L) != 0) {


      if (viewModel != null) {
        // read viewModel.periodItems
        viewModelPeriodItems = viewModel.getPeriodItems();
      }
      updateRegistration(0, viewModelPeriodItems);


      if (viewModelPeriodItems != null) {
        // read viewModel.periodItems.get()
        viewModelPeriodItemsGet = viewModelPeriodItems.get();
      }
    }
    // Uses the same mask as the read above, so the list passed is always the one just read.
    if ((dirtyFlags & 0x7L) != 0) {

      de.miratix.ui.utils.DataBindingAdapters.setRecyclerViewProperties(this.recyclerView, viewModelPeriodItemsGet);
    }
  }

}
