/*
 * Base type for the task-list layout binding: it exposes the layout's taskListRecyclerView and the
 * bound TaskListViewModel. Its static factories inflate R.layout.fragment_task_list or attach to
 * an existing view. Overloads without a component argument forward DataBindingUtil's default
 * component to deprecated overloads, and setViewModel is left to a subclass that performs the view
 * updates.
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
import de.miratix.ui.activities.mission.TaskListViewModel;

public abstract class FragmentTaskListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView taskListRecyclerView;

  /**
   * Holds the view model that setViewModel stores; getViewModel returns it, or null if none was
   * set.
   */
  @Bindable
  protected TaskListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; taskListRecyclerView
   * arrives already located in the inflated tree.
   */
  protected FragmentTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskListRecyclerView = taskListRecyclerView;
  }

  public abstract void setViewModel(@Nullable TaskListViewModel viewModel);

  @Nullable
  public TaskListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentTaskListBinding>inflateInternal(inflater, R.layout.fragment_task_list, null, false, component);
  }

  public static FragmentTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_task_list.
    return (FragmentTaskListBinding)bind(component, view, R.layout.fragment_task_list);
  }
}
