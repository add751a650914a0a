/*
 * Declares the binding for the special mission header row: it holds the bound
 * SpecialMissionListItem and offers static factories that either inflate
 * R.layout.list_item_special_mission_header or attach to an already inflated view. The overloads
 * without a component pass the default binding component to the deprecated ones, and a subclass
 * supplies setSpecialMission.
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
import de.miratix.business.SpecialMissionListItem;

public abstract class ListItemSpecialMissionHeaderBinding extends ViewDataBinding {
  @Bindable
  protected SpecialMissionListItem mSpecialMission;

  protected ListItemSpecialMissionHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSpecialMission(@Nullable SpecialMissionListItem specialMission);

  @Nullable
  public SpecialMissionListItem getSpecialMission() {
    return mSpecialMission;
  }

  @NonNull
  public static ListItemSpecialMissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ListItemSpecialMissionHeaderBinding>inflateInternal(inflater, R.layout.list_item_special_mission_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSpecialMissionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemSpecialMissionHeaderBinding>inflateInternal(inflater, R.layout.list_item_special_mission_header, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemSpecialMissionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on the given view; the cast relies on the view being
    // inflated from that layout.
    return (ListItemSpecialMissionHeaderBinding)bind(bindingComponent, view, R.layout.list_item_special_mission_header);
  }
}
