/*
 * Exposes the views of the item_order_full_refund layout: a button-like text view, a container and
 * two notice text views. Static factories build the binding by inflating that layout or by
 * wrapping an existing view from it. Every public factory passes a null component down to a
 * deprecated overload, which asks ViewDataBinding for the binding of this layout id and casts it.
 * The fields are final, so one binding instance always points at the same views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import shaker.bar.com.R;

public abstract class PaymentNoticeBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView btnFullRefund;

  @NonNull
  public final LinearLayout layoutPaymentNotice;

  @NonNull
  public final TextView tvNoticeLabel;

  @NonNull
  public final TextView tvNoticeMessage;

  /**
   * Parameters are positional and three are TextView, so their order must match the field order or
   * labels and messages end up swapped without a compile error.
   */
  protected PaymentNoticeBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFullRefund, LinearLayout layoutPaymentNotice, TextView tvNoticeLabel,
      TextView tvNoticeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFullRefund = btnFullRefund;
    this.layoutPaymentNotice = layoutPaymentNotice;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  /**
   * When attachToParent is true the inflated root is added to parent, but the binding still refers
   * to the layout root.
   */
  @NonNull
  public static PaymentNoticeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Uses a null parent and does not attach, which leaves adding the root view to the caller.
   */
  @NonNull
  public static PaymentNoticeBinding2 inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PaymentNoticeBinding2 bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static PaymentNoticeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here decides what gets inflated, and the cast requires that layout to
    // produce this binding type.
    return (PaymentNoticeBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_order_full_refund, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static PaymentNoticeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PaymentNoticeBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_order_full_refund, null, false, component);
  }

  @Deprecated
  public static PaymentNoticeBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the inherited three-argument static bind; the view must have been inflated from
    // item_order_full_refund or the cast will not hold.
    return (PaymentNoticeBinding2)bind(component, view, R.layout.item_order_full_refund);
  }
}
