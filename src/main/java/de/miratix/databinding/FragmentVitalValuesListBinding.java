/*
 * Declares the binding type for the fragment_vital_values_list layout, which carries a single
 * VitalValuesListViewModel variable. Callers get an instance in one of two ways: by inflating that
 * layout through an inflate overload, or by attaching to an already inflated view with bind. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. The view model lives in a protected field that a concrete subclass
 * fills in its setViewModel and reads when it writes values into the views.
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

import de.miratix.ui.activities.mission.VitalValuesListViewModel;

public abstract class FragmentVitalValuesListBinding extends ViewDataBinding {
  /**
   * Holds the view model last passed to setViewModel; it is null until one is set, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected VitalValuesListViewModel mViewModel;

  protected FragmentVitalValuesListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable VitalValuesListViewModel viewModel);

  @Nullable
  public VitalValuesListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVitalValuesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVitalValuesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which binding class inflateInternal builds, so the result
    // has this type.
    return ViewDataBinding.<FragmentVitalValuesListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_vital_values_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVitalValuesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVitalValuesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentVitalValuesListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_vital_values_list, null, false, component);
  }

  @NonNull
  public static FragmentVitalValuesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVitalValuesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from fragment_vital_values_list, because
    // that layout id is what selects the binding.
    return (FragmentVitalValuesListBinding)bind(component, view, de.miratix.R.layout.fragment_vital_values_list);
  }
}
