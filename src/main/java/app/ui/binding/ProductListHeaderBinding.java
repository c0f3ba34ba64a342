/*
 * Holds typed references to the views of the item_product_order_header layout: product count
 * texts, an exchange rate row, and the filter, order and sold-out controls with their labels and
 * icons. Instances come from binding an existing view or inflating the layout. Overloads without a
 * component pass null to deprecated overloads, which give the layout id to ViewDataBinding to
 * build the concrete subclass that fills the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Abstract because a concrete subclass for this layout supplies the binding logic; callers only
 * read the final view fields.
 */
public abstract class ProductListHeaderBinding extends ViewDataBinding {
  /**
   * btnFilter, btnOrder and btnSoldOutFilter are container layouts, not Button views, so click
   * handling is set on the whole container.
   */
  @NonNull
  public final ConstraintLayout btnFilter;

  @NonNull
  public final LinearLayoutCompat btnOrder;

  @NonNull
  public final AppCompatImageView btnSoldOutCheck;

  @NonNull
  public final LinearLayoutCompat btnSoldOutFilter;

  @NonNull
  public final AppCompatImageView imgDownArrow;

  @NonNull
  public final AppCompatImageView imgFilter;

  @NonNull
  public final LinearLayoutCompat layoutExchangeRate;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final AppCompatTextView tvFilter;

  @NonNull
  public final AppCompatTextView tvFilterCount;

  @NonNull
  public final AppCompatTextView tvOrder;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductCountLabel;

  @NonNull
  public final AppCompatTextView tvSoldOut;

  /**
   * Several arguments share a type (five AppCompatTextView, three LinearLayoutCompat), so the
   * order must match the field order or views of the same type are silently swapped.
   */
  protected ProductListHeaderBinding(Object component, View root, int fieldCount, ConstraintLayout btnFilter, LinearLayoutCompat btnOrder, AppCompatImageView btnSoldOutCheck, LinearLayoutCompat btnSoldOutFilter, AppCompatImageView imgDownArrow, AppCompatImageView imgFilter, LinearLayoutCompat layoutExchangeRate, TextView tvExchangeRate, AppCompatTextView tvFilter, AppCompatTextView tvFilterCount, AppCompatTextView tvOrder, TextView tvProductCount, TextView tvProductCountLabel, AppCompatTextView tvSoldOut) {
    super(component, root, fieldCount);
    this.btnFilter = btnFilter;
    this.btnOrder = btnOrder;
    this.btnSoldOutCheck = btnSoldOutCheck;
    this.btnSoldOutFilter = btnSoldOutFilter;
    this.imgDownArrow = imgDownArrow;
    this.imgFilter = imgFilter;
    this.layoutExchangeRate = layoutExchangeRate;
    this.tvExchangeRate = tvExchangeRate;
    this.tvFilter = tvFilter;
    this.tvFilterCount = tvFilterCount;
    this.tvOrder = tvOrder;
    this.tvProductCount = tvProductCount;
    this.tvProductCountLabel = tvProductCountLabel;
    this.tvSoldOut = tvSoldOut;
  }

  /**
   * The looked-up default component is not passed on; null reaches the two-argument overload.
   */
  public static ProductListHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ProductListHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ProductListHeaderBinding bind(@NonNull View view, Object component) {
    // The cast raises ClassCastException if the view's binding is of another class.
    return (ProductListHeaderBinding) ViewDataBinding.bind(component, view, R.layout.item_product_order_header);
  }

  @Deprecated
  @NonNull
  public static ProductListHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true the new root is added to parent; otherwise parent only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_order_header, parent, attachToParent, component);
  }

  @NonNull
  public static ProductListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root keeps no parent layout parameters.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductListHeaderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_order_header, null, false, component);
  }
}
