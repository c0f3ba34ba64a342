/*
 * Holds the views of the item_order_dutyfreeshop layout: two text buttons, a container, a label
 * and a message. The static inflate overloads create the views, and the bind overloads attach to
 * views that already exist. Each short overload adds a null component and defers to a deprecated
 * long overload. Only those long overloads reach ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * 결제 안내 Binding 클래스
 */
public abstract class PaymentNoticeBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnChangeDepartureInfo;

  @NonNull
  public final TextView btnOrderCancel;

  @NonNull
  public final LinearLayout layoutPaymentNotice;

  @NonNull
  public final TextView tvNoticeLabel;

  @NonNull
  public final TextView tvNoticeMessage;

  /**
   * Argument order must match the fields. The fourth through eighth arguments become the change
   * button, the cancel button, the container, the label and the message, in that order.
   */
  protected PaymentNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnChangeDepartureInfo,
      TextView btnOrderCancel, LinearLayout layoutPaymentNotice,
      TextView tvNoticeLabel, TextView tvNoticeMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeDepartureInfo = btnChangeDepartureInfo;
    this.btnOrderCancel = btnOrderCancel;
    this.layoutPaymentNotice = layoutPaymentNotice;
    this.tvNoticeLabel = tvNoticeLabel;
    this.tvNoticeMessage = tvNoticeMessage;
  }

  @NonNull
  public static PaymentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        root,
        attachToRoot,
        null
    );
  }

  @NonNull
  @Deprecated
  public static PaymentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Pass attachToRoot true only when root is the intended parent. With false, root only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_order_dutyfreeshop,
        root,
        attachToRoot,
        component
    );
  }

  @NonNull
  public static PaymentNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(
        inflater,
        null
    );
  }

  @NonNull
  @Deprecated
  public static PaymentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(
        inflater,
        R.layout.item_order_dutyfreeshop,
        null,
        false,
        component
    );
  }

  public static PaymentNoticeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(
        view,
        null
    );
  }

  @Deprecated
  public static PaymentNoticeBinding bind(@NonNull View view, Object component) {
    // The cast relies on the view having been inflated from item_order_dutyfreeshop, the same
    // layout id the inflate methods use.
    return (PaymentNoticeBinding) ViewDataBinding.bind(
        component,
        view,
        R.layout.item_order_dutyfreeshop
    );
  }
}
