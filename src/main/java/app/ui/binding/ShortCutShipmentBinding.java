/*
 * Binds the short_cut_shipment layout to typed fields and to a ShortCutShipmentViewModel. Besides
 * plain views, it holds two nested bindings, indicatorAll and layoutToolbar. It also holds a
 * coordinator layout, a swipe-to-refresh layout and a ViewPager2 banner. The static factories wrap
 * or inflate that layout through ViewDataBinding and cast to this type. setViewModel is abstract,
 * while getViewModel reads the protected viewModel field.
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

import shaker.bar.com.R;
import shaker.bar.com.presentation.view.shortcut.shipment.ShortCutShipmentViewModel;

public abstract class ShortCutShipmentBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  /**
   * An IndicatorBinding object, so the indicator's views are reached through its fields.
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
   * A nested ToolbarBinding, not a view.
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
   * Not set by this class, so getViewModel returns null until a subclass assigns it.
   */
  protected ShortCutShipmentViewModel viewModel;

  protected ShortCutShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, ImageView btnTop, View dividerTabLayout, IndicatorBinding indicatorAll,
      AppBarLayout layoutAppBar, ConstraintLayout layoutBanner,
      CoordinatorLayout layoutCoordinator, ConstraintLayout layoutEmpty,
      SwipeRefreshLayout layoutSwipeRefresh, ToolbarBinding layoutToolbar, ProgressBar progress,
      RecyclerView rvProduct, TabLayout tabLayoutCategory, TabLayout tabLayoutSubCategory,
      TextView tvEmptyLabel, ViewPager2 vpBanner) {
    // Passes the first three arguments to ViewDataBinding. The sixteen view and binding references
    // are stored as given, without null checks.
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

  /**
   * Abstract, so only a subclass can store the model, since this class never writes viewModel.
   */
  public abstract void setViewModel(ShortCutShipmentViewModel viewModel);

  public ShortCutShipmentViewModel getViewModel() {
    return viewModel;
  }

  public static ShortCutShipmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Uses a null component. The view must come from short_cut_shipment, or the cast in the
    // overload below fails.
    return bind(view, null);
  }

  @Deprecated
  public static ShortCutShipmentBinding bind(@NonNull View view, Object component) {
    return (ShortCutShipmentBinding)ViewDataBinding.bind(component, view, R.layout.short_cut_shipment);
  }

  @NonNull
  public static ShortCutShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Picks the (LayoutInflater, Object) overload with null, inflating without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ShortCutShipmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes root and attachToRoot through unchanged with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ShortCutShipmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ShortCutShipmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.short_cut_shipment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShortCutShipmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with no root and no attaching.
    return (ShortCutShipmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.short_cut_shipment, null, false, component);
  }
}
