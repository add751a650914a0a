/*
 * Declares the typed binding for the content_main layout. It holds six public view references,
 * among them a RecyclerView, a SwipeRefreshLayout and two LinearLayout button containers, plus a
 * bindable DetailsViewModel slot. The inflate and bind factories pass R.layout.content_main to the
 * ViewDataBinding base helpers, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The app_bar_details binding holds one of these as its
 * included layout and passes in its own DetailsViewModel through setViewmodel.
 */
package de.miratix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.miratix.R;
import de.miratix.ui.activities.details.DetailsViewModel;

public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final View footer;

  @NonNull
  public final LinearLayout missionButtonContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This view from the layout is passed in separately from the _root constructor argument, which
   * the base class treats as the binding's root; do not confuse it with getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final LinearLayout tourButtonContainer;

  /**
   * Written only by the subclass's setViewmodel.
   */
  @Bindable
  protected DetailsViewModel mViewmodel;

  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View footer, LinearLayout missionButtonContainer, RecyclerView recyclerView,
      LinearLayout root, SwipeRefreshLayout swipeToRefresh, LinearLayout tourButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.missionButtonContainer = missionButtonContainer;
    this.recyclerView = recyclerView;
    this.root = root;
    this.swipeToRefresh = swipeToRefresh;
    this.tourButtonContainer = tourButtonContainer;
  }

  public abstract void setViewmodel(@Nullable DetailsViewModel viewmodel);

  @Nullable
  public DetailsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ContentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast fails if the inflated layout maps to a different binding class.
    return (ContentMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view tree that is already inflated from content_main instead of inflating a new one.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
