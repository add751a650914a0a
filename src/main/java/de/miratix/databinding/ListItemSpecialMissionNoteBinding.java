/*
 * Declares the binding for the special mission note row: it holds the bound SpecialMissionNoteItem
 * and offers static factories that either inflate R.layout.list_item_special_mission_note or
 * attach to an already inflated view. The overloads without a component pass the default binding
 * component to the deprecated ones, and a subclass supplies setMissionNoteItem.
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
import de.miratix.business.SpecialMissionNoteItem;

public abstract class ListItemSpecialMissionNoteBinding extends ViewDataBinding {
  @Bindable
  protected SpecialMissionNoteItem mMissionNoteItem;

  protected ListItemSpecialMissionNoteBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable slots the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMissionNoteItem(@Nullable SpecialMissionNoteItem missionNoteItem);

  @Nullable
  public SpecialMissionNoteItem getMissionNoteItem() {
    return mMissionNoteItem;
  }

  @NonNull
  public static ListItemSpecialMissionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root supplies only layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ListItemSpecialMissionNoteBinding>inflateInternal(inflater, R.layout.list_item_special_mission_note, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ListItemSpecialMissionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ListItemSpecialMissionNoteBinding>inflateInternal(inflater, R.layout.list_item_special_mission_note, null, false, bindingComponent);
  }

  @NonNull
  public static ListItemSpecialMissionNoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSpecialMissionNoteBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for this layout id on the given view; the cast relies on the view being
    // inflated from that layout.
    return (ListItemSpecialMissionNoteBinding)bind(bindingComponent, view, R.layout.list_item_special_mission_note);
  }
}
