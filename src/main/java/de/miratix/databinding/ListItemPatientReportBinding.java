/*
 * Gives typed access to the patient report list item layout. It holds the bound ReportPatientItem
 * and offers static factories that inflate list_item_patient_report or attach to a view already
 * inflated from it. Each short overload adds DataBindingUtil's default component and calls the
 * deprecated overload that takes a component explicitly. setReportPatientItem is abstract so the
 * subclass can register for changes and schedule a rebind together with the assignment.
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
import de.miratix.ui.activities.handover.ReportPatientItem;

public abstract class ListItemPatientReportBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter and returned unchanged by getReportPatientItem; null until an
   * item is set.
   */
  @Bindable
  protected ReportPatientItem mReportPatientItem;

  protected ListItemPatientReportBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setReportPatientItem(@Nullable ReportPatientItem reportPatientItem);

  @Nullable
  public ReportPatientItem getReportPatientItem() {
    return mReportPatientItem;
  }

  @NonNull
  public static ListItemPatientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is added to root only when attachToRoot is true; the result is typed as this class.
    return ViewDataBinding.<ListItemPatientReportBinding>inflateInternal(inflater, R.layout.list_item_patient_report, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPatientReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemPatientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent nothing is attached, and the XML root's layout params are not applied
    // against a container.
    return ViewDataBinding.<ListItemPatientReportBinding>inflateInternal(inflater, R.layout.list_item_patient_report, null, false, component);
  }

  public static ListItemPatientReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemPatientReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemPatientReportBinding)bind(component, view, R.layout.list_item_patient_report);
  }
}
