/*
 * Exposes the views of a linear product item layout as public final fields, together with one
 * Item. The views cover tag chips, coupon rows, both price rows, rating, sales count and
 * thumbnail. A subclass must implement setItem, and mItem is protected so that it can hold the
 * value getItem returns. The static inflate and bind factories create or attach the concrete
 * binding for the layout. The short forms forward to the deprecated forms with a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class ProductItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ChipGroup groupTagChip;

  @NonNull
  public final LinearLayout layoutCartCoupon;

  @NonNull
  public final LinearLayout layoutItemCoupon;

  @NonNull
  public final LinearLayoutCompat layoutPriceKrw;

  @NonNull
  public final LinearLayoutCompat layoutPriceUsd;

  @NonNull
  public final ConstraintLayout layoutProductInfo;

  @NonNull
  public final LinearLayoutCompat layoutProductServiceType;

  @NonNull
  public final LinearLayoutCompat layoutRate;

  @NonNull
  public final AppCompatTextView tvPriceUsd;

  @NonNull
  public final AppCompatTextView tvPriceWon;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * Starts null and changes only through subclass code, so getItem returns null until an item has
   * been stored.
   */
  protected Item mItem;

  /**
   * The fourteen view parameters are stored field by field in the same order. Several share a
   * type: four are LinearLayoutCompat and four are AppCompatTextView. Because of this, swapping
   * two of them in a subclass call still compiles but binds the wrong views.
   */
  protected ProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup groupTagChip, LinearLayout layoutCartCoupon, LinearLayout layoutItemCoupon,
      LinearLayoutCompat layoutPriceKrw, LinearLayoutCompat layoutPriceUsd,
      ConstraintLayout layoutProductInfo, LinearLayoutCompat layoutProductServiceType,
      LinearLayoutCompat layoutRate, AppCompatTextView tvPriceUsd,
      AppCompatTextView tvPriceWon, AppCompatTextView tvProductName,
      AppCompatTextView tvRate, TextView tvSalesCount, ThumbnailView viewThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTagChip = groupTagChip;
    this.layoutCartCoupon = layoutCartCoupon;
    this.layoutItemCoupon = layoutItemCoupon;
    this.layoutPriceKrw = layoutPriceKrw;
    this.layoutPriceUsd = layoutPriceUsd;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutProductServiceType = layoutProductServiceType;
    this.layoutRate = layoutRate;
    this.tvPriceUsd = tvPriceUsd;
    this.tvPriceWon = tvPriceWon;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvSalesCount = tvSalesCount;
    this.viewThumb = viewThumb;
  }

  /**
   * Declared abstract, so the concrete subclass decides how the Item reaches mItem and the views.
   */
  public abstract void setItem(Item item);

  public Item getItem() {
    return mItem;
  }

  /**
   * Passing a parent with attachToRoot false gives the root view that parent's layout params
   * without adding the view to the parent.
   */
  @NonNull
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Forwards through inflate(inflater, null), which inflates with no parent view and attachToRoot
   * false.
   */
  @NonNull
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate overloads and bind share id R.layout.item_product_linear. Changing it in one place but not the
    // others makes inflate and bind disagree.
    return ViewDataBinding.<ProductItemBinding2>inflateInternal(inflater, R.layout.item_product_linear, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProductItemBinding2 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ProductItemBinding2>inflateInternal(inflater, R.layout.item_product_linear, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, instead of inflating a new one.
   */
  public static ProductItemBinding2 bind(@NonNull View view) {
    // the default component is looked up, but null is passed on
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductItemBinding2 bind(@NonNull View view, Object component) {
    return (ProductItemBinding2)bind(component, view, R.layout.item_product_linear);
  }
}
