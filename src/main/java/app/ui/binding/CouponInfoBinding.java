/*
 * Holds typed references to the views of R.layout.layout_coupon and creates instances either by
 * binding a view that already exists or by inflating that layout. Every static factory ends in
 * ViewDataBinding's bind or inflateInternal with that layout id, and casts the result to this
 * type. The concrete subclass that comes back supplies the views to the protected constructor.
 * Each field is final and set once in the constructor, so callers read the views directly after
 * creation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Abstract, so instances come only from the factory methods below, which return the subclass that
 * ViewDataBinding builds for R.layout.layout_coupon.
 */
public abstract class CouponInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotice;

  @NonNull
  public final ConstraintLayout layoutCouponInfo;

  @NonNull
  public final LinearLayout layoutFirstServedCouponInfo;

  @NonNull
  public final ConstraintLayout layoutNotice;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final TextView tvCouponAvailableCount;

  @NonNull
  public final TextView tvCouponMaximumSalePrice;

  @NonNull
  public final TextView tvCouponMemo;

  @NonNull
  public final TextView tvCouponMinimumPrice;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponUseDate;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvFirstServedCouponCount;

  @NonNull
  public final TextView tvFirstServedCouponCountPostfix;

  @NonNull
  public final TextView tvFirstServedCouponCountPrefix;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final View viewShadowEnd;

  @NonNull
  public final View viewShadowStart;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding. The view arguments are stored exactly as
   * passed, so a subclass must supply them in this parameter order or fields end up holding the
   * wrong views.
   */
  protected CouponInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNotice, ConstraintLayout layoutCouponInfo,
      LinearLayout layoutFirstServedCouponInfo, ConstraintLayout layoutNotice, RecyclerView rvTag,
      TextView tvCouponAvailableCount, TextView tvCouponMaximumSalePrice, TextView tvCouponMemo,
      TextView tvCouponMinimumPrice, TextView tvCouponTitle, TextView tvCouponUseDate,
      TextView tvCouponValue, TextView tvFirstServedCouponCount,
      TextView tvFirstServedCouponCountPostfix, TextView tvFirstServedCouponCountPrefix,
      TextView tvNotice, View viewShadowEnd, View viewShadowStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotice = imgNotice;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutFirstServedCouponInfo = layoutFirstServedCouponInfo;
    this.layoutNotice = layoutNotice;
    this.rvTag = rvTag;
    this.tvCouponAvailableCount = tvCouponAvailableCount;
    this.tvCouponMaximumSalePrice = tvCouponMaximumSalePrice;
    this.tvCouponMemo = tvCouponMemo;
    this.tvCouponMinimumPrice = tvCouponMinimumPrice;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponUseDate = tvCouponUseDate;
    this.tvCouponValue = tvCouponValue;
    this.tvFirstServedCouponCount = tvFirstServedCouponCount;
    this.tvFirstServedCouponCountPostfix = tvFirstServedCouponCountPostfix;
    this.tvFirstServedCouponCountPrefix = tvFirstServedCouponCountPrefix;
    this.tvNotice = tvNotice;
    this.viewShadowEnd = viewShadowEnd;
    this.viewShadowStart = viewShadowStart;
  }

  /**
   * Delegates with a null component. The value returned by getDefaultComponent is discarded.
   */
  public static CouponInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CouponInfoBinding bind(@NonNull View view, Object component) {
    // The cast throws ClassCastException if the binding returned for this view is not a
    // CouponInfoBinding.
    return (CouponInfoBinding)bind(component, view, R.layout.layout_coupon);
  }

  @Deprecated
  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only lends layout parameters, and the caller must add the
    // returned root view itself.
    return (CouponInfoBinding)inflateInternal(inflater, R.layout.layout_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CouponInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent is given, so the inflated root gets no layout parameters until it is added to one.
    return (CouponInfoBinding)inflateInternal(inflater, R.layout.layout_coupon, null, false, component);
  }
}
