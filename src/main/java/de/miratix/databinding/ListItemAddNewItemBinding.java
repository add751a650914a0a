/*
 * Declares the binding type for the list_item_add_new_item layout, which holds one AddNewValueItem
 * variable named newValue. The inflate and bind overloads that lack a component delegate with
 * DataBindingUtil.getDefaultComponent(). The overloads that take an explicit component do the
 * actual work, through inflateInternal or the base bind.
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

import de.miratix.business.AddNewValueItem;

public abstract class ListItemAddNewItemBinding extends ViewDataBinding {
  /**
   * Stores the item given to setNewValue; getNewValue returns it, or null if none was set.
   */
  @Bindable
  protected AddNewValueItem mNewValue;

  protected ListItemAddNewItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNewValue(@Nullable AddNewValueItem newValue);

  @Nullable
  public AddNewValueItem getNewValue() {
    return mNewValue;
  }

  @NonNull
  public static ListItemAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag passes through: when it is true, the inflated row is added to root at
    // once.
    return ViewDataBinding.<ListItemAddNewItemBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_add_new_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemAddNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied and the
    // caller must attach the view.
    return ViewDataBinding.<ListItemAddNewItemBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_add_new_item, null, false, component);
  }

  @NonNull
  public static ListItemAddNewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemAddNewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from list_item_add_new_item, because that layout id
    // decides which binding is produced.
    return (ListItemAddNewItemBinding)bind(component, view, de.miratix.R.layout.list_item_add_new_item);
  }
}
