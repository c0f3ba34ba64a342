/*
 * Holds typed references to four views of the item_order_total_cancel layout: the TextView
 * btnTotalCancel, the LinearLayout layoutPaymentNotice, and two text views, tvNoticeLabel and
 * tvNoticeMessage. A caller gets an instance by inflating that layout or by binding a view already
 * inflated from it. Every factory ends in a ViewDataBinding call that carries this layout id. The
 * non-deprecated overloads pass a null binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class PaymentNoticeBinding4 extends ViewDataBinding {

  @NonNull public final TextView btnTotalCancel;

  @NonNull public final LinearLayout layoutPaymentNotice;

  @NonNull public final TextView tvNoticeLabel;

  @NonNull public final TextView tvNoticeMessage;

  /**
   * Stores the views in the order they are given, so callers must pass them in the declared
   * parameter order; several share the TextView type, so a swap would still compile.
   */
  protected PaymentNoticeBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTotalCancel, LinearLayout layoutPaymentNotice, TextView tvNoticeLabel,
      TextView tvNoticeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTotalCancel = btnTotalCancel;
    this.layoutPaymentNotice = layoutPaymentNotice;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  public static PaymentNoticeBinding4 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component; the deprecated overload below does the binding.
    return bind(view, null);
  }

  @NonNull
  public static PaymentNoticeBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // With a container and attachToParent false, the container only lends layout parameters; with
    // attachToParent true the root is added to it.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static PaymentNoticeBinding4 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PaymentNoticeBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_total_cancel);
  }

  @Deprecated
  @NonNull
  public static PaymentNoticeBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (PaymentNoticeBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_total_cancel, container, attachToParent, component);
  }

  @NonNull
  public static PaymentNoticeBinding4 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment, through the two-argument deprecated overload.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PaymentNoticeBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PaymentNoticeBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_total_cancel, null, false, component);
  }
}
