/*
 * Declares the binding type for the list_item_details layout, which carries one DetailsListItem
 * variable named details. The inflate overloads build the layout, and the bind overloads attach to
 * a view that was already inflated from it. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the overload with a component.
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

import de.miratix.business.DetailsListItem;

public abstract class ListItemDetailsBinding extends ViewDataBinding {
  /**
   * Holds whatever setDetails last stored; getDetails returns it, and it is null before any
   * assignment.
   */
  @Bindable
  protected DetailsListItem mDetails;

  protected ListItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A concrete subclass supplies this setter and decides how a new item reaches the views.
   */
  public abstract void setDetails(@Nullable DetailsListItem details);

  @Nullable
  public DetailsListItem getDetails() {
    return mDetails;
  }

  @NonNull
  public static ListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the binding class that inflateInternal returns, which
    // makes the result this type.
    return ViewDataBinding.<ListItemDetailsBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent without attaching, so the returned root is detached until the caller adds
    // it.
    return ViewDataBinding.<ListItemDetailsBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_details, null, false, component);
  }

  @NonNull
  public static ListItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view whose layout is list_item_details, since the layout id picks
    // the binding class.
    return (ListItemDetailsBinding)bind(component, view, de.miratix.R.layout.list_item_details);
  }
}
