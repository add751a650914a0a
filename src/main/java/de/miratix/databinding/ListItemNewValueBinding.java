/*
 * Binds the list_item_new_value row layout to one UpdateValueItem. An instance comes either from
 * an inflate overload, which creates the views from the layout, or from bind, which wraps a view
 * already inflated from it. The overloads without a component supply DataBindingUtil's default
 * component, and all of them end in ViewDataBinding's inflateInternal or bind with this layout id,
 * with the result cast to this type. The item goes in through the abstract setValue and comes back
 * out through getValue.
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
import de.miratix.business.UpdateValueItem;

@SuppressWarnings("unchecked")
public abstract class ListItemNewValueBinding extends ViewDataBinding {
  /**
   * Set by setValue and returned as is by getValue, so it is null until an item is bound.
   */
  @Bindable
  protected UpdateValueItem mValue;

  protected ListItemNewValueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setValue(@Nullable UpdateValueItem value);

  @Nullable
  public UpdateValueItem getValue() {
    return mValue;
  }

  @NonNull
  public static ListItemNewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemNewValueBinding)inflateInternal(inflater, R.layout.list_item_new_value, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemNewValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemNewValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and attachToRoot false returns the row unattached, leaving the caller to
    // add it to a parent.
    return (ListItemNewValueBinding)inflateInternal(inflater, R.layout.list_item_new_value, null, false, component);
  }

  public static ListItemNewValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNewValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemNewValueBinding)bind(component, view, R.layout.list_item_new_value);
  }
}
