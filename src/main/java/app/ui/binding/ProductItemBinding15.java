/*
 * Binds the views of one product_item layout to an Item model: a thumbnail, the name, two price
 * rows, a rating with its count, a sales count, tag chips, coupon rows and a service type row. The
 * Item is pushed in through the abstract setItem, so the concrete subclass decides which views
 * change and how, while getItem only reads the stored field back. Instances are created by the
 * static inflate and bind factories, all of which go through ViewDataBinding with
 * R.layout.product_item. The protected constructor only stores the views it is given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.R;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;

public abstract class ProductItemBinding15 extends ViewDataBinding {

  @NonNull
  public final ChipGroup groupTagChip;

  @NonNull
  public final AppCompatImageView imgRate;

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
  public final AppCompatTextView tvRateCount;

  @NonNull
  public final TextView tvSalesCount;

  /**
   * The thumbnail is held directly as the app's ThumbnailView type rather than through a nested
   * binding.
   */
  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * Backing field for getItem. Nothing in this class assigns it, so it holds what the subclass's
   * setItem stored, or null when nothing was stored.
   */
  protected Item item;

  protected ProductItemBinding15(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup groupTagChip, AppCompatImageView imgRate, LinearLayout layoutCartCoupon,
      LinearLayout layoutItemCoupon, LinearLayoutCompat layoutPriceKrw,
      LinearLayoutCompat layoutPriceUsd, ConstraintLayout layoutProductInfo,
      LinearLayoutCompat layoutProductServiceType, LinearLayoutCompat layoutRate,
      AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon, AppCompatTextView tvProductName,
      AppCompatTextView tvRate, AppCompatTextView tvRateCount, TextView tvSalesCount,
      ThumbnailView viewThumb) {
    // ViewDataBinding receives the binding component, root and local field count. The view fields
    // below are final and set once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.groupTagChip = groupTagChip;
    this.imgRate = imgRate;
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
    this.tvRateCount = tvRateCount;
    this.tvSalesCount = tvSalesCount;
    this.viewThumb = viewThumb;
  }

  /**
   * Abstract; how a given Item is stored and shown is left to the concrete subclass.
   */
  public abstract void setItem(Item item);

  public Item getItem() {
    return item;
  }

  @NonNull
  public static ProductItemBinding15 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding15 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates R.layout.product_item under root and casts the result. With attachToRoot false, the
    // row takes root's layout params without being added to it, which is the usual choice for list
    // adapters.
    return (ProductItemBinding15) inflateInternal(inflater, R.layout.product_item, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemBinding15 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding15 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (ProductItemBinding15) inflateInternal(inflater, R.layout.product_item,null, false, component);
  }

  public static ProductItemBinding15 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductItemBinding15 bind(@NonNull View view, Object component) {
    // Wraps a view that is already inflated, without inflating again. The cast relies on the
    // view's layout being product_item.
    return (ProductItemBinding15)bind(component, view, R.layout.product_item);
  }
}
