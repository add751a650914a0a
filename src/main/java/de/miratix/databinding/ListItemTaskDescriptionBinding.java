/*
 * Defines the binding type for the list_item_task_description layout, exposing its RecyclerView as
 * a public final field and holding the TaskDescriptionItem being shown. All inflate and bind
 * overloads end in the library's inflateInternal or bind with that layout id. The concrete
 * subclass supplies setTaskDescription, which stores the item and refreshes the views.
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
import androidx.recyclerview.widget.RecyclerView;

import de.miratix.R;
import de.miratix.ui.activities.mission.TaskDescriptionItem;

public abstract class ListItemTaskDescriptionBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and marked NonNull. The subclass's binding pass sets its
   * visibility and content, so changes made to them directly can be overwritten on the next
   * rebind.
   */
  @NonNull
  public final RecyclerView taskBoxRecyclerView;

  @Bindable
  protected TaskDescriptionItem mTaskDescription;

  /**
   * The subclass passes in the RecyclerView it found while mapping the layout, so the field is set
   * before any binding pass runs.
   */
  protected ListItemTaskDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskBoxRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskBoxRecyclerView = taskBoxRecyclerView;
  }

  /**
   * Implementations store the item and schedule a rebind, and null is accepted.
   */
  public abstract void setTaskDescription(@Nullable TaskDescriptionItem taskDescription);

  @Nullable
  public TaskDescriptionItem getTaskDescription() {
    return mTaskDescription;
  }

  @NonNull
  public static ListItemTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component to the deprecated variant that does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskDescriptionBinding>inflateInternal(inflater, R.layout.list_item_task_description, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's root are not applied, and the caller must
    // attach the returned root view.
    return ViewDataBinding.<ListItemTaskDescriptionBinding>inflateInternal(inflater, R.layout.list_item_task_description, null, false, component);
  }

  public static ListItemTaskDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind for this layout id to the description binding type.
    return (ListItemTaskDescriptionBinding)bind(component, view, R.layout.list_item_task_description);
  }
}
