/*
 * Declares the binding type for the list_item_task_preview layout, holding the TaskPreviewItem
 * shown in it. Callers build it with one of the inflate or bind overloads, each ending in the
 * library's inflateInternal or bind with that layout id. They then pass the item to
 * setReportTaskPreview, which a concrete subclass implements.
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
import de.miratix.ui.activities.mission.TaskPreviewItem;

public abstract class ListItemTaskPreviewBinding extends ViewDataBinding {
  /**
   * The task preview model.
   */
  @Bindable
  protected TaskPreviewItem mReportTaskPreview;

  /**
   * Passes the local observable slot count straight to ViewDataBinding, and a subclass must choose
   * a count that covers every slot it registers.
   */
  protected ListItemTaskPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Sets the task preview model.
   */
  public abstract void setReportTaskPreview(@Nullable TaskPreviewItem reportTaskPreview);

  /**
   * Returns mReportTaskPreview unchanged, which is null if it has not been assigned.
   */
  @Nullable
  public TaskPreviewItem getReportTaskPreview() {
    return mReportTaskPreview;
  }

  @NonNull
  public static ListItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the process-wide default binding component to the deprecated overload that
    // performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTaskPreviewBinding>inflateInternal(inflater, R.layout.list_item_task_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTaskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params on the layout's root are not applied, and attaching the
    // returned view is the caller's job.
    return ViewDataBinding.<ListItemTaskPreviewBinding>inflateInternal(inflater, R.layout.list_item_task_preview, null, false, component);
  }

  public static ListItemTaskPreviewBinding bind(@NonNull View view) {
    // Uses the default binding component and casts the library's bind result for this layout id to
    // the preview binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTaskPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTaskPreviewBinding)bind(component, view, R.layout.list_item_task_preview);
  }
}
