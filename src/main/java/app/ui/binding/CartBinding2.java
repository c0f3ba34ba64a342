/*
 * Exposes the nineteen views of the fragment_cart layout as final fields, among them the rvCart
 * RecyclerView, coupon and order buttons, an empty-state block, a bottom button bar and a
 * sale-price text. Instances come from the static bind and inflate factories. Each of these ends
 * in the base-class bind or inflateInternal with R.layout.fragment_cart, so every instance
 * produced here describes that one layout. The chains run from inflate(inflater) to
 * inflate(inflater, component) with null, and from inflate(inflater, root, attach) to the
 * four-argument overload.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class CartBinding2 extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout btnCoupon;

  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final LinearLayoutCompat btnOrder;

  /**
   * Typed as plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final AppCompatImageView imgCouponDownload;

  @NonNull
  public final AppCompatImageView imgDashLine;

  @NonNull
  public final AppCompatImageView imgOrder;

  @NonNull
  public final ConstraintLayout layoutBottomButton;

  @NonNull
  public final LinearLayout layoutCouponFilterInfo;

  @NonNull
  public final LinearLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutSaleText;

  /**
   * This field is a ConstraintLayout, not a ProgressBar, so progress-specific methods cannot be
   * called on it.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final TextView tvCouponDownloadLabel;

  @NonNull
  public final TextView tvEmptyLabel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Parameters must arrive in exactly this order. Several share a type, such as the four
   * ConstraintLayouts, so swapping two of them still compiles and wires the wrong view to a field.
   */
  protected CartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnCoupon, TextView btnEmptyAction, LinearLayoutCompat btnOrder,
      View dividerBottom, AppCompatImageView imgCoupon, AppCompatImageView imgCouponDownload,
      AppCompatImageView imgDashLine, AppCompatImageView imgOrder,
      ConstraintLayout layoutBottomButton, LinearLayout layoutCouponFilterInfo,
      LinearLayout layoutCover, ConstraintLayout layoutEmpty, LinearLayout layoutSaleText,
      ConstraintLayout progress, RecyclerView rvCart, TextView tvCouponDownloadLabel,
      TextView tvEmptyLabel, TextView tvOrder, TextView tvSalePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoupon = btnCoupon;
    this.btnEmptyAction = btnEmptyAction;
    this.btnOrder = btnOrder;
    this.dividerBottom = dividerBottom;
    this.imgCoupon = imgCoupon;
    this.imgCouponDownload = imgCouponDownload;
    this.imgDashLine = imgDashLine;
    this.imgOrder = imgOrder;
    this.layoutBottomButton = layoutBottomButton;
    this.layoutCouponFilterInfo = layoutCouponFilterInfo;
    this.layoutCover = layoutCover;
    this.layoutEmpty = layoutEmpty;
    this.layoutSaleText = layoutSaleText;
    this.progress = progress;
    this.rvCart = rvCart;
    this.tvCouponDownloadLabel = tvCouponDownloadLabel;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvOrder = tvOrder;
    this.tvSalePrice = tvSalePrice;
  }

  public static CartBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CartBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Ends in inflateInternal with a null parent and attachToRoot false, so the returned root is
    // not attached anywhere and its layout params are not resolved against any parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static CartBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CartBinding2 bind(@NonNull View view, Object component) {
    // Binds an existing view tree, which must have been inflated from fragment_cart, and casts the
    // result to CartBinding2.
    return (CartBinding2)bind(component, view, R.layout.fragment_cart);
  }

  @Deprecated
  @NonNull
  public static CartBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CartBinding2)inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CartBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    return (CartBinding2)inflateInternal(inflater, R.layout.fragment_cart, null, false, component);
  }
}
