/*
 * Binds the list_item_overview_info row layout to one OverviewInfoListItem. An inflate overload
 * creates the views from the layout, while bind wraps a view that was already inflated from it.
 * The overloads that take no component fill in DataBindingUtil's default component, and each path
 * calls ViewDataBinding's inflateInternal or bind with this layout id and casts the result to this
 * type. The item is supplied through the abstract setOverviewInfo and returned by getOverviewInfo.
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
import de.miratix.business.OverviewInfoListItem;

@SuppressWarnings("unchecked")
public abstract class ListItemOverviewInfoBinding extends ViewDataBinding {
  /**
   * Holds the item last passed to setOverviewInfo; getOverviewInfo returns it as is, so it is null
   * before the first set.
   */
  @Bindable
  protected OverviewInfoListItem mOverviewInfo;

  protected ListItemOverviewInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOverviewInfo(@Nullable OverviewInfoListItem overviewInfo);

  @Nullable
  public OverviewInfoListItem getOverviewInfo() {
    return mOverviewInfo;
  }

  @NonNull
  public static ListItemOverviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOverviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemOverviewInfoBinding)inflateInternal(inflater, R.layout.list_item_overview_info, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOverviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOverviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the row is returned on its own, and the caller is
    // responsible for attaching it to a parent later.
    return (ListItemOverviewInfoBinding)inflateInternal(inflater, R.layout.list_item_overview_info, null, false, component);
  }

  public static ListItemOverviewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOverviewInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemOverviewInfoBinding)bind(component, view, R.layout.list_item_overview_info);
  }
}
