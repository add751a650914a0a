/*
 * Declares the typed binding for the mission period layout. It exposes the layout's RecyclerView,
 * holds the MissionPeriodViewModel that a subclass sets through setPeriodViewModel, and offers
 * static inflate and bind helpers for R.layout.fragment_mission_period.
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
import androidx.recyclerview.widget.RecyclerView;

import de.miratix.R;
import de.miratix.ui.viewmodels.MissionPeriodViewModel;

public abstract class FragmentMissionPeriodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected MissionPeriodViewModel mPeriodViewModel;

  protected FragmentMissionPeriodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPeriodViewModel(@Nullable MissionPeriodViewModel periodViewModel);

  @Nullable
  public MissionPeriodViewModel getPeriodViewModel() {
    return mPeriodViewModel;
  }

  @NonNull
  public static FragmentMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMissionPeriodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mission_period, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMissionPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller places the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMissionPeriodBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mission_period, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMissionPeriodBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionPeriodBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentMissionPeriodBinding)bind(bindingComponent, view, R.layout.fragment_mission_period);
  }
}
