/*
 * Declares the binding type for a service list row: it holds a ServiceListItem that a concrete
 * subclass sets, and unlike the report row it exposes no view fields. Every inflate overload ends
 * in inflateInternal with R.layout.list_item_service. The bind overloads attach to a view already
 * inflated from that layout, and overloads without a component use DataBindingUtil's default one.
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
import de.miratix.business.ServiceListItem;

public abstract class ListItemServiceBinding extends ViewDataBinding {
  @Bindable
  protected ServiceListItem mService;

  /**
   * The local field count is passed straight through, so the subclass decides how many observables
   * it tracks.
   */
  protected ListItemServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation is expected to store the item and schedule a rebind.
   */
  public abstract void setService(@Nullable ServiceListItem service);

  @Nullable
  public ServiceListItem getService() {
    return mService;
  }

  @NonNull
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot true the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent end here with the service layout id.
    return ViewDataBinding.<ListItemServiceBinding>inflateInternal(inflater, R.layout.list_item_service, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, like the other overloads without one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor sized by parent layout params.
    return ViewDataBinding.<ListItemServiceBinding>inflateInternal(inflater, R.layout.list_item_service, null, false, component);
  }

  public static ListItemServiceBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from list_item_service, the layout id
    // passed here.
    return (ListItemServiceBinding)bind(component, view, R.layout.list_item_service);
  }
}
