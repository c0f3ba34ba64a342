/*
 * Holds typed references to the views of the dialog_product_order layout, including buttons,
 * quantity controls, price rows, coupon rows, seller details, a chip group and a ThumbnailView.
 * Callers build the binding through the static inflate or bind factories; the public ones pass a
 * null component to deprecated overloads that call ViewDataBinding with the layout id and cast the
 * result. The constructor sets every view into a final field once, so code reaches these views
 * through this object instead of looking each one up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class ProductCartBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView btnAddCart;

  @NonNull
  public final TextView btnMovePay;

  @NonNull
  public final AppCompatImageView btnQuantityMinus;

  @NonNull
  public final AppCompatImageView btnQuantityPlus;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerProductSeller;

  /**
   * Typed as plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View imgDrawer;

  @NonNull
  public final AppCompatImageView imgSellerArrow;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutCartCoupon;

  @NonNull
  public final ConstraintLayout layoutCount;

  @NonNull
  public final LinearLayout layoutItemCoupon;

  @NonNull
  public final LinearLayout layoutKrwPrice;

  @NonNull
  public final ConstraintLayout layoutProduct;

  @NonNull
  public final LinearLayout layoutUsdPrice;

  /**
   * The scroll view and tagGroup are separate fields, so code can reach each of them directly.
   */
  @NonNull
  public final HorizontalScrollView scrollTags;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final AppCompatTextView tvAdditionalFeeNotice;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvDisplayVolume;

  @NonNull
  public final AppCompatTextView tvExpectedDate;

  @NonNull
  public final AppCompatTextView tvKrwProductPrice;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvQuantity;

  @NonNull
  public final AppCompatTextView tvQuantityLabel;

  @NonNull
  public final AppCompatTextView tvSellerAddress;

  @NonNull
  public final AppCompatTextView tvSellerName;

  /**
   * Typed as the project's ServiceTypeTagView rather than a framework view, so its own methods are
   * available here.
   */
  @NonNull
  public final ServiceTypeTagView tvServiceType;

  @NonNull
  public final AppCompatTextView tvUsdProductConvertPrice;

  @NonNull
  public final AppCompatTextView tvUsdProductPrice;

  /**
   * Typed as ThumbnailView, the only field of that type here.
   */
  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * All arguments are positional and many share a type, such as AppCompatTextView, LinearLayout
   * and ConstraintLayout, so a swapped pair compiles silently and binds the wrong view to a field.
   * Each must be non-null to honour the field annotations, and the root and local field count go
   * to the base class as given.
   */
  protected ProductCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddCart, TextView btnMovePay, AppCompatImageView btnQuantityMinus,
      AppCompatImageView btnQuantityPlus, LinearLayoutCompat container, View divider,
      View dividerProductSeller, View imgDrawer, AppCompatImageView imgSellerArrow,
      ConstraintLayout layoutButtons, LinearLayout layoutCartCoupon, ConstraintLayout layoutCount,
      LinearLayout layoutItemCoupon, LinearLayout layoutKrwPrice, ConstraintLayout layoutProduct,
      LinearLayout layoutUsdPrice, HorizontalScrollView scrollTags, ChipGroup tagGroup,
      AppCompatTextView tvAdditionalFeeNotice, TextView tvCoupon, AppCompatTextView tvDisplayVolume,
      AppCompatTextView tvExpectedDate, AppCompatTextView tvKrwProductPrice,
      AppCompatTextView tvProductName, AppCompatTextView tvQuantity, AppCompatTextView tvQuantityLabel,
      AppCompatTextView tvSellerAddress, AppCompatTextView tvSellerName,
      ServiceTypeTagView tvServiceType, AppCompatTextView tvUsdProductConvertPrice,
      AppCompatTextView tvUsdProductPrice, ThumbnailView viewThumb) {
    // The base class must receive the root and counts before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCart = btnAddCart;
    this.btnMovePay = btnMovePay;
    this.btnQuantityMinus = btnQuantityMinus;
    this.btnQuantityPlus = btnQuantityPlus;
    this.container = container;
    this.divider = divider;
    this.dividerProductSeller = dividerProductSeller;
    this.imgDrawer = imgDrawer;
    this.imgSellerArrow = imgSellerArrow;
    this.layoutButtons = layoutButtons;
    this.layoutCartCoupon = layoutCartCoupon;
    this.layoutCount = layoutCount;
    this.layoutItemCoupon = layoutItemCoupon;
    this.layoutKrwPrice = layoutKrwPrice;
    this.layoutProduct = layoutProduct;
    this.layoutUsdPrice = layoutUsdPrice;
    this.scrollTags = scrollTags;
    this.tagGroup = tagGroup;
    this.tvAdditionalFeeNotice = tvAdditionalFeeNotice;
    this.tvCoupon = tvCoupon;
    this.tvDisplayVolume = tvDisplayVolume;
    this.tvExpectedDate = tvExpectedDate;
    this.tvKrwProductPrice = tvKrwProductPrice;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.tvQuantityLabel = tvQuantityLabel;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerName = tvSellerName;
    this.tvServiceType = tvServiceType;
    this.tvUsdProductConvertPrice = tvUsdProductConvertPrice;
    this.tvUsdProductPrice = tvUsdProductPrice;
    this.viewThumb = viewThumb;
  }

  /**
   * With attachToParent true the new root is added to parent, but the returned binding still
   * refers to the layout root.
   */
  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Passes no parent and does not attach, so the caller must place the root view in a hierarchy
   * itself.
   */
  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view already inflated from dialog_product_order; the cast below assumes that layout.
   */
  public static ProductCartBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end in inflateInternal with this layout id, and the cast requires
    // dialog_product_order to yield this binding type.
    return (ProductCartBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_order, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ProductCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ProductCartBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_product_order, null, false, component);
  }

  @Deprecated
  public static ProductCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Three parameters make this call the inherited static ViewDataBinding.bind, not this class's
    // two-argument bind.
    return (ProductCartBinding)bind(component, view, R.layout.dialog_product_order);
  }
}
