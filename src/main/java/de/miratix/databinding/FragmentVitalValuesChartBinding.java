/*
 * Declares the binding type for the fragment_vital_values_chart layout, holding the
 * VitalValuesChartViewModel and DocumentationVitalValuesModel variables that a subclass sets.
 * Every inflate and bind overload funnels into ViewDataBinding with that one layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import de.miratix.rx.observable.DocumentationVitalValuesModel;
import de.miratix.ui.activities.mission.VitalValuesChartViewModel;

public abstract class FragmentVitalValuesChartBinding extends ViewDataBinding {
  /**
   * Read by the subclass during binding and replaced only through setViewModel.
   */
  @Bindable
  protected VitalValuesChartViewModel mViewModel;

  /**
   * Stored through setEntry and returned by getEntry.
   */
  @Bindable
  protected DocumentationVitalValuesModel mEntry;

  protected FragmentVitalValuesChartBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VitalValuesChartViewModel viewModel);

  public abstract void setEntry(@Nullable DocumentationVitalValuesModel entry);

  @Nullable
  public DocumentationVitalValuesModel getEntry() {
    return mEntry;
  }

  @Nullable
  public VitalValuesChartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout and adds it to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentVitalValuesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVitalValuesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVitalValuesChartBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_vital_values_chart, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static FragmentVitalValuesChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVitalValuesChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentVitalValuesChartBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_vital_values_chart, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_vital_values_chart instead of inflating a
   * new one.
   */
  public static FragmentVitalValuesChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVitalValuesChartBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVitalValuesChartBinding) bind(component, view,
        R.layout.fragment_vital_values_chart);
  }
}
