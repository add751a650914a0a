/*
 * Concrete binding for the blank row: it maps one root view and tracks pending work in
 * mDirtyFlags. The constructor and invalidateAll set a flag and request a rebind, and
 * executeBindings then clears the flags without touching any view, so hasPendingBindings turns
 * false again. setVariable routes its one recognised id to setEmpty, which only stores the item.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * EmptyListItem has no properties, so no layout expression reads empty. Setting it marks nothing
 * dirty, and executeBindings only clears the flags.
 */
public class ListItemEmptyBindingImpl extends ListItemEmptyBinding {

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
  private final android.view.View mboundView0;

  public ListItemEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // One mapped view, the root itself.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ListItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots: this class never calls updateRegistration, and onFieldChange always
    // reports no change.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.view.View) bindings[0];
    // Clears the tag that mapBindings used to find this view; setRootTag then ties the root to
    // this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a pending flag, so the first pass runs even though no variable has been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only flag this class sets; hasPendingBindings counts any nonzero value as
        // pending.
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
    // 15: id of the "empty" variable
    if (15 == variableId) {
      setEmpty((de.miratix.business.EmptyListItem) variable);
    }
    else {
      // An unknown id returns false, which tells the caller that this layout has no such variable.
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Unlike setHeader and setKeyItem, this neither registers the item nor requests a rebind,
   * because no view reads it.
   */
  public void setEmpty(@Nullable de.miratix.business.EmptyListItem Empty) {
    this.mEmpty = Empty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has no views to update, so clearing the flags is all it does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
