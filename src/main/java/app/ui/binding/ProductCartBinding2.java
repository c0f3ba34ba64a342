/*
 * Holds typed references to the views of the activity_pickup_date_reservation layout: item
 * summary, cart, notice, reservation button, progress bar, a nested ToolbarBinding and a
 * CalendarView. Static inflate overloads build it from that layout and bind overloads wrap an
 * existing view; the forms without a component call DataBindingUtil.getDefaultComponent and pass a
 * null component to the deprecated forms, which hand the fixed layout id to ViewDataBinding. A
 * concrete subclass supplies every view through the protected constructor, and no data variables
 * are declared here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.calendar.CalendarView;
import shaker.bar.com.R;

public abstract class ProductCartBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView buttonReservation;

  @NonNull
  public final ImageView imgItemThumb;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final LinearLayout layoutCart;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final ProgressBar progress;

  /**
   * A nested binding for the included toolbar; its widgets are reached through its own fields, not
   * found directly on this root.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCartDate;

  @NonNull
  public final TextView tvCartItemName;

  @NonNull
  public final TextView tvCartTitle;

  @NonNull
  public final TextView tvItemDiscount;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvNoticeContent;

  @NonNull
  public final TextView tvNoticeTitle;

  /**
   * Typed as the app's own CalendarView, so callers get that class's methods without casting.
   */
  @NonNull
  public final CalendarView viewCalendar;

  /**
   * Seventeen views are taken in a fixed parameter order; a subclass must pass them in exactly
   * this order because several share the same type and a swap would compile.
   */
  protected ProductCartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonReservation, ImageView imgItemThumb, LinearLayout layoutButton,
      LinearLayout layoutCart, LinearLayout layoutItem, LinearLayout layoutNotice,
      ProgressBar progress, ToolbarBinding toolbar, TextView tvCartDate, TextView tvCartItemName,
      TextView tvCartTitle, TextView tvItemDiscount, TextView tvItemName, TextView tvItemPrice,
      TextView tvNoticeContent, TextView tvNoticeTitle, CalendarView viewCalendar) {
    // ViewDataBinding receives the component, root and local field count before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReservation = buttonReservation;
    this.imgItemThumb = imgItemThumb;
    this.layoutButton = layoutButton;
    this.layoutCart = layoutCart;
    this.layoutItem = layoutItem;
    this.layoutNotice = layoutNotice;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tvCartDate = tvCartDate;
    this.tvCartItemName = tvCartItemName;
    this.tvCartTitle = tvCartTitle;
    this.tvItemDiscount = tvItemDiscount;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvNoticeContent = tvNoticeContent;
    this.tvNoticeTitle = tvNoticeTitle;
    this.viewCalendar = viewCalendar;
  }

  @NonNull
  public static ProductCartBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates without a parent, so the screen root is neither attached nor given container layout
    // params.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProductCartBinding2 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The layout id is fixed, so every binding made here wraps activity_pickup_date_reservation.
    return ViewDataBinding.<ProductCartBinding2>inflateInternal(inflater, R.layout.activity_pickup_date_reservation, null, false, component);
  }

  @NonNull
  public static ProductCartBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Hands the parent and attach flag through unchanged, with a null component, to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProductCartBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<ProductCartBinding2>inflateInternal(inflater, R.layout.activity_pickup_date_reservation, root, attachToRoot, component);
  }

  public static ProductCartBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Wraps a view inflated elsewhere instead of inflating the layout again.
    return bind(view, null);
  }

  @Deprecated
  public static ProductCartBinding2 bind(@NonNull View view, Object component) {
    // The cast expects a view from activity_pickup_date_reservation, the layout used by the
    // inflate overloads.
    return (ProductCartBinding2) ViewDataBinding.bind(component, view, R.layout.activity_pickup_date_reservation);
  }
}
