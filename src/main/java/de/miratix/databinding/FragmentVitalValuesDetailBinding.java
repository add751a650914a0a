/*
 * Holds typed references to the views of the fragment_vital_values_detail layout, plus the view
 * model bound to them. An instance comes from one of the inflate overloads, which inflate that
 * layout, or from bind on a view that is already inflated. The overloads without a component
 * argument pass DataBindingUtil's default component to the overloads that take one. After
 * creation, a concrete subclass's setViewModel attaches the view model that getViewModel returns.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.miratix.R;
import de.miratix.ui.activities.mission.VitalValuesDetailViewModel;

public abstract class FragmentVitalValuesDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText bloodPressureDia;

  @NonNull
  public final EditText bloodPressureSys;

  @NonNull
  public final AppCompatEditText bloodSugar;

  @NonNull
  public final CheckBox checkBoxMGDL;

  @NonNull
  public final CheckBox checkBoxMMOLL;

  @NonNull
  public final AppCompatEditText dose;

  @NonNull
  public final EditText pulse;

  @NonNull
  public final AppCompatEditText temperature;

  @NonNull
  public final AppCompatEditText weight;

  /**
   * Nothing in this class writes this field, so getViewModel returns null until a subclass's
   * setViewModel stores a value.
   */
  @Bindable
  protected VitalValuesDetailViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount is handed unchanged
   * to ViewDataBinding.
   */
  protected FragmentVitalValuesDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bloodPressureDia, EditText bloodPressureSys, AppCompatEditText bloodSugar,
      CheckBox checkBoxMGDL, CheckBox checkBoxMMOLL, AppCompatEditText dose, EditText pulse,
      AppCompatEditText temperature, AppCompatEditText weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureDia = bloodPressureDia;
    this.bloodPressureSys = bloodPressureSys;
    this.bloodSugar = bloodSugar;
    this.checkBoxMGDL = checkBoxMGDL;
    this.checkBoxMMOLL = checkBoxMMOLL;
    this.dose = dose;
    this.pulse = pulse;
    this.temperature = temperature;
    this.weight = weight;
  }

  /**
   * This is abstract here, so the subclass chosen for the layout decides how the view model is
   * stored and how bound views are refreshed.
   */
  public abstract void setViewModel(@Nullable VitalValuesDetailViewModel viewModel);

  @Nullable
  public VitalValuesDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentVitalValuesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVitalValuesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root gives the inflated layout its parent's layout params, and with attachToRoot
    // true the root view is also added to that parent.
    return ViewDataBinding.<FragmentVitalValuesDetailBinding>inflateInternal(inflater, R.layout.fragment_vital_values_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVitalValuesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVitalValuesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and false for attachToRoot, so the inflated view is returned without
    // being added to any parent.
    return ViewDataBinding.<FragmentVitalValuesDetailBinding>inflateInternal(inflater, R.layout.fragment_vital_values_detail, null, false, component);
  }

  @NonNull
  public static FragmentVitalValuesDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVitalValuesDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_vital_values_detail, since that layout
    // id is the one passed to ViewDataBinding's bind.
    return (FragmentVitalValuesDetailBinding)bind(component, view, R.layout.fragment_vital_values_detail);
  }
}
