/*
 * Static factory methods inflate list_item_patient, or attach to a tree that is already inflated,
 * and return the binding as this abstract type; setPatient is left to the subclass. Overloads
 * without a component take DataBindingUtil's default component and forward to the deprecated
 * overloads, which hand the fixed layout id to the base class; each result is cast to this type.
 * getPatient returns the view model last stored in mPatient.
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
import de.miratix.ui.viewmodels.PatientHeaderViewModel;

/**
 * Base type for the patient header layout of the mission screen. It holds the bound PatientHeaderViewModel, and the subclass shows its texts, state icon and containers and routes the button clicks to it.
 */
public abstract class ListItemPatientBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setPatient and returned by getPatient; it is null until then.
   */
  @Bindable
  protected PatientHeaderViewModel mPatient;

  protected ListItemPatientBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPatient(@Nullable PatientHeaderViewModel patient);

  @Nullable
  public PatientHeaderViewModel getPatient() {
    return mPatient;
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equals the four-argument overload called with the default component; with attachToRoot true
    // the header is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ListItemPatientBinding)inflateInternal(inflater, R.layout.list_item_patient, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and attachToRoot false, the inflated header comes back unattached, and its
    // caller adds it to a parent.
    return (ListItemPatientBinding)inflateInternal(inflater, R.layout.list_item_patient, null, false, component);
  }

  @NonNull
  public static ListItemPatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of list_item_patient.
   */
  @NonNull
  @Deprecated
  public static ListItemPatientBinding bind(@NonNull View view, @Nullable Object component) {
    // Inflates nothing; the binding is built over the given tree, and the cast depends on the
    // layout id.
    return (ListItemPatientBinding)bind(component, view, R.layout.list_item_patient);
  }
}
