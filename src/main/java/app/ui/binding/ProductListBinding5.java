/*
 * Holds typed references to the views of the activity_short_cut_global_shipment layout, among them
 * banner pager, category tabs, product list, swipe refresh, empty state, scroll-to-top button, and
 * two nested bindings for the indicator and toolbar. It also keeps a
 * ShortCutGlobalShipmentViewModel whose setter is left to a concrete subclass, while the getter
 * reads the shared protected field. Static inflate overloads build the binding from the fixed
 * layout and bind overloads wrap an existing view; the forms without a component call
 * DataBindingUtil.getDefaultComponent and pass a null component on to the deprecated forms.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.presentation.view.shortcut.global_shipment.ShortCutGlobalShipmentViewModel;
import shaker.bar.com.R;

public abstract class ProductListBinding5 extends ViewDataBinding {
  /**
   * Written by the subclass in setViewModel and read by getViewModel; it is null until a view
   * model is set.
   */
  protected ShortCutGlobalShipmentViewModel mViewModel;

  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  /**
   * A nested binding for an included indicator layout, so its widgets are reached through its own
   * fields.
   */
  @NonNull
  public final IndicatorBinding indicatorAll;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  /**
   * Also a nested binding, for the included toolbar rather than a plain view.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final TabLayout tabLayoutSubCategory;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final ViewPager2 vpBanner;

  /**
   * Sixteen views are taken in a fixed order; several share a type, such as the two TabLayouts and
   * two ConstraintLayouts, so a swapped argument would still compile.
   */
  protected ProductListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, ImageView btnTop, View dividerTabLayout,
      IndicatorBinding indicatorAll, AppBarLayout layoutAppBar, ConstraintLayout layoutBanner,
      CoordinatorLayout layoutCoordinator, ConstraintLayout layoutEmpty,
      SwipeRefreshLayout layoutSwipeRefresh, ToolbarBinding layoutToolbar, ProgressBar progress,
      RecyclerView rvProduct, TabLayout tabLayoutCategory, TabLayout tabLayoutSubCategory,
      TextView tvEmptyLabel, ViewPager2 vpBanner) {
    // ViewDataBinding is set up with the component, root and local field count before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAction = btnEmptyAction;
    this.btnTop = btnTop;
    this.dividerTabLayout = dividerTabLayout;
    this.indicatorAll = indicatorAll;
    this.layoutAppBar = layoutAppBar;
    this.layoutBanner = layoutBanner;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutEmpty = layoutEmpty;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.rvProduct = rvProduct;
    this.tabLayoutCategory = tabLayoutCategory;
    this.tabLayoutSubCategory = tabLayoutSubCategory;
    this.tvEmptyLabel = tvEmptyLabel;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public static ProductListBinding5 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent, so the screen root is not attached and has no container layout
    // params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProductListBinding5 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout id is fixed, so every binding made here wraps activity_short_cut_global_shipment.
    return ViewDataBinding.<ProductListBinding5>inflateInternal(inflater, R.layout.activity_short_cut_global_shipment, null, false, component);
  }

  @NonNull
  public static ProductListBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the parent and attach flag unchanged with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProductListBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, root only supplies layout params and the caller must add the
    // view itself.
    return ViewDataBinding.<ProductListBinding5>inflateInternal(inflater, R.layout.activity_short_cut_global_shipment, root, attachToRoot, component);
  }

  public static ProductListBinding5 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view that is already inflated instead of inflating the layout again.
    return bind(view, null);
  }

  @Deprecated
  public static ProductListBinding5 bind(@NonNull View view, Object component) {
    // The cast expects a view from activity_short_cut_global_shipment, the layout used by the
    // inflate overloads.
    return (ProductListBinding5) ViewDataBinding.bind(component, view, R.layout.activity_short_cut_global_shipment);
  }

  /**
   * Returns the stored field as is, with no lazy creation, so callers must handle null before
   * setViewModel runs.
   */
  public ShortCutGlobalShipmentViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract so the concrete subclass both stores the model in mViewModel and reacts to it.
   */
  public abstract void setViewModel(ShortCutGlobalShipmentViewModel viewModel);
}
