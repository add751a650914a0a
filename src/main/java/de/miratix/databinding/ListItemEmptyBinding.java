/*
 * Static factory methods inflate list_item_empty, or attach to a tree that is already inflated,
 * and return the result cast to this abstract type. The generated subclass supplies setEmpty. The
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which pass the fixed layout id to the base class.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.business.EmptyListItem;

/**
 * Binding for the list_item_empty layout, a blank row. It exposes a single empty variable.
 */
public abstract class ListItemEmptyBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setEmpty and returned unchanged by getEmpty; it stays null
   * until a value is set.
   */
  @Bindable
  protected EmptyListItem mEmpty;

  protected ListItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setEmpty(@Nullable EmptyListItem empty);

  @Nullable
  public EmptyListItem getEmpty() {
    return mEmpty;
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equals the four-argument overload called with the default component; with attachToRoot true
    // the new tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemEmptyBinding)inflateInternal(inflater, R.layout.list_item_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the row's root view comes back without a parent, and
    // the caller must add it.
    return (ListItemEmptyBinding)inflateInternal(inflater, R.layout.list_item_empty, null, false, component);
  }

  @NonNull
  public static ListItemEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of list_item_empty.
   */
  @NonNull
  @Deprecated
  public static ListItemEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates no new views; the binding is built over the given tree, and the cast to this type
    // depends on the layout id.
    return (ListItemEmptyBinding)bind(component, view, R.layout.list_item_empty);
  }
}
