/*
 * Shows a report category in a list row: its name in a TextView and its color as a tint on an
 * inner LinearLayout. The preview item, its observableCategory field and that category's color
 * field each get a listener slot (1, 0 and 2), and each change handler sets its own dirty bit.
 * executeBindings walks the chain from item to category to color and re-registers slots 0 and 2 on
 * the objects it finds. Bit masks then decide which of the two view updates run.
 */
package de.miratix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ListItemCategoryPreviewBindingImpl extends ListItemCategoryPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;

  public ListItemCategoryPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps three views: the root LinearLayout, the tinted LinearLayout and the name TextView, at
    // indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ListItemCategoryPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves three observable slots, one for each object in the chain that executeBindings
    // reads.
    super(bindingComponent, root, 3
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The bits are 0x1 for the category field, 0x2 for the preview item, 0x4 for the color
        // field and 0x8 for a full invalidate.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45: id of the "reportCategoryPreview" variable
    if (45 == variableId) {
      setReportCategoryPreview((de.miratix.ui.activities.mission.CategoryPreviewItem) variable);
    }
    else {
      variableSet = false;
    }
      // Returns false for any id other than 45, so the caller can tell that the variable does not
      // belong to this layout.
      return variableSet;
  }

  public void setReportCategoryPreview(@Nullable de.miratix.ui.activities.mission.CategoryPreviewItem ReportCategoryPreview) {
    // Registering the new item in slot 1 routes its own change events to
    // onChangeReportCategoryPreview, which sets 0x2.
    updateRegistration(1, ReportCategoryPreview);
    this.mReportCategoryPreview = ReportCategoryPreview;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number picks the handler, and each cast matches the one type that the shown code
    // ever registers in that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeReportCategoryPreviewObservableCategory((androidx.databinding.ObservableField<de.miratix.rx.observable.ReportCategoryModel>) object, fieldId);
      case 1 :
        return onChangeReportCategoryPreview((de.miratix.ui.activities.mission.CategoryPreviewItem) object, fieldId);
      case 2 :
        return onChangeReportCategoryPreviewObservableCategoryColor((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  // in the change handlers below, field id 0 means every property changed
  private boolean onChangeReportCategoryPreviewObservableCategory(androidx.databinding.ObservableField<de.miratix.rx.observable.ReportCategoryModel> ReportCategoryPreviewObservableCategory, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReportCategoryPreview(de.miratix.ui.activities.mission.CategoryPreviewItem ReportCategoryPreview, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReportCategoryPreviewObservableCategoryColor(androidx.databinding.ObservableField<java.lang.String> ReportCategoryPreviewObservableCategoryColor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset under the lock, so bits set by callbacks during this pass
      // trigger another pass instead of being dropped.
      mDirtyFlags = 0;
    }
    java.lang.String reportCategoryName = null;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxReportCategoryPreviewObservableCategoryColorGet = null;
    de.miratix.rx.observable.ReportCategoryModel reportCategoryPreviewObservableCategoryGet = null;
    androidx.databinding.ObservableField<de.miratix.rx.observable.ReportCategoryModel> reportCategoryPreviewObservableCategory = null;
    de.miratix.ui.activities.mission.CategoryPreviewItem reportCategoryPreview = mReportCategoryPreview;
    androidx.databinding.ObservableField<java.lang.String> reportCategoryPreviewObservableCategoryColor = null;

    if ((dirtyFlags & 0xfL) != 0) {



                    if (reportCategoryPreview != null) {
                        // read reportCategoryPreview.observableCategory
                        reportCategoryPreviewObservableCategory = reportCategoryPreview.getObservableCategory();
                    }
        // Re-registers on every pass, so replacing the item, or the item's category field, moves
        // the slot 0 listener to the new field.
        updateRegistration(0, reportCategoryPreviewObservableCategory);


                if (reportCategoryPreviewObservableCategory != null) {
                    // read reportCategoryPreview.observableCategory.get()
                    reportCategoryPreviewObservableCategoryGet = reportCategoryPreviewObservableCategory.get();
                }


                // 0xb is 0x8|0x2|0x1 and leaves out the color bit. A color-only change (flags 0x4)
                // gives 0x4 & 0xb = 0, so the name is neither re-read nor re-set.
                if ((dirtyFlags & 0xbL) != 0) {

                    if (reportCategoryPreviewObservableCategoryGet != null) {
                        // read reportCategoryPreview.observableCategory.get().getName()
                        reportCategoryName = reportCategoryPreviewObservableCategoryGet.getName();
                    }
                }

                if (reportCategoryPreviewObservableCategoryGet != null) {
                    // read reportCategoryPreview.observableCategory.get().getColor()
                    reportCategoryPreviewObservableCategoryColor = reportCategoryPreviewObservableCategoryGet.getColor();
                }
        // Slot 2 follows the color field of the current category, so an update to that field sets
        // 0x4 and triggers a rebind.
        updateRegistration(2, reportCategoryPreviewObservableCategoryColor);


                if (reportCategoryPreviewObservableCategoryColor != null) {
                    // read reportCategoryPreview.observableCategory.get().getColor().get()
                    androidxDatabindingViewDataBindingSafeUnboxReportCategoryPreviewObservableCategoryColorGet = reportCategoryPreviewObservableCategoryColor.get();
                }
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // Runs for any dirty bit. If the item, its category or its color field is missing, the
        // tint receives null.
        de.miratix.ui.utils.DataBindingAdapters.tintColor(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxReportCategoryPreviewObservableCategoryColorGet);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Skipped on color-only changes; the name is null when the item or its category is
        // missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportCategoryName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
