/*
 * Declares the binding type for the report overview row: it exposes the row's RecyclerView and the
 * bound ReportOverviewItem, and leaves the item setter to a concrete subclass. Every inflate
 * overload ends in inflateInternal with R.layout.list_item_report_overview. The bind overloads
 * attach to a view that was already inflated from that layout. Overloads that take no component
 * use DataBindingUtil's default one.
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
import de.miratix.ui.activities.mission.ReportOverviewItem;

public abstract class ListItemReportOverviewBinding extends ViewDataBinding {
  /**
   * The row's RecyclerView, handed in by the subclass constructor and final from then on, so
   * callers can reach it without a lookup.
   */
  @NonNull
  public final RecyclerView taskBoxRecyclerView;

  @Bindable
  protected ReportOverviewItem mReportOverviewItem;

  protected ListItemReportOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView taskBoxRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.taskBoxRecyclerView = taskBoxRecyclerView;
  }

  /**
   * The implementation also registers the item for change tracking and requests a rebind, so views
   * refresh after a call.
   */
  public abstract void setReportOverviewItem(@Nullable ReportOverviewItem reportOverviewItem);

  @Nullable
  public ReportOverviewItem getReportOverviewItem() {
    return mReportOverviewItem;
  }

  @NonNull
  public static ListItemReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; root may be null, in which case
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both non-deprecated inflate paths with a parent funnel here, always with the report overview
    // layout id.
    return ViewDataBinding.<ListItemReportOverviewBinding>inflateInternal(inflater, R.layout.list_item_report_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemReportOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemReportOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is neither attached nor sized by a parent's layout
    // params.
    return ViewDataBinding.<ListItemReportOverviewBinding>inflateInternal(inflater, R.layout.list_item_report_overview, null, false, component);
  }

  public static ListItemReportOverviewBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads without one do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemReportOverviewBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // The cast relies on the view having been inflated from list_item_report_overview, the layout
    // id passed along here.
    return (ListItemReportOverviewBinding)bind(component, view, R.layout.list_item_report_overview);
  }
}
