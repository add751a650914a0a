/*
 * Declares the typed binding for the mission notes layout. It holds the NotesViewModel reference
 * that a subclass fills through setViewModel, and it offers static inflate and bind helpers that
 * all resolve to R.layout.fragment_mission_notes.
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
import de.miratix.ui.activities.mission.NotesViewModel;

public abstract class FragmentMissionNotesBinding extends ViewDataBinding {
  /**
   * Read back by getViewModel, which returns null until a subclass setter has stored a model.
   */
  @Bindable
  protected NotesViewModel mViewModel;

  protected FragmentMissionNotesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable NotesViewModel viewModel);

  @Nullable
  public NotesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, and the overload it calls does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentMissionNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mission_notes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMissionNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMissionNotesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mission_notes, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentMissionNotesBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout and casts the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  @SuppressWarnings("unchecked")
  public static FragmentMissionNotesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentMissionNotesBinding)bind(bindingComponent, view, R.layout.fragment_mission_notes);
  }
}
