/*
 * Gives typed, final references to fifteen views of the item_payment layout. Among them are copy
 * and detail buttons, three dividers, payer and payment header containers, friend name labels, a
 * date text and a RecyclerView. The public inflate and bind methods forward a null component to
 * deprecated overloads, which pass the layout id to ViewDataBinding to inflate or bind the views
 * and yield the binding holding them.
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

public abstract class OrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCopy;

  @NonNull
  public final LinearLayout btnOrderDetail;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final LinearLayout layoutGiftShare;

  @NonNull
  public final ConstraintLayout layoutPayer;

  @NonNull
  public final ConstraintLayout layoutPaymentHeader;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager, so the
   * list shows nothing until a caller does.
   */
  @NonNull
  public final RecyclerView rvOrderHistory;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFriendRealName;

  @NonNull
  public final TextView tvFriendRealNameLabel;

  @NonNull
  public final TextView tvPaymentHeaderTitle;

  @NonNull
  public final TextView tvPaymentHeaderValue;

  /**
   * Arguments bind to fields by position, and many share a type: three Views, five TextViews, two
   * AppCompatImageViews, two ConstraintLayouts and two LinearLayouts. A swapped pair of the same
   * type compiles but points a field at the wrong view.
   */
  protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCopy, LinearLayout btnOrderDetail, View divider, View divider1,
      View dividerBottom, AppCompatImageView imgIcon, LinearLayout layoutGiftShare,
      ConstraintLayout layoutPayer, ConstraintLayout layoutPaymentHeader,
      RecyclerView rvOrderHistory, TextView tvDate, TextView tvFriendRealName,
      TextView tvFriendRealNameLabel, TextView tvPaymentHeaderTitle, TextView tvPaymentHeaderValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnOrderDetail = btnOrderDetail;
    this.divider = divider;
    this.divider1 = divider1;
    this.dividerBottom = dividerBottom;
    this.imgIcon = imgIcon;
    this.layoutGiftShare = layoutGiftShare;
    this.layoutPayer = layoutPayer;
    this.layoutPaymentHeader = layoutPaymentHeader;
    this.rvOrderHistory = rvOrderHistory;
    this.tvDate = tvDate;
    this.tvFriendRealName = tvFriendRealName;
    this.tvFriendRealNameLabel = tvFriendRealNameLabel;
    this.tvPaymentHeaderTitle = tvPaymentHeaderTitle;
    this.tvPaymentHeaderValue = tvPaymentHeaderValue;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes a null root and false for attachToRoot. The returned root view is not attached, and
   * layout_ attributes on the layout's root are not resolved against a parent.
   */
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static OrderDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OrderDetailBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
  }

  /**
   * The non-deprecated inflate(inflater) reaches this overload with a null component.
   */
  @Deprecated
  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<OrderDetailBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
  }

  @Deprecated
  public static OrderDetailBinding bind(@NonNull View view, Object component) {
    return (OrderDetailBinding)bind(component, view, R.layout.item_payment);
  }
}
