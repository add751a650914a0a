/*
 * Declares the typed binding for the activity_mission layout. It exposes public final references
 * to five views and a bindable MissionViewModel slot. The static inflate and bind factories all
 * pass R.layout.activity_mission to the ViewDataBinding base helpers, which build the concrete
 * subclass. The overloads without a component fill in DataBindingUtil.getDefaultComponent(). The
 * view model is written only through the abstract setViewModel, so the subclass can mark its
 * bindings dirty; getViewModel returns whatever was last stored, possibly null.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import de.miratix.R;
import de.miratix.ui.activities.mission.MissionViewModel;

public abstract class ActivityMissionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton changeContainerView;

  @NonNull
  public final View footer;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView patientName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Read by getViewModel and written by the subclass's setViewModel, which also flags every
   * section of the next binding pass.
   */
  @Bindable
  protected MissionViewModel mViewModel;

  protected ActivityMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton changeContainerView, View footer, FragmentContainerView navHostFragment,
      TextView patientName, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observable registrations used for change
    // listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeContainerView = changeContainerView;
    this.footer = footer;
    this.navHostFragment = navHostFragment;
    this.patientName = patientName;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable MissionViewModel viewModel);

  @Nullable
  public MissionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated tree stays detached. The cast relies on
    // the layout producing an ActivityMissionBinding.
    return (ActivityMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mission, null, false, component);
  }

  @NonNull
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMissionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree already inflated from activity_mission instead of inflating a new one.
    return (ActivityMissionBinding)bind(component, view, R.layout.activity_mission);
  }
}
