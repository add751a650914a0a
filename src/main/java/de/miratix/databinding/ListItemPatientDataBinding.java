/*
 * Gives typed access to the patient data list item layout. It holds the bound PatientDataListItem
 * and offers static factories that either inflate that layout or wrap a view already inflated from
 * it. Each factory ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.list_item_patient_data. The overloads without a component pass DataBindingUtil's
 * default one. setPatientData is left to the subclass, which pairs the assignment with change
 * tracking and a rebind.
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
import de.miratix.business.PatientDataListItem;

public abstract class ListItemPatientDataBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter and returned unchanged by getPatientData; null until an
   * item is set.
   */
  @Bindable
  protected PatientDataListItem mPatientData;

  protected ListItemPatientDataBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPatientData(@Nullable PatientDataListItem patientData);

  @Nullable
  public PatientDataListItem getPatientData() {
    return mPatientData;
  }

  @NonNull
  public static ListItemPatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, adding it to root only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<ListItemPatientDataBinding>inflateInternal(inflater, R.layout.list_item_patient_data, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPatientDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and the XML root's layout params are not resolved
    // against a container.
    return ViewDataBinding.<ListItemPatientDataBinding>inflateInternal(inflater, R.layout.list_item_patient_data, null, false, component);
  }

  public static ListItemPatientDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPatientDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_patient_data.
    return (ListItemPatientDataBinding)bind(component, view, R.layout.list_item_patient_data);
  }
}
