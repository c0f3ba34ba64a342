/*
 * Exposes typed references to the views of the daily_order layout: a store search button, a
 * divider, an empty-message block, a product area, and total label and count text views. There is
 * no bound variable, so callers fill the views directly. They get an instance from one of the
 * static inflate or bind factories, each of which ends in ViewDataBinding with
 * R.layout.daily_order.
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

public abstract class DailyOrderBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout btnSearchStore;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutEmptyMessage;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final TextView tvDailyOrderProductTitleLabel;

  @NonNull
  public final TextView tvEmptyMessage;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalLabel;

  /**
   * Protected so that instances come through the factories. It only stores the views and forwards
   * the binding component, root view and local field count to ViewDataBinding.
   */
  protected DailyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSearchStore, View divider, LinearLayout layoutEmptyMessage,
      ConstraintLayout layoutProduct, TextView tvDailyOrderProductTitleLabel,
      TextView tvEmptyMessage, TextView tvTotalCount, TextView tvTotalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchStore = btnSearchStore;
    this.divider = divider;
    this.layoutEmptyMessage = layoutEmptyMessage;
    this.layoutProduct = layoutProduct;
    this.tvDailyOrderProductTitleLabel = tvDailyOrderProductTitleLabel;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalLabel = tvTotalLabel;
  }

  @NonNull
  public static DailyOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static DailyOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, a non-null root still supplies layout params for the inflated
    // root view, but the view is not added to it.
    return (DailyOrderBinding) inflateInternal(inflater, R.layout.daily_order, root, attachToRoot, component);
  }

  @NonNull
  public static DailyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static DailyOrderBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (DailyOrderBinding) inflateInternal(inflater, R.layout.daily_order,null, false, component);
  }

  public static DailyOrderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds an existing view with a null component instead of inflating one. The view must be the
    // root of a daily_order layout for the cast to hold.
    return bind(view, null);
  }

  @Deprecated
  public static DailyOrderBinding bind(@NonNull View view, Object component) {
    return (DailyOrderBinding)bind(component, view, R.layout.daily_order);
  }
}
