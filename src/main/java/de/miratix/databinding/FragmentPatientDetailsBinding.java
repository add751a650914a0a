/*
 * Declares the typed binding for the patient details layout, which exposes no named views. It
 * holds the PatientDetailsViewModel that a subclass sets through setViewModel, and it offers
 * static inflate and bind helpers for R.layout.fragment_patient_details.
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
import de.miratix.ui.activities.mission.PatientDetailsViewModel;

public abstract class FragmentPatientDetailsBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can write it; getViewModel reads it back and returns null
   * before any model is set.
   */
  @Bindable
  protected PatientDetailsViewModel mViewModel;

  protected FragmentPatientDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PatientDetailsViewModel viewModel);

  @Nullable
  public PatientDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal builds this layout's view tree and its binding, and the cast then narrows
    // the result to this type.
    return (FragmentPatientDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_patient_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPatientDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPatientDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_patient_details, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentPatientDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentPatientDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPatientDetailsBinding)bind(bindingComponent, view, R.layout.fragment_patient_details);
  }
}
