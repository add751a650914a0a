/*
 * Static factory methods inflate list_item_header, or attach to a tree that is already inflated,
 * and return the binding as this abstract type; setHeader is left to the subclass. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the fixed layout id to the base class. getHeader returns whatever
 * setHeader last stored.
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
import de.miratix.business.HeaderListItem;

/**
 * Base type for the header row layout. It holds the bound HeaderListItem, whose tour name and sub header the subclass shows.
 */
public abstract class ListItemHeaderBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setHeader, which also registers the item for change notices; stays
   * null until then.
   */
  @Bindable
  protected HeaderListItem mHeader;

  protected ListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable HeaderListItem header);

  @Nullable
  public HeaderListItem getHeader() {
    return mHeader;
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equals the four-argument overload called with the default component; with attachToRoot true
    // the row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemHeaderBinding)inflateInternal(inflater, R.layout.list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root the returned row has no parent; a list adapter usually adds it itself.
    return (ListItemHeaderBinding)inflateInternal(inflater, R.layout.list_item_header, null, false, component);
  }

  @NonNull
  public static ListItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of list_item_header.
   */
  @NonNull
  @Deprecated
  public static ListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over views that already exist instead of inflating new ones.
    return (ListItemHeaderBinding)bind(component, view, R.layout.list_item_header);
  }
}
