/*
 * Gives typed access to the item_seller_of_product layout, which shows one product with its
 * seller: thumbnail, name, price, volume and unit, service-type tag, tags in a ChipGroup,
 * distance, expected date, coupon rows and plus/minus quantity controls. Unlike the view-only
 * bindings beside it, it also carries two variables, an Item and a Seller, whose setters are left
 * abstract for the concrete subclass. Callers obtain an instance from bind or inflate, then supply
 * data with setItem and setSeller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.seller.Seller;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class ProductDetailBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnQuantityMinus;

  @NonNull
  public final AppCompatImageView btnQuantityPlus;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final AppCompatImageView imgMapPin;

  @NonNull
  public final AppCompatImageView imgSellerArrow;

  @NonNull
  public final LinearLayout layoutCartCoupon;

  @NonNull
  public final ConstraintLayout layoutCount;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final HorizontalScrollView scrollTags;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final AppCompatTextView tvDisplayVolume;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvExpectedDate;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPrice;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvQuantityLabel;

  @NonNull
  public final AppCompatTextView tvSellerName;

  /**
   * A project view type rather than a platform widget, so its API comes from ServiceTypeTagView
   * itself.
   */
  @NonNull
  public final ServiceTypeTagView tvServiceType;

  @NonNull
  public final AppCompatTextView tvUnit;

  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * Backing field for the item variable; it starts as null and is assigned only by subclass code,
   * since this class declares the setter abstract.
   */
  protected Item item;

  /**
   * Backing field for the seller variable, null until subclass code assigns it.
   */
  protected Seller seller;

  /**
   * Twenty-four views follow the three superclass arguments, in the same order as the fields; the
   * compiler cannot catch a swap between arguments of the same type, such as the long run of
   * AppCompatTextView parameters.
   */
  protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnQuantityMinus, AppCompatImageView btnQuantityPlus, ChipGroup chipGroup,
      View divider2, View divider3, AppCompatImageView imgMapPin, AppCompatImageView imgSellerArrow,
      LinearLayout layoutCartCoupon, ConstraintLayout layoutCount, LinearLayout layoutCoupon,
      ConstraintLayout layoutProduct, HorizontalScrollView scrollTags, TextView tvCouponName,
      AppCompatTextView tvDisplayVolume, AppCompatTextView tvDistance,
      AppCompatTextView tvExpectedDate, AppCompatTextView tvProductName,
      AppCompatTextView tvProductPrice, AppCompatTextView tvQuantity,
      AppCompatTextView tvQuantityLabel, AppCompatTextView tvSellerName,
      ServiceTypeTagView tvServiceType, AppCompatTextView tvUnit, ThumbnailView viewThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuantityMinus = btnQuantityMinus;
    this.btnQuantityPlus = btnQuantityPlus;
    this.chipGroup = chipGroup;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.imgMapPin = imgMapPin;
    this.imgSellerArrow = imgSellerArrow;
    this.layoutCartCoupon = layoutCartCoupon;
    this.layoutCount = layoutCount;
    this.layoutCoupon = layoutCoupon;
    this.layoutProduct = layoutProduct;
    this.scrollTags = scrollTags;
    this.tvCouponName = tvCouponName;
    this.tvDisplayVolume = tvDisplayVolume;
    this.tvDistance = tvDistance;
    this.tvExpectedDate = tvExpectedDate;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvSellerName = tvSellerName;
    this.tvServiceType = tvServiceType;
    this.tvUnit = tvUnit;
    this.viewThumb = viewThumb;
  }

  /**
   * Abstract: the concrete subclass decides how the item is stored, and getItem returns the
   * protected field, so a subclass that never assigns it leaves getItem returning null.
   */
  public abstract void setItem(Item item);

  public Item getItem() {
    return item;
  }

  /**
   * Same contract as setItem, for the seller field read by getSeller.
   */
  public abstract void setSeller(Seller seller);

  public Seller getSeller() {
    return seller;
  }

  public static ProductDetailBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ProductDetailBinding2 bind(@NonNull View view, Object component) {
    // Resolves the binding for item_seller_of_product and casts it; a binding of any other type
    // here throws ClassCastException.
    return (ProductDetailBinding2) ViewDataBinding.bind(component, view, R.layout.item_seller_of_product);
  }

  @Deprecated
  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProductDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_of_product, root,
        attachToRoot, component);
  }

  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductDetailBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    // No parent and attachToRoot false, so the view is returned detached and the caller must add
    // it somewhere.
    return (ProductDetailBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_of_product, null,
        false, component);
  }
}
