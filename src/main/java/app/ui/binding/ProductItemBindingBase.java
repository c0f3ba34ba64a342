/*
 * Abstract binding for the item_product_grid_horizontal layout. It holds final references to the
 * product card's views and an Item whose setter is left to a concrete subclass. The static bind
 * and inflate overloads without a component call DataBindingUtil.getDefaultComponent() and forward
 * with a null component to the deprecated overloads, which pass the fixed layout id to
 * ViewDataBinding and cast the result to this type. getItem only returns the protected field, so
 * it reflects whatever the subclass's setItem stored.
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

public abstract class ProductItemBindingBase extends ViewDataBinding {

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
  public final TextView tvSalesCount;

  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * Null until a subclass's setItem assigns it; getItem hands this same reference back.
   */
  protected Item item;

  /**
   * The concrete subclass passes the views in this exact order, and they are stored as given;
   * swapping two arguments of the same type, such as the price text views, would bind the wrong
   * view without any error.
   */
  protected ProductItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup groupTagChip, LinearLayout layoutCartCoupon, LinearLayout layoutItemCoupon,
      LinearLayoutCompat layoutPriceKrw, LinearLayoutCompat layoutPriceUsd,
      ConstraintLayout layoutProductInfo, LinearLayoutCompat layoutProductServiceType,
      LinearLayoutCompat layoutRate, AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon,
      AppCompatTextView tvProductName, TextView tvSalesCount, ThumbnailView viewThumb) {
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
    this.tvSalesCount = tvSalesCount;
    this.viewThumb = viewThumb;
  }

  /**
   * Abstract, so how an Item reaches the views is defined only by the concrete subclass.
   */
  public abstract void setItem(Item item);

  public Item getItem() {
    return item;
  }

  public static ProductItemBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Equivalent to bind(view, null); the fetched default component is not used.
    return bind(view, null);
  }

  @Deprecated
  public static ProductItemBindingBase bind(@NonNull View view, Object component) {
    // Binds a view tree already inflated from item_product_grid_horizontal; the cast assumes its
    // binding extends this base.
    return (ProductItemBindingBase)ViewDataBinding.bind(component, view, R.layout.item_product_grid_horizontal);
  }

  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned.
    return (ProductItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_grid_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductItemBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return (ProductItemBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_grid_horizontal, null, false, component);
  }
}
