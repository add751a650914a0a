/*
 * Declares the binding type for the list_item_category_preview layout, whose one variable is a
 * CategoryPreviewItem named reportCategoryPreview. A row binding is obtained by inflating that
 * layout or by binding an existing view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. A concrete subclass
 * implements setReportCategoryPreview and fills the protected field that the getter returns.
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

import de.miratix.ui.activities.mission.CategoryPreviewItem;

public abstract class ListItemCategoryPreviewBinding extends ViewDataBinding {
  @Bindable
  protected CategoryPreviewItem mReportCategoryPreview;

  protected ListItemCategoryPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation is expected to store the item, mark the binding dirty, and request a
   * rebind.
   */
  public abstract void setReportCategoryPreview(@Nullable CategoryPreviewItem reportCategoryPreview);

  @Nullable
  public CategoryPreviewItem getReportCategoryPreview() {
    return mReportCategoryPreview;
  }

  @NonNull
  public static ListItemCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation paths pass list_item_category_preview, and that layout id decides which
    // binding class comes back.
    return ViewDataBinding.<ListItemCategoryPreviewBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_category_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, leaving it to the caller to place the row
    // view.
    return ViewDataBinding.<ListItemCategoryPreviewBinding>inflateInternal(inflater, de.miratix.R.layout.list_item_category_preview, null, false, component);
  }

  @NonNull
  public static ListItemCategoryPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCategoryPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from list_item_category_preview; any other layout selects a
    // different binding type, and the cast fails.
    return (ListItemCategoryPreviewBinding)bind(component, view, de.miratix.R.layout.list_item_category_preview);
  }
}
