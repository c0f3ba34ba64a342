/*
 * Exposes the views of one R.layout.item_cu_order_history row: a date text, a detail button text,
 * a nested RecyclerView for the order's products, two dividers and the container. It declares no
 * binding variables, so callers fill these views directly through the public fields. The inflate
 * overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, all with that one layout id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

public abstract class OrderHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoOrderDetail;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  /**
   * A list nested inside each row; it shows nothing until the caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView rvOrderHistoryProduct;

  @NonNull
  public final TextView tvDate;

  protected OrderHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    TextView btnGoOrderDetail, ConstraintLayout container, View divider, View dividerBottom,
                                    RecyclerView rvOrderHistoryProduct, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoOrderDetail = btnGoOrderDetail;
    this.container = container;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.rvOrderHistoryProduct = rvOrderHistoryProduct;
    this.tvDate = tvDate;
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component's result is unused; the call continues with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                Object component) {
    // Null parent and false attachToParent give a detached root.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // For list rows, pass the parent RecyclerView as container with attachToParent false, since
    // RecyclerView attaches item views itself.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static OrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                                ViewGroup container, boolean attachToParent, Object component) {
    // Inflates R.layout.item_cu_order_history; container, when given, supplies layout parameters
    // even if the root is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cu_order_history, container, attachToParent, component);
  }

  public static OrderHistoryItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OrderHistoryItemBinding bind(@NonNull View view, Object component) {
    // The cast relies on ViewDataBinding.bind building a binding for
    // R.layout.item_cu_order_history from this view.
    return (OrderHistoryItemBinding)ViewDataBinding.bind(component, view, R.layout.item_cu_order_history);
  }
}
