/*
 * Abstract binding for the mission notes layout: it holds the NotesItemViewModel variable, leaves
 * writing it to a subclass, and offers static factories that inflate or bind that layout. The
 * non-deprecated overloads pass the default DataBindingComponent on to the deprecated ones, which
 * call the ViewDataBinding helpers with the layout id.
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
import de.miratix.ui.viewmodels.NotesItemViewModel;

public abstract class ViewMissionNotesBinding extends ViewDataBinding {
  /**
   * Bindable, so a change to this variable can be notified; the concrete subclass writes it in
   * setNotesItemViewModel.
   */
  @Bindable
  protected NotesItemViewModel mNotesItemViewModel;

  protected ViewMissionNotesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The mission screen calls this from its own executeBindings with the model's notes view model,
   * which may be null.
   */
  public abstract void setNotesItemViewModel(@Nullable NotesItemViewModel NotesItemViewModel);

  @Nullable
  public NotesItemViewModel getNotesItemViewModel() {
    return mNotesItemViewModel;
  }

  @NonNull
  public static ViewMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, creates its binding and, depending on attachToRoot, adds the view to
    // root.
    return ViewDataBinding.<ViewMissionNotesBinding>inflateInternal(inflater, R.layout.view_mission_notes, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMissionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment here, so the caller must add the returned root view itself.
    return ViewDataBinding.<ViewMissionNotesBinding>inflateInternal(inflater, R.layout.view_mission_notes, null, false, component);
  }

  @NonNull
  public static ViewMissionNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static ViewMissionNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on that view coming from the
    // view_mission_notes layout.
    return (ViewMissionNotesBinding)bind(component, view, R.layout.view_mission_notes);
  }
}
