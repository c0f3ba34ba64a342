/*
 * Gives typed access to the item_my_coupon layout: a text button and a nested binding for an
 * included coupon-info layout. The factories inflate or bind that layout and cast the library's
 * result to this class, with the short overloads forwarding a null component to the deprecated
 * ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class CouponBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnMoveProductPage;

  /**
   * Nested binding for an included layout, so its views are reached through this field rather than
   * directly on this class.
   */
  @NonNull
  public final CouponInfoBinding layoutCoupon;

  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnMoveProductPage, CouponInfoBinding layoutCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMoveProductPage = btnMoveProductPage;
    this.layoutCoupon = layoutCoupon;
  }

  public static CouponBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CouponBinding bind(@NonNull View view, Object component) {
    return (CouponBinding)ViewDataBinding.bind(component, view, R.layout.item_my_coupon);
  }

  @Deprecated
  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_coupon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: it forwards to the two-argument overload, which calls inflateInternal
   * with a null root and attachToRoot false, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CouponBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (CouponBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_my_coupon, null, false, component);
  }
}
