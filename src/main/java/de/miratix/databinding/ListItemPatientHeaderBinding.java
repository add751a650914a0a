/*
 * Gives typed access to the patient header list item layout. It holds the bound
 * PatientDataListItemHeader and offers static factories that inflate list_item_patient_header or
 * wrap a view already inflated from it. The overloads without a component delegate with
 * DataBindingUtil's default component, so every path reaches inflateInternal or bind with the same
 * layout id. setPatientDataHeader is abstract so the subclass can register for changes and
 * schedule a rebind along with the assignment.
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
import de.miratix.business.PatientDataListItemHeader;

public abstract class ListItemPatientHeaderBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this; getPatientDataHeader returns it as is, null when nothing
   * is bound.
   */
  @Bindable
  protected PatientDataListItemHeader mPatientDataHeader;

  protected ListItemPatientHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPatientDataHeader(@Nullable PatientDataListItemHeader patientDataHeader);

  @Nullable
  public PatientDataListItemHeader getPatientDataHeader() {
    return mPatientDataHeader;
  }

  @NonNull
  public static ListItemPatientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; a non-null root still supplies layout
    // params either way.
    return ViewDataBinding.<ListItemPatientHeaderBinding>inflateInternal(inflater, R.layout.list_item_patient_header, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPatientHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means nothing is attached and no container resolves the root's layout params.
    return ViewDataBinding.<ListItemPatientHeaderBinding>inflateInternal(inflater, R.layout.list_item_patient_header, null, false, component);
  }

  public static ListItemPatientHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPatientHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from list_item_patient_header.
    return (ListItemPatientHeaderBinding)bind(component, view, R.layout.list_item_patient_header);
  }
}
