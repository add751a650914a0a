/*
 * Base type for the handover list screen's binding. It exposes the add-information floating button
 * and the spinner from fragment_handover_list, plus a bindable HandoverListViewModel. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and delegate
 * to the deprecated overloads. Those call ViewDataBinding with this layout's id and cast the
 * result. setViewModel is abstract, so storing the model and scheduling a rebind fall to a
 * subclass.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miratix.ui.activities.handover.HandoverListViewModel;

public abstract class FragmentHandoverListBinding extends ViewDataBinding {
  /**
   * A subclass's setViewModel writes this field. getViewModel returns it directly, which is null
   * until it is set.
   */
  @Bindable
  protected HandoverListViewModel mViewModel;

  @NonNull
  public final FloatingActionButton btnAddInformation;

  @NonNull
  public final AppCompatSpinner spinner;

  /**
   * The local field count is the number of observable fields the subclass will watch. Both views
   * are kept as public final fields.
   */
  protected FragmentHandoverListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnAddInformation, AppCompatSpinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddInformation = btnAddInformation;
    this.spinner = spinner;
  }

  public abstract void setViewModel(@Nullable HandoverListViewModel viewModel);

  @Nullable
  public HandoverListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentHandoverListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_handover_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHandoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and no attaching mean no parent layout parameters are applied.
    return ViewDataBinding.<FragmentHandoverListBinding>inflateInternal(inflater, de.miratix.R.layout.fragment_handover_list, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHandoverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHandoverListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on ViewDataBinding.bind returning a binding made for fragment_handover_list.
    return (FragmentHandoverListBinding)bind(bindingComponent, view, de.miratix.R.layout.fragment_handover_list);
  }
}
