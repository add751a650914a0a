/*
 * Abstract typed binding for the activity_details layout, whose only state is the viewmodel held
 * in mViewmodel. The static inflate and bind methods pass the layout id to ViewDataBinding's
 * inflateInternal or bind and cast the result to this type. The overloads without a component
 * argument use DataBindingUtil's default component. The concrete subclass implements setViewmodel.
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
import de.miratix.ui.activities.details.DetailsViewModel;

/**
 * Binding for the activity_details layout. The layout only includes app_bar_details, which receives the viewmodel; the property is spelled viewmodel, as in that layout.
 */
public abstract class ActivityDetailsBinding extends ViewDataBinding {
  /**
   * Holds the last value given to setViewmodel; getViewmodel returns it, and it is null until
   * first set.
   */
  @Bindable
  protected DetailsViewModel mViewmodel;

  protected ActivityDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the model and also schedules a rebind.
   */
  public abstract void setViewmodel(@Nullable DetailsViewModel viewmodel);

  @Nullable
  public DetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is also added to root; with false, root only
    // supplies layout parameters.
    return (ActivityDetailsBinding)inflateInternal(inflater, R.layout.activity_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return (ActivityDetailsBinding)inflateInternal(inflater, R.layout.activity_details, null, false, component);
  }

  @NonNull
  public static ActivityDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from activity_details; delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_details.
   */
  @NonNull
  @Deprecated
  public static ActivityDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDetailsBinding)bind(component, view, R.layout.activity_details);
  }
}
