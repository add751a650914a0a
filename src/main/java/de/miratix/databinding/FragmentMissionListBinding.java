/*
 * Declares the typed binding for the fragment_mission_list layout: it exposes the state-change
 * floating action button and the navigation button as fields and holds the bindable
 * MissionListViewModel. The static inflate and bind methods pass the layout id and the default or
 * a given component to ViewDataBinding, and the concrete setViewModel comes from a subclass.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miratix.R;
import de.miratix.ui.activities.mission.MissionListViewModel;

public abstract class FragmentMissionListBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnChangeMissionState;

  @NonNull
  public final AppCompatButton btnStartNavigation;

  @Bindable
  protected MissionListViewModel mViewModel;

  /**
   * The views arrive already looked up by the subclass, and _localFieldCount tells the base class
   * how many observed fields it must track.
   */
  protected FragmentMissionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnChangeMissionState, AppCompatButton btnStartNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeMissionState = btnChangeMissionState;
    this.btnStartNavigation = btnStartNavigation;
  }

  /**
   * Implementations store the view model in mViewModel and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable MissionListViewModel viewModel);

  @Nullable
  public MissionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set in DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its resource id and returns the binding created for its root view.
    return ViewDataBinding.<FragmentMissionListBinding>inflateInternal(inflater, R.layout.fragment_mission_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMissionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is created unattached, and the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentMissionListBinding>inflateInternal(inflater, R.layout.fragment_mission_list, null, false, component);
  }

  public static FragmentMissionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMissionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of this layout and casts it to
    // this type.
    return (FragmentMissionListBinding)bind(component, view, R.layout.fragment_mission_list);
  }
}
