/*
 * Ties the views of the coupon_product_list layout to typed fields and to a
 * CouponAvailableProductListViewModel. Every bind and inflate path ends in ViewDataBinding.bind or
 * inflateInternal keyed by that layout id, and the result is cast to this type, so a concrete
 * subclass supplies the object. The constructor only stores the views it is given. setViewModel is
 * left abstract, while getViewModel reads the protected viewModel field.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import shaker.bar.com.R;
import shaker.bar.com.presentation.view.coupon.product.CouponAvailableProductListViewModel;

public abstract class CouponProductListBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final TextView btnExpirationCouponAction;

  @NonNull
  public final ImageView btnTop;

  @NonNull
  public final View dividerTabLayout;

  @NonNull
  public final ImageView imgCoupon;

  @NonNull
  public final AppBarLayout layoutAppBar;

  @NonNull
  public final ConstraintLayout layoutCouponInfo;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ConstraintLayout layoutExpirationCoupon;

  @NonNull
  public final ConstraintLayout layoutTab;

  /**
   * A ToolbarBinding object rather than a plain view, so the toolbar's own views are reached
   * through its fields.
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
  public final TextView tvCouponDiscountRate;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponRemainDate;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvExpirationCouponLabel;

  /**
   * Never assigned in this class, so getViewModel returns null until a subclass stores a model.
   */
  protected CouponAvailableProductListViewModel viewModel;

  protected CouponProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, TextView btnExpirationCouponAction, ImageView btnTop,
      View dividerTabLayout, ImageView imgCoupon, AppBarLayout layoutAppBar,
      ConstraintLayout layoutCouponInfo, ConstraintLayout layoutEmpty,
      ConstraintLayout layoutExpirationCoupon, ConstraintLayout layoutTab,
      ToolbarBinding layoutToolbar, ProgressBar progress, RecyclerView rvProduct,
      TabLayout tabLayoutCategory, TabLayout tabLayoutSubCategory, TextView tvCouponDiscountRate,
      TextView tvCouponName, TextView tvCouponRemainDate, TextView tvEmptyLabel,
      TextView tvExpirationCouponLabel) {
    // The first three arguments go to ViewDataBinding unchanged. The twenty view references after
    // them are stored as given, with no null check beyond the @NonNull annotations.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAction = btnEmptyAction;
    this.btnExpirationCouponAction = btnExpirationCouponAction;
    this.btnTop = btnTop;
    this.dividerTabLayout = dividerTabLayout;
    this.imgCoupon = imgCoupon;
    this.layoutAppBar = layoutAppBar;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutEmpty = layoutEmpty;
    this.layoutExpirationCoupon = layoutExpirationCoupon;
    this.layoutTab = layoutTab;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.rvProduct = rvProduct;
    this.tabLayoutCategory = tabLayoutCategory;
    this.tabLayoutSubCategory = tabLayoutSubCategory;
    this.tvCouponDiscountRate = tvCouponDiscountRate;
    this.tvCouponName = tvCouponName;
    this.tvCouponRemainDate = tvCouponRemainDate;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvExpirationCouponLabel = tvExpirationCouponLabel;
  }

  public abstract void setViewModel(CouponAvailableProductListViewModel viewModel);

  public CouponAvailableProductListViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Forwards a null component. The view should come from coupon_product_list, because the lookup
   * is keyed by that id and the result is cast to this type.
   */
  public static CouponProductListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CouponProductListBinding bind(@NonNull View view,
      Object component) {
    return (CouponProductListBinding)ViewDataBinding.bind(component, view, R.layout.coupon_product_list);
  }

  @NonNull
  public static CouponProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // inflate(inflater, null) picks the (LayoutInflater, Object) overload, since no
    // (LayoutInflater, ViewGroup) form exists, so the layout is inflated with no parent and
    // nothing is attached.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static CouponProductListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With a non-null root and attachToRoot true,
    // LayoutInflater adds the inflated layout to root.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static CouponProductListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CouponProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CouponProductListBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form called with a null root and attachToRoot false.
    return (CouponProductListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.coupon_product_list, null, false, component);
  }
}
