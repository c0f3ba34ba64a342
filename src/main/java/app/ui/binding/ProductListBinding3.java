/*
 * Binds the fragment_product_category layout: ordering and sold-out filter controls, a
 * scroll-to-top button, an app bar, a swipe-refresh product list, count labels, a filter view and
 * an included empty-state layout. Besides the views it carries two data variables, a
 * ProductListAdapter and a ProductCategoryFragmentViewModel. Their setters are abstract, and their
 * getters return the protected fields mAdapter and mVm. Callers inflate or bind first, then supply
 * the adapter and view model through the setters.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import analytics3.ProductListAdapter;
import product.category.ProductCategoryFragmentViewModel;
import shaker.bar.com.presentation.feature.filter.FilterView;
import shaker.bar.com.R;

public abstract class ProductListBinding3 extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat btnOrder;

  @NonNull
  public final AppCompatImageView btnSoldOutCheck;

  @NonNull
  public final LinearLayoutCompat btnSoldOutFilter;

  @NonNull
  public final AppCompatImageView btnTop;

  @NonNull
  public final View dividerFilter;

  /**
   * The included empty-state layout is a nested ActionDialogBinding. Reach its views through this
   * object, and its root view through getRoot().
   */
  @NonNull
  public final ActionDialogBinding emptyView;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final AppCompatTextView tvProductCount;

  @NonNull
  public final AppCompatTextView tvProductCountLabel;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  @NonNull
  public final FilterView viewFilter;

  /**
   * Backing field for the adapter variable, read by getAdapter. It is protected so the subclass
   * implementing setAdapter can write it.
   */
  protected ProductListAdapter mAdapter;

  /**
   * Backing field for the view model variable, read by getVm.
   */
  protected ProductCategoryFragmentViewModel mVm;

  /**
   * There are eighteen parameters. The first three go to ViewDataBinding, and the other fifteen
   * are stored in the matching final fields in declaration order.
   */
  protected ProductListBinding3(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayoutCompat btnOrder,
      AppCompatImageView btnSoldOutCheck,
      LinearLayoutCompat btnSoldOutFilter,
      AppCompatImageView btnTop,
      View dividerFilter,
      ActionDialogBinding emptyView,
      AppCompatImageView imgDownArrow,
      AppBarLayout layoutAppBar,
      SwipeRefreshLayout layoutSwipeRefresh,
      RecyclerView rvProduct,
      AppCompatTextView tvOrder,
      AppCompatTextView tvProductCount,
      AppCompatTextView tvProductCountLabel,
      AppCompatTextView tvSoldOut,
      FilterView viewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrder = btnOrder;
    this.btnSoldOutCheck = btnSoldOutCheck;
    this.btnSoldOutFilter = btnSoldOutFilter;
    this.btnTop = btnTop;
    this.dividerFilter = dividerFilter;
    this.emptyView = emptyView;
    this.imgDownArrow = imgDownArrow;
    this.layoutAppBar = layoutAppBar;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.rvProduct = rvProduct;
    this.tvOrder = tvOrder;
    this.tvProductCount = tvProductCount;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvSoldOut = tvSoldOut;
    this.viewFilter = viewFilter;
  }

  @NonNull
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates fragment_product_category, the same layout id used by every inflate and bind
    // overload of this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProductListBinding3 inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_category, null, false, component);
  }

  public static ProductListBinding3 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductListBinding3 bind(@NonNull View view, Object component) {
    return (ProductListBinding3)ViewDataBinding.bind(component, view, R.layout.fragment_product_category);
  }

  /**
   * Abstract, so the concrete subclass supplies the storing behaviour. getAdapter only reports
   * what ends up in mAdapter.
   */
  public abstract void setAdapter(ProductListAdapter adapter);

  /**
   * Returns mAdapter as is, so the result is null until something assigns that field.
   */
  public ProductListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setVm(ProductCategoryFragmentViewModel vm);

  /**
   * Returns mVm unchanged. As with getAdapter, the result is null before the field is assigned.
   */
  public ProductCategoryFragmentViewModel getVm() {
    return mVm;
  }
}
