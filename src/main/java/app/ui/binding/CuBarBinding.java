/*
 * Gives typed access to the views of the cu_bar layout: an app bar with category and sub-category
 * tabs, a banner pager, a swipe-to-refresh product list, an empty-state block, a progress bar and
 * a top button. It also carries a CuBarViewModel slot whose setter is abstract, so a concrete
 * subclass decides how assigning the model reaches the views. Instances are built by the static
 * inflate and bind factories, which all resolve to R.layout.cu_bar through ViewDataBinding. The
 * constructor is protected and only stores the views it receives.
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
import shaker.bar.com.presentation.view.cu.bar.CuBarViewModel;

public abstract class CuBarBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  /**
   * Binding of an included indicator layout, reached as a nested binding object rather than a
   * single view.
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
   * Backing field read by getViewModel. This class never assigns it, so its value is whatever the
   * subclass stored, or null if nothing was stored.
   */
  protected CuBarViewModel viewModel;

  protected CuBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, ImageView btnTop, View dividerTabLayout,
      IndicatorBinding indicatorAll, AppBarLayout layoutAppBar, ConstraintLayout layoutBanner,
      CoordinatorLayout layoutCoordinator, ConstraintLayout layoutEmpty,
      SwipeRefreshLayout layoutSwipeRefresh, ProgressBar progress, RecyclerView rvProduct,
      TabLayout tabLayoutCategory, TabLayout tabLayoutSubCategory, TextView tvEmptyLabel,
      ViewPager2 vpBanner) {
    // The local field count goes to ViewDataBinding unchanged, and the base class uses it to size
    // its tracking of observable fields.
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
    this.progress = progress;
    this.rvProduct = rvProduct;
    this.tabLayoutCategory = tabLayoutCategory;
    this.tabLayoutSubCategory = tabLayoutSubCategory;
    this.tvEmptyLabel = tvEmptyLabel;
    this.vpBanner = vpBanner;
  }

  /**
   * Abstract, so how a new model reaches the views is left to the concrete subclass.
   */
  public abstract void setViewModel(CuBarViewModel viewModel);

  public CuBarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CuBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CuBarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates R.layout.cu_bar under root and casts the binding that ViewDataBinding creates for
    // that layout. The result is added to root only when attachToRoot is true and root is
    // non-null.
    return (CuBarBinding) inflateInternal(inflater, R.layout.cu_bar, root, attachToRoot, component);
  }

  @NonNull
  public static CuBarBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CuBarBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (CuBarBinding) inflateInternal(inflater, R.layout.cu_bar,null, false, component);
  }

  public static CuBarBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CuBarBinding bind(@NonNull View view, Object component) {
    // Binds an already inflated view instead of inflating a new one. The cast assumes the view
    // came from the cu_bar layout.
    return (CuBarBinding)bind(component, view, R.layout.cu_bar);
  }
}
