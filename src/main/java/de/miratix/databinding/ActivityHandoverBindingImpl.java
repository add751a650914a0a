/*
 * Maps the three views of activity_handover into typed fields and keeps a HandoverViewModel
 * reference. mapBindings fills a three-slot array: the root LinearLayout at 0, the toolbar at 1
 * and the navigation host at 2. Slots 1 and 2 are handed to the superclass constructor. The dirty
 * flags are set only by invalidateAll, which also happens once in the constructor, and are cleared
 * by executeBindings. Between those two calls, hasPendingBindings returns true.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;

/**
 * No layout expression reads viewModel: the activity hands it on to its fragments itself. Setting
 * it marks nothing dirty, and executeBindings only clears the flags.
 */
public class ActivityHandoverBindingImpl extends ActivityHandoverBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so there is no child binding to forward calls to.
    sIncludes = null;
    // Both views are reached by id only: the toolbar at slot 1, the navigation host at slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.nav_host_fragment, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityHandoverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count 3 covers the root plus the two id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityHandoverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order is navigation host, then toolbar, matching the superclass constructor and
    // not the slot numbers.
    super(bindingComponent, root, 0
      , (androidx.fragment.app.FragmentContainerView) bindings[2]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The tag is cleared once the root has been located.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only nonzero value ever stored; it just marks a pending pass.
        mDirtyFlags = 0x2L;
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
      setViewModel((de.miratix.ui.activities.handover.HandoverViewModel) variable);
    }
    else {
      // Unknown ids return false so the caller knows the variable belongs elsewhere.
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable de.miratix.ui.activities.handover.HandoverViewModel ViewModel) {
    // Only stores the reference that getViewModel returns; nothing else reads it here.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no expressions, a pass amounts to clearing the flags, which ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
