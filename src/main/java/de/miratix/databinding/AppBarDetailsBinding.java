/*
 * Declares the typed binding for the app_bar_details layout, exposing its toolbar and a bindable
 * DetailsViewModel slot. The inflate and bind factories hand R.layout.app_bar_details to the
 * ViewDataBinding base helpers, which build the concrete subclass. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(). The view model is set only through the
 * abstract setViewmodel, and getViewmodel returns whatever was last stored, possibly null.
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

import de.miratix.R;
import de.miratix.ui.activities.details.DetailsViewModel;

public abstract class AppBarDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewmodel, which also hands it on to the included content_main
   * binding.
   */
  @Bindable
  protected DetailsViewModel mViewmodel;

  protected AppBarDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setViewmodel(@Nullable DetailsViewModel viewmodel);

  @Nullable
  public DetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static AppBarDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppBarDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_details, null, false, component);
  }

  @NonNull
  public static AppBarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (AppBarDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.app_bar_details, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppBarDetailsBinding)bind(component, view, R.layout.app_bar_details);
  }
}
