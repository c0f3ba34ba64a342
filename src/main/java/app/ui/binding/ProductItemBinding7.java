/*
 * Holds typed references to the views of the item_wish_product_edit layout: a check box image, a
 * thumbnail, the product name, service type, rating, review and sales counts, and separate price
 * and discount rows. Callers get an instance either by binding a view already inflated from that
 * layout or by inflating it. Overloads without a component pass null to deprecated overloads,
 * which give the layout id to ViewDataBinding. ViewDataBinding then builds the concrete subclass,
 * and that subclass assigns every final field once through the protected constructor.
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

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

/**
 * Abstract because a concrete subclass for this layout supplies the binding logic; the public
 * fields are read-only view handles marked non-null.
 */
public abstract class ProductItemBinding7 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnCheckBox;

  @NonNull
  public final AppCompatImageView imgServiceType;

  @NonNull
  public final LinearLayoutCompat layoutDiscountUsd;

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
  public final AppCompatTextView tvDiscountPercentKr;

  @NonNull
  public final AppCompatTextView tvDiscountPercentUsd;

  @NonNull
  public final AppCompatTextView tvNetPriceUsd;

  @NonNull
  public final AppCompatTextView tvPriceKr;

  @NonNull
  public final AppCompatTextView tvPriceUsd;

  @NonNull
  public final AppCompatTextView tvPriceWon;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvRate;

  @NonNull
  public final AppCompatTextView tvReviewCount;

  @NonNull
  public final TextView tvSalesCount;

  @NonNull
  public final AppCompatTextView tvServiceType;

  /**
   * ThumbnailView comes from the presentation layer; this binding only holds the reference and
   * sets nothing on it.
   */
  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * Eleven arguments are AppCompatTextView and five LinearLayoutCompat, so the order must match
   * the field order exactly; a swap would still compile but would point, for example, tvPriceUsd
   * at the net price view.
   */
  protected ProductItemBinding7(Object component, View root, int fieldCount, AppCompatImageView btnCheckBox, AppCompatImageView imgServiceType, LinearLayoutCompat layoutDiscountUsd, LinearLayoutCompat layoutPriceKrw, LinearLayoutCompat layoutPriceUsd, ConstraintLayout layoutProductInfo, LinearLayoutCompat layoutProductServiceType, LinearLayoutCompat layoutRate, AppCompatTextView tvDiscountPercentKr, AppCompatTextView tvDiscountPercentUsd, AppCompatTextView tvNetPriceUsd, AppCompatTextView tvPriceKr, AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon, AppCompatTextView tvProductName, AppCompatTextView tvRate, AppCompatTextView tvReviewCount, TextView tvSalesCount, AppCompatTextView tvServiceType, ThumbnailView viewThumb) {
    super(component, root, fieldCount);
    this.btnCheckBox = btnCheckBox;
    this.imgServiceType = imgServiceType;
    this.layoutDiscountUsd = layoutDiscountUsd;
    this.layoutPriceKrw = layoutPriceKrw;
    this.layoutPriceUsd = layoutPriceUsd;
    this.layoutProductInfo = layoutProductInfo;
    this.layoutProductServiceType = layoutProductServiceType;
    this.layoutRate = layoutRate;
    this.tvDiscountPercentKr = tvDiscountPercentKr;
    this.tvDiscountPercentUsd = tvDiscountPercentUsd;
    this.tvNetPriceUsd = tvNetPriceUsd;
    this.tvPriceKr = tvPriceKr;
    this.tvPriceUsd = tvPriceUsd;
    this.tvPriceWon = tvPriceWon;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvReviewCount = tvReviewCount;
    this.tvSalesCount = tvSalesCount;
    this.tvServiceType = tvServiceType;
    this.viewThumb = viewThumb;
  }

  /**
   * Binds a view already inflated from item_wish_product_edit; null, not the looked-up default
   * component, reaches the two-argument overload.
   */
  public static ProductItemBinding7 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ProductItemBinding7 bind(@NonNull View view, Object component) {
    // The cast raises ClassCastException if the binding found for the view is of another class.
    return (ProductItemBinding7) ViewDataBinding.bind(component, view, R.layout.item_wish_product_edit);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    // inflateInternal is generic over the binding type, so the result needs no cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_product_edit, parent, attachToParent, component);
  }

  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductItemBinding7 inflate(@NonNull LayoutInflater inflater, Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_wish_product_edit, null, false, component);
  }
}
