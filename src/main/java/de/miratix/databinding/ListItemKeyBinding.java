/*
 * Static factory methods inflate list_item_key, or attach to a tree that is already inflated, and
 * return it as this abstract type; setKeyItem is left to the subclass. The overloads without a
 * component look up DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the fixed layout id to the base class. getKeyItem returns the item that setKeyItem
 * last stored.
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
import de.miratix.business.KeyListItem;

/**
 * Base type for the key row layout: a checkbox and the key's text, both taken from the bound KeyListItem.
 */
public abstract class ListItemKeyBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setKeyItem and read back by getKeyItem; it is null before the
   * first call.
   */
  @Bindable
  protected KeyListItem mKeyItem;

  protected ListItemKeyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setKeyItem(@Nullable KeyListItem keyItem);

  @Nullable
  public KeyListItem getKeyItem() {
    return mKeyItem;
  }

  @NonNull
  public static ListItemKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equals the four-argument overload called with the default component; with attachToRoot true
    // the row joins root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemKeyBinding)inflateInternal(inflater, R.layout.list_item_key, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the row comes back without a parent, ready for a list adapter to place.
    return (ListItemKeyBinding)inflateInternal(inflater, R.layout.list_item_key, null, false, component);
  }

  @NonNull
  public static ListItemKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of list_item_key.
   */
  @NonNull
  @Deprecated
  public static ListItemKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds over an existing tree and inflates nothing; the cast to this type depends on the
    // layout id.
    return (ListItemKeyBinding)bind(component, view, R.layout.list_item_key);
  }
}
