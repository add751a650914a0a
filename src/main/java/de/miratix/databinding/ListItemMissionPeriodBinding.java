/*
 * Binds the list_item_mission_period row layout to one MissionPeriodItem. Callers get an instance
 * from an inflate overload, which inflates the layout, or from bind, which wraps a view already
 * inflated from that layout. The overloads without a component pass DataBindingUtil's default
 * component and end in ViewDataBinding's inflateInternal or bind with this layout id, and the
 * result is cast to this type. The item is set through the abstract setPeriodItem and read back
 * through getPeriodItem.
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
import de.miratix.ui.fragments.MissionPeriodItem;

@SuppressWarnings("unchecked")
public abstract class ListItemMissionPeriodBinding extends ViewDataBinding {
  /**
   * Written by setPeriodItem and returned unchanged by getPeriodItem, so it may be null.
   */
  @Bindable
  protected MissionPeriodItem mPeriodItem;

  protected ListItemMissionPeriodBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPeriodItem(@Nullable MissionPeriodItem periodItem);

  @Nullable
  public MissionPeriodItem getPeriodItem() {
    return mPeriodItem;
  }

  @NonNull
  public static ListItemMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemMissionPeriodBinding)inflateInternal(inflater, R.layout.list_item_mission_period, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemMissionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the row comes back unattached, and the caller must
    // add it to a parent itself.
    return (ListItemMissionPeriodBinding)inflateInternal(inflater, R.layout.list_item_mission_period, null, false, component);
  }

  public static ListItemMissionPeriodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemMissionPeriodBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemMissionPeriodBinding)bind(component, view, R.layout.list_item_mission_period);
  }
}
