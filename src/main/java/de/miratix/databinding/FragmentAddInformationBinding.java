/*
 * Abstract binding for the fragment_add_information layout that holds a HandoverViewModel as its
 * bindable variable, with the setter left to a concrete subclass. The inflate overloads without a
 * component pass DataBindingUtil's default component to the overloads that take one, and those
 * inflate the layout through ViewDataBinding.inflateInternal; bind follows the same route for a
 * view that already exists.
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
import de.miratix.ui.activities.handover.HandoverViewModel;

public abstract class FragmentAddInformationBinding extends ViewDataBinding {
  @Bindable
  protected HandoverViewModel mViewModel;

  protected FragmentAddInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(HandoverViewModel viewModel);

  public HandoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddInformationBinding>inflateInternal(inflater, R.layout.fragment_add_information, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentAddInformationBinding>inflateInternal(inflater, R.layout.fragment_add_information, null, false, component);
  }

  public static FragmentAddInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by the fragment_add_information layout id, and the result is cast
    // to this type.
    return (FragmentAddInformationBinding)bind(component, view, R.layout.fragment_add_information);
  }
}
