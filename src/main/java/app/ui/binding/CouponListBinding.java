/*
 * Gives typed access to the views of the fragment_my_coupon layout: an empty-state layout with its
 * label and action button, a progress bar and a RecyclerView. Callers either inflate the layout
 * through one of the inflate overloads or attach to an already inflated view with bind. Every
 * overload ends in ViewDataBinding, which builds the concrete subclass whose constructor fills the
 * final view fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class CouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvEmptyLabel;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the rest are the views found in the
   * layout, each stored once in a final field.
   */
  protected CouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, ConstraintLayout layoutEmpty, ProgressBar progress,
      RecyclerView rvCoupon, TextView tvEmptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAction = btnEmptyAction;
    this.layoutEmpty = layoutEmpty;
    this.progress = progress;
    this.rvCoupon = rvCoupon;
    this.tvEmptyLabel = tvEmptyLabel;
  }

  public static CouponListBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, so the two-argument bind below does the lookup.
    return bind(view, null);
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CouponListBinding bind(@NonNull View view, Object component) {
    // The cast assumes the binding built for fragment_my_coupon is this type; any other binding
    // returned here fails with ClassCastException.
    return (CouponListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_coupon);
  }

  @Deprecated
  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_coupon, root,
        attachToRoot, component);
  }

  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CouponListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (CouponListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_coupon, null, false,
        component);
  }
}
