/*
 * Declares the view fields and entry points of bindings for the view_mission layout, whose one
 * bindable variable is a MissionViewModel. The constructor receives each view and three nested
 * bindings and stores them in public final fields, so callers reach views directly without
 * lookups. setMissionModel is left to a subclass, which fills mMissionModel for getMissionModel to
 * return. Every inflate and bind overload resolves to view_mission, using the default binding
 * component when none is given.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.miratix.ui.viewmodels.MissionViewModel;

public abstract class ViewMissionBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton btnResetAndSync;

  @NonNull
  public final AppCompatButton btnStartNavigation;

  @NonNull
  public final View footer;

  /**
   * headerItem, itemNotes and vitalValueOverviewViewModel hold bindings of nested layouts rather
   * than plain views, so their own views and variables are reached through them.
   */
  @NonNull
  public final ListItemPatientBinding headerItem;

  @NonNull
  public final EditText helpEditText;

  @NonNull
  public final ViewMissionNotesBinding itemNotes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final ViewVitalSignOverviewBinding vitalValueOverviewViewModel;

  /**
   * Read back by getMissionModel; in this class only a subclass's setMissionModel can write it.
   */
  @Bindable
  protected MissionViewModel mMissionModel;

  protected ViewMissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnResetAndSync, AppCompatButton btnStartNavigation, View footer,
      ListItemPatientBinding headerItem, EditText helpEditText, ViewMissionNotesBinding itemNotes,
      RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      ViewVitalSignOverviewBinding vitalValueOverviewViewModel) {
    // _localFieldCount goes straight to ViewDataBinding and fixes how many observer slots a
    // subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetAndSync = btnResetAndSync;
    this.btnStartNavigation = btnStartNavigation;
    this.footer = footer;
    this.headerItem = headerItem;
    this.helpEditText = helpEditText;
    this.itemNotes = itemNotes;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.vitalValueOverviewViewModel = vitalValueOverviewViewModel;
  }

  public abstract void setMissionModel(@Nullable MissionViewModel missionModel);

  @Nullable
  public MissionViewModel getMissionModel() {
    return mMissionModel;
  }

  @NonNull
  public static ViewMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, so both rooted inflate paths end in
    // inflateInternal with view_mission.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMissionBinding>inflateInternal(inflater, de.miratix.R.layout.view_mission, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is not attached to any
    // hierarchy.
    return ViewDataBinding.<ViewMissionBinding>inflateInternal(inflater, de.miratix.R.layout.view_mission, null, false, component);
  }

  @NonNull
  public static ViewMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_mission, the layout id handed to
    // bind.
    return (ViewMissionBinding)bind(component, view, de.miratix.R.layout.view_mission);
  }
}
