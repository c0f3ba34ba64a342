/*
 * Holds typed references to the views of the item_cart_header layout and offers static ways to get
 * them, either by binding a view already inflated from that layout or by inflating the layout
 * anew. Each entry point without a component argument passes null to a deprecated overload that
 * takes an explicit component. That overload hands the layout id to ViewDataBinding, which creates
 * the concrete subclass and fills every final field through the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

/**
 * Abstract because ViewDataBinding leaves executeBindings and the rest of the binding logic to a
 * concrete subclass for this layout; callers only read the public final view fields, each assigned
 * once in the constructor and marked non-null.
 */
public abstract class CartCouponFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAllSelect;

  @NonNull
  public final ConstraintLayout btnCoupon;

  @NonNull
  public final AppCompatImageView btnFilter;

  @NonNull
  public final TextView btnPurchaseUnavailableDelete;

  @NonNull
  public final AppCompatImageView btnReservedHelp;

  @NonNull
  public final TextView btnSelectDelete;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerCouponFilter;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final AppCompatImageView imgCouponDownload;

  @NonNull
  public final AppCompatImageView imgDashLine;

  @NonNull
  public final ConstraintLayout layoutCouponFilter;

  @NonNull
  public final LinearLayout layoutReservedDate;

  @NonNull
  public final ConstraintLayout layoutSelect;

  @NonNull
  public final RecyclerView rvCouponFilter;

  @NonNull
  public final TextView tvAllSelectLabel;

  @NonNull
  public final TextView tvCartCouponLabel;

  @NonNull
  public final TextView tvCouponDownloadLabel;

  @NonNull
  public final TextView tvReservedDate;

  @NonNull
  public final TextView tvSelectedItemCount;

  @NonNull
  public final View viewGradientBackground;

  /**
   * Stores each view unchanged in the field of the same name; many arguments share a type
   * (TextView, AppCompatImageView, ConstraintLayout), so a swapped argument order would compile
   * and silently point, say, tvReservedDate at the selected-count view.
   */
  protected CartCouponFilterBinding(Object component, View root, int fieldCount, ImageView btnAllSelect, ConstraintLayout btnCoupon, AppCompatImageView btnFilter, TextView btnPurchaseUnavailableDelete, AppCompatImageView btnReservedHelp, TextView btnSelectDelete, View divider, View dividerCouponFilter, AppCompatImageView imgCoupon, AppCompatImageView imgCouponDownload, AppCompatImageView imgDashLine, ConstraintLayout layoutCouponFilter, LinearLayout layoutReservedDate, ConstraintLayout layoutSelect, RecyclerView rvCouponFilter, TextView tvAllSelectLabel, TextView tvCartCouponLabel, TextView tvCouponDownloadLabel, TextView tvReservedDate, TextView tvSelectedItemCount, View viewGradientBackground) {
    super(component, root, fieldCount);
    this.btnAllSelect = btnAllSelect;
    this.btnCoupon = btnCoupon;
    this.btnFilter = btnFilter;
    this.btnPurchaseUnavailableDelete = btnPurchaseUnavailableDelete;
    this.btnReservedHelp = btnReservedHelp;
    this.btnSelectDelete = btnSelectDelete;
    this.divider = divider;
    this.dividerCouponFilter = dividerCouponFilter;
    this.imgCoupon = imgCoupon;
    this.imgCouponDownload = imgCouponDownload;
    this.imgDashLine = imgDashLine;
    this.layoutCouponFilter = layoutCouponFilter;
    this.layoutReservedDate = layoutReservedDate;
    this.layoutSelect = layoutSelect;
    this.rvCouponFilter = rvCouponFilter;
    this.tvAllSelectLabel = tvAllSelectLabel;
    this.tvCartCouponLabel = tvCartCouponLabel;
    this.tvCouponDownloadLabel = tvCouponDownloadLabel;
    this.tvReservedDate = tvReservedDate;
    this.tvSelectedItemCount = tvSelectedItemCount;
    this.viewGradientBackground = viewGradientBackground;
  }

  /**
   * Binds a view already inflated from item_cart_header; the default component is looked up, but
   * null is what reaches the two-argument overload.
   */
  public static CartCouponFilterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToParent true the inflated root is added to parent, otherwise parent only supplies
   * the layout parameters for the root.
   */
  @NonNull
  public static CartCouponFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static CartCouponFilterBinding bind(@NonNull View view, Object component) {
    // The result is cast to this type, so a binding of any other class raises ClassCastException.
    return (CartCouponFilterBinding) ViewDataBinding.bind(component, view, R.layout.item_cart_header);
  }

  @Deprecated
  @NonNull
  public static CartCouponFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal is generic over the binding type, so no cast is needed here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_header, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not applied until the caller
   * adds it to a container.
   */
  @NonNull
  public static CartCouponFilterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CartCouponFilterBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_header, null, false, component);
  }
}
