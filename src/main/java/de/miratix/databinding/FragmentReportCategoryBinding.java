/*
 * Base type for the report-category layout binding: it exposes the layout's task-box RecyclerView
 * and the bound ReportCategoryViewModel. Its static factories either inflate
 * R.layout.fragment_report_category or attach to a view that already exists. The factories without
 * a component argument forward to their deprecated overloads with DataBindingUtil's default
 * component, and a subclass supplies setViewModel and the actual view updates.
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
import de.miratix.ui.activities.mission.ReportCategoryViewModel;

public abstract class FragmentReportCategoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView taskBoxRecyclerView;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel; it stays null until a
   * view model is set.
   */
  @Bindable
  protected ReportCategoryViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the RecyclerView
   * comes in already located in the inflated tree.
   */
  protected FragmentReportCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskBoxRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskBoxRecyclerView = taskBoxRecyclerView;
  }

  public abstract void setViewModel(@Nullable ReportCategoryViewModel viewModel);

  @Nullable
  public ReportCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<FragmentReportCategoryBinding>inflateInternal(inflater, R.layout.fragment_report_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReportCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentReportCategoryBinding>inflateInternal(inflater, R.layout.fragment_report_category, null, false, component);
  }

  public static FragmentReportCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_report_category.
    return (FragmentReportCategoryBinding)bind(component, view, R.layout.fragment_report_category);
  }
}
