/*
 * Gives typed access to the item_order_detail layout: an order status label, a block of buttons
 * including cancel and an option button, a call-seller area, and a nested
 * ProductOrderDetailBinding for the order contents. The bind and inflate overloads all route
 * through ViewDataBinding with that layout id, which constructs the concrete subclass and passes
 * in every view below.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class OrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCallSeller;

  @NonNull
  public final TextView btnInfoLabel;

  @NonNull
  public final TextView btnOption;

  @NonNull
  public final TextView btnOrderCancel;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutCallSeller;

  /**
   * Unlike the other fields this holds a whole binding rather than a view, so the nested layout's
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ProductOrderDetailBinding layoutOrder;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Receives the views in the same order as the fields; swapping two arguments of the same type,
   * such as the run of TextViews, would compile but wire the wrong views.
   */
  protected OrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCallSeller, TextView btnInfoLabel, TextView btnOption, TextView btnOrderCancel,
      ConstraintLayout layoutButton, ConstraintLayout layoutCallSeller,
      ProductOrderDetailBinding layoutOrder, TextView tvOrderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallSeller = btnCallSeller;
    this.btnInfoLabel = btnInfoLabel;
    this.btnOption = btnOption;
    this.btnOrderCancel = btnOrderCancel;
    this.layoutButton = layoutButton;
    this.layoutCallSeller = layoutCallSeller;
    this.layoutOrder = layoutOrder;
    this.tvOrderStatus = tvOrderStatus;
  }

  public static OrderStatusBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static OrderStatusBinding bind(@NonNull View view, Object component) {
    return (OrderStatusBinding) ViewDataBinding.bind(component, view, R.layout.item_order_detail);
  }

  @Deprecated
  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is given and attachToRoot is false, root only supplies layout params; when true,
    // the inflated view is added to root.
    return (OrderStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail, root,
        attachToRoot, component);
  }

  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OrderStatusBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (OrderStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_detail, null, false,
        component);
  }
}
