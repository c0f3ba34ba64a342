/*
 * Binds R.layout.item_cart_footer; the layout id, not the class name, decides which XML these
 * fields come from. The views cover an amount with its label and a USD line, a coupon row, a
 * duty-free notice row and a two-option eco bag choice. There are no layout variables, so callers
 * set text and selection state on the fields themselves. Bind and inflate both hand off to
 * ViewDataBinding for that layout id, and the protected constructor stores the seventeen views
 * once.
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
import shaker.bar.com.R;

public abstract class PaymentInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnEcoBag;

  /**
   * This is the second option of the eco bag choice; its tap target is this LinearLayout, while
   * radioNoneEcoBag holds its indicator image.
   */
  @NonNull
  public final LinearLayout btnNoneEcoBag;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView imgCoupon;

  @NonNull
  public final ConstraintLayout layoutCouponInfo;

  @NonNull
  public final LinearLayout layoutDutyfreeshopNotice;

  @NonNull
  public final LinearLayout layoutEcoBag;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  /**
   * A plain LinearLayout, not a RadioGroup, so nothing here makes the two options mutually
   * exclusive; whoever handles the taps must keep just one selected.
   */
  @NonNull
  public final LinearLayout layoutRadioGroup;

  /**
   * An ImageView, not a RadioButton, so it has no checked state. Selection shows only when the
   * caller changes its image or state.
   */
  @NonNull
  public final ImageView radioEcoBag;

  @NonNull
  public final ImageView radioNoneEcoBag;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvAmountUsdConvert;

  @NonNull
  public final TextView tvCouponInfoLabel;

  @NonNull
  public final TextView tvDutyfreeshopNotice;

  /**
   * The seventeen view parameters follow the field declaration order, and localFieldCount is
   * passed up to ViewDataBinding.
   */
  protected PaymentInfoBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout btnEcoBag, LinearLayout btnNoneEcoBag, View divider1, View divider2, AppCompatImageView imgCoupon, ConstraintLayout layoutCouponInfo, LinearLayout layoutDutyfreeshopNotice, LinearLayout layoutEcoBag, LinearLayout layoutPaymentInfo, LinearLayout layoutRadioGroup, ImageView radioEcoBag, ImageView radioNoneEcoBag, TextView tvAmount, TextView tvAmountLabel, TextView tvAmountUsdConvert, TextView tvCouponInfoLabel, TextView tvDutyfreeshopNotice) {
    super(bindingComponent, root, localFieldCount);
    this.btnEcoBag = btnEcoBag;
    this.btnNoneEcoBag = btnNoneEcoBag;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.imgCoupon = imgCoupon;
    this.layoutCouponInfo = layoutCouponInfo;
    this.layoutDutyfreeshopNotice = layoutDutyfreeshopNotice;
    this.layoutEcoBag = layoutEcoBag;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutRadioGroup = layoutRadioGroup;
    this.radioEcoBag = radioEcoBag;
    this.radioNoneEcoBag = radioNoneEcoBag;
    this.tvAmount = tvAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvAmountUsdConvert = tvAmountUsdConvert;
    this.tvCouponInfoLabel = tvCouponInfoLabel;
    this.tvDutyfreeshopNotice = tvDutyfreeshopNotice;
  }

  @Deprecated
  public static PaymentInfoBinding bind(@NonNull View view, Object bindingComponent) {
    // The bindingComponent argument goes to ViewDataBinding unchanged.
    return (PaymentInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_cart_footer);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static PaymentInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // When attachToParent is false, parent only supplies layout parameters and the caller must add
    // the root itself.
    return (PaymentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_footer, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static PaymentInfoBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // Inflates with a null parent and attachToParent false, so the root has no layout parameters
    // from a parent.
    return (PaymentInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_cart_footer, null, false, bindingComponent);
  }
}
