/*
 * Abstract typed binding for the activity_handover layout. It holds the toolbar and the
 * FragmentContainerView navigation host as final public fields, plus a bindable HandoverViewModel.
 * The subclass constructor supplies both views. The static inflate and bind methods pass the
 * layout id to ViewDataBinding and cast the result to this type. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.miratix.R;
import de.miratix.ui.activities.handover.HandoverViewModel;

/**
 * Typed holder for the toolbar and the navigation host of the activity_handover layout plus the
 * bindable HandoverViewModel.
 */
public abstract class ActivityHandoverBinding extends ViewDataBinding {
  /**
   * The subclass fills this from binding slot 2; it is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * The subclass fills this from slot 1; callers can use it directly without a findViewById
   * lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Last value given to setViewModel; null until set.
   */
  @Bindable
  protected HandoverViewModel mViewModel;

  protected ActivityHandoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragment, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass; getViewModel reads the field it writes.
   */
  public abstract void setViewModel(@Nullable HandoverViewModel viewModel);

  @Nullable
  public HandoverViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (ActivityHandoverBinding)inflateInternal(inflater, R.layout.activity_handover, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHandoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller is responsible for attaching the root view.
    return (ActivityHandoverBinding)inflateInternal(inflater, R.layout.activity_handover, null, false, component);
  }

  @NonNull
  public static ActivityHandoverBinding bind(@NonNull View view) {
    // Use on a view already inflated from activity_handover.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_handover.
   */
  @NonNull
  @Deprecated
  public static ActivityHandoverBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHandoverBinding)bind(component, view, R.layout.activity_handover);
  }
}
