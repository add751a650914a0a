/*
 * Declares the fields and entry points shared by bindings of the task_item_radiobutton layout. The
 * two radio buttons are exposed as public final fields, and the bound TaskItemRadio is kept in
 * mTaskRadio, which a subclass fills through setTaskRadio. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that same layout id, using the default binding
 * component when the caller gives none.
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

import de.miratix.ui.activities.mission.TaskItemRadio;

public abstract class TaskItemRadiobuttonBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton negative;

  @NonNull
  public final androidx.appcompat.widget.AppCompatRadioButton positive;

  /**
   * Returned by getTaskRadio; in this class only a subclass's setTaskRadio can write it.
   */
  @Bindable
  protected TaskItemRadio mTaskRadio;

  protected TaskItemRadiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatRadioButton negative,
      androidx.appcompat.widget.AppCompatRadioButton positive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negative = negative;
    this.positive = positive;
  }

  public abstract void setTaskRadio(@Nullable TaskItemRadio taskRadio);

  @Nullable
  public TaskItemRadio getTaskRadio() {
    return mTaskRadio;
  }

  @NonNull
  public static TaskItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the deprecated overload, so both rooted inflate paths use
    // one layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TaskItemRadiobuttonBinding>inflateInternal(inflater, de.miratix.R.layout.task_item_radiobutton, root, attachToRoot, component);
  }

  @NonNull
  public static TaskItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemRadiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<TaskItemRadiobuttonBinding>inflateInternal(inflater, de.miratix.R.layout.task_item_radiobutton, null, false, component);
  }

  @NonNull
  public static TaskItemRadiobuttonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskItemRadiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from task_item_radiobutton, the layout id
    // handed to bind.
    return (TaskItemRadiobuttonBinding)bind(component, view, de.miratix.R.layout.task_item_radiobutton);
  }
}
