/*
 * Exposes the typed binding for the list_item_task layout. Every inflate and bind overload ends in
 * the library's inflateInternal or bind with that layout id, and callers then hand over a TaskItem
 * through setTask. The concrete subclass implements setTask and updates the views, while this
 * class keeps the bound item and the factory entry points.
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
import de.miratix.ui.activities.mission.TaskItem;

public abstract class ListItemTaskBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setTask and read back by getTask. While it is null, the binding pass
   * shows empty values.
   */
  @Bindable
  protected TaskItem mTask;

  protected ListItemTaskBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTask(@Nullable TaskItem task);

  @Nullable
  public TaskItem getTask() {
    return mTask;
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply the process-wide default binding component and forward
    // to the deprecated variants, which do the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskBinding>inflateInternal(inflater, R.layout.list_item_task, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params declared on the layout's root are not applied, and the
    // caller must attach the returned root itself.
    return ViewDataBinding.<ListItemTaskBinding>inflateInternal(inflater, R.layout.list_item_task, null, false, component);
  }

  public static ListItemTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTaskBinding)bind(component, view, R.layout.list_item_task);
  }
}
