/*
 * Base type for the report-list layout binding: it exposes the layout's single RecyclerView and
 * the bound ReportListViewModel. Its static factories inflate R.layout.fragment_report_list or
 * bind a view that already exists. Each overload without a component argument passes
 * DataBindingUtil's default component to a deprecated overload, and a subclass implements
 * setViewModel and the view updates.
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
import de.miratix.ui.activities.mission.ReportListViewModel;

public abstract class FragmentReportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView taskListRecyclerView;

  /**
   * Set by the subclass's setViewModel and read through getViewModel; it is null before any view
   * model is set.
   */
  @Bindable
  protected ReportListViewModel mViewModel;

  /**
   * The subclass passes how many observable fields it watches and the RecyclerView already found
   * in the inflated tree.
   */
  protected FragmentReportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskListRecyclerView = taskListRecyclerView;
  }

  public abstract void setViewModel(@Nullable ReportListViewModel viewModel);

  @Nullable
  public ReportListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentReportListBinding>inflateInternal(inflater, R.layout.fragment_report_list, null, false, component);
  }

  public static FragmentReportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_report_list.
    return (FragmentReportListBinding)bind(component, view, R.layout.fragment_report_list);
  }
}
