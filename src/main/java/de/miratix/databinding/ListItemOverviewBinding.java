/*
 * Binds the list_item_overview row layout to one OverviewListItem. Instances are created by an
 * inflate overload, which builds the views from the layout, or by bind, which wraps a view that
 * was already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component, and every path reaches ViewDataBinding's inflateInternal or bind with this layout id
 * and casts the result to this type. The item is set through the abstract setOverview and read
 * through getOverview.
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
import de.miratix.business.OverviewListItem;

@SuppressWarnings("unchecked")
public abstract class ListItemOverviewBinding extends ViewDataBinding {
  /**
   * Only setOverview assigns it here, and getOverview hands it back unchanged, null included.
   */
  @Bindable
  protected OverviewListItem mOverview;

  protected ListItemOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOverview(@Nullable OverviewListItem overview);

  @Nullable
  public OverviewListItem getOverview() {
    return mOverview;
  }

  @NonNull
  public static ListItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemOverviewBinding)inflateInternal(inflater, R.layout.list_item_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the row detached, so the caller has to add it to
    // a parent.
    return (ListItemOverviewBinding)inflateInternal(inflater, R.layout.list_item_overview, null, false, component);
  }

  public static ListItemOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemOverviewBinding)bind(component, view, R.layout.list_item_overview);
  }
}
