/*
 * Base type for the report pager screen's binding. It holds the tab layout and the ViewPager2 from
 * fragment_create_report_pager, plus a bindable CreateReportViewModel. The inflate and bind
 * overloads without a component use DataBindingUtil's default component and delegate to the
 * deprecated overloads, which call ViewDataBinding with this layout's id. The implementation
 * supplies setViewModel and triggers the rebind; getViewModel only reads the stored field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.miratix.ui.activities.mission.CreateReportViewModel;

public abstract class FragmentCreateReportPagerBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * This field is written by the implementation's setViewModel and is null until a model is set.
   */
  @Bindable
  protected CreateReportViewModel mViewModel;

  protected FragmentCreateReportPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable CreateReportViewModel viewModel);

  @Nullable
  public CreateReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCreateReportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCreateReportPagerBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_create_report_pager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentCreateReportPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReportPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // There is no parent view, so no layout parameters come from a parent.
    return ViewDataBinding.<FragmentCreateReportPagerBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_create_report_pager, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCreateReportPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateReportPagerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind returning a binding for the
    // fragment_create_report_pager layout.
    return (FragmentCreateReportPagerBinding)bind(bindingComponent, view, de.miratix.R.layout.fragment_create_report_pager);
  }
}
