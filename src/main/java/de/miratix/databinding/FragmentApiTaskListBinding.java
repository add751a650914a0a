/*
 * Base type for the task list screen's binding. It holds the patient name text view and the task
 * list RecyclerView from fragment_api_task_list, plus the bindable view model that an
 * implementation pushes into those views. The inflate and bind overloads without a component fill
 * in DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding with this layout's id. setViewModel is left to the implementation, which
 * also schedules the rebind.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.miratix.ui.activities.handover.ApiTaskListViewModel;

public abstract class FragmentApiTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView patientName;

  @NonNull
  public final RecyclerView taskListRecyclerView;

  /**
   * The implementation's setViewModel writes this field. getViewModel returns it as it is, which
   * is null until a model is set.
   */
  @Bindable
  protected ApiTaskListViewModel mViewModel;

  protected FragmentApiTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView patientName, RecyclerView taskListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.patientName = patientName;
    this.taskListRecyclerView = taskListRecyclerView;
  }

  public abstract void setViewModel(@Nullable ApiTaskListViewModel viewModel);

  @Nullable
  public ApiTaskListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentApiTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApiTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentApiTaskListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_api_task_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentApiTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApiTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent and no attaching here, so the root view gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentApiTaskListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_api_task_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentApiTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentApiTaskListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind returning a binding made for this layout's id.
    return (FragmentApiTaskListBinding)bind(bindingComponent, view, de.miratix.R.layout.fragment_api_task_list);
  }
}
