/*
 * Exposes thirty-one views of layout item_order_product as final fields: image views, text views,
 * two layouts, a ServiceTypeTagView and a ThumbnailView. Instances come from static factories
 * backed by the data binding library. The overloads without a component forward null to deprecated
 * overloads that pass the layout id to ViewDataBinding.inflateInternal or bind. The constructor
 * assigns every view once, so the set of fields is fixed for the life of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class ProductOrderDetailBinding extends ViewDataBinding {
  /**
   * The nine image fields that follow are ImageView, except the two name-arrow fields, which are
   * declared as AppCompatImageView.
   */
  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgDutyfreeshopDepartureDateIcon;

  @NonNull
  public final ImageView imgDutyfreeshopLocationIcon;

  @NonNull
  public final ImageView imgLocationCopy;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final ImageView imgNotice;

  /**
   * Declared as AppCompatImageView, so callers get the AppCompat image API directly without a
   * cast.
   */
  @NonNull
  public final AppCompatImageView imgProductNameArrow;

  @NonNull
  public final AppCompatImageView imgSellerNameArrow;

  /**
   * A LinearLayout, so children added here are placed by that layout's orientation.
   */
  @NonNull
  public final LinearLayout layoutMap;

  /**
   * A ConstraintLayout, so children added at run time need constraints to be positioned.
   */
  @NonNull
  public final ConstraintLayout layoutProductInfo;

  /**
   * The TextView fields run from here to tvStatusDateSuffix. The only break is tvSellerServiceTag,
   * whose declared type differs.
   */
  @NonNull
  public final TextView tvCourier;

  @NonNull
  public final TextView tvCourierTrackingNumber;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvDutyfreeshopDepartureDate;

  @NonNull
  public final TextView tvDutyfreeshopLocation;

  @NonNull
  public final TextView tvLocationCopy;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvProductConvertPrice;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvSellerAddress;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerNotice;

  @NonNull
  public final TextView tvSellerOperation;

  /**
   * Despite the tv prefix, this field is declared as ServiceTypeTagView, so only that type's API
   * is available through it.
   */
  @NonNull
  public final ServiceTypeTagView tvSellerServiceTag;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDate;

  @NonNull
  public final TextView tvStatusDateSuffix;

  /**
   * ThumbnailView from the presentation thumbnail package, the only field of that type here.
   */
  @NonNull
  public final ThumbnailView viewThumb;

  /**
   * The thirty-one view arguments follow field-name order, from imgClock to viewThumb. Eighteen of
   * them are TextView, so a shifted or swapped argument still compiles but points a field at the
   * wrong view. Keep the order in step with the field list when changing the layout.
   */
  protected ProductOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClock, ImageView imgDutyfreeshopDepartureDateIcon,
      ImageView imgDutyfreeshopLocationIcon, ImageView imgLocationCopy, ImageView imgLocationIcon,
      ImageView imgMap, ImageView imgNotice, AppCompatImageView imgProductNameArrow,
      AppCompatImageView imgSellerNameArrow, LinearLayout layoutMap,
      ConstraintLayout layoutProductInfo, TextView tvCourier, TextView tvCourierTrackingNumber,
      TextView tvDot, TextView tvDutyfreeshopDepartureDate, TextView tvDutyfreeshopLocation,
      TextView tvLocationCopy, TextView tvMap, TextView tvProductConvertPrice,
      TextView tvProductCount, TextView tvProductName, TextView tvProductPrice,
      TextView tvSellerAddress, TextView tvSellerName, TextView tvSellerNotice,
      TextView tvSellerOperation, ServiceTypeTagView tvSellerServiceTag, TextView tvStatus,
      TextView tvStatusDate, TextView tvStatusDateSuffix, ThumbnailView viewThumb) {
    // Java requires the super call before any field assignment. ViewDataBinding receives the root
    // and local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClock = imgClock;
    this.imgDutyfreeshopDepartureDateIcon = imgDutyfreeshopDepartureDateIcon;
    this.imgDutyfreeshopLocationIcon = imgDutyfreeshopLocationIcon;
    this.imgLocationCopy = imgLocationCopy;
    this.imgLocationIcon = imgLocationIcon;
    this.imgMap = imgMap;
    this.imgNotice = imgNotice;
    this.imgProductNameArrow = imgProductNameArrow;
    this.imgSellerNameArrow = imgSellerNameArrow;
    this.layoutMap = layoutMap;
    this.layoutProductInfo = layoutProductInfo;
    this.tvCourier = tvCourier;
    this.tvCourierTrackingNumber = tvCourierTrackingNumber;
    this.tvDot = tvDot;
    this.tvDutyfreeshopDepartureDate = tvDutyfreeshopDepartureDate;
    this.tvDutyfreeshopLocation = tvDutyfreeshopLocation;
    this.tvLocationCopy = tvLocationCopy;
    this.tvMap = tvMap;
    this.tvProductConvertPrice = tvProductConvertPrice;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerName = tvSellerName;
    this.tvSellerNotice = tvSellerNotice;
    this.tvSellerOperation = tvSellerOperation;
    this.tvSellerServiceTag = tvSellerServiceTag;
    this.tvStatus = tvStatus;
    this.tvStatusDate = tvStatusDate;
    this.tvStatusDateSuffix = tvStatusDateSuffix;
    this.viewThumb = viewThumb;
  }

  @NonNull
  public static ProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is passed, so the data binding library uses its default component, if one
    // was set.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The returned binding wraps the item_order_product tree whether or not it was attached to
    // root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product, root, attachToRoot, component);
  }

  @NonNull
  public static ProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ProductOrderDetailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attachment, so the caller must add the view to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_order_product, null, false, component);
  }

  public static ProductOrderDetailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductOrderDetailBinding bind(@NonNull View view, Object component) {
    // view should be an item_order_product root, otherwise the binding found will not be this
    // type.
    return (ProductOrderDetailBinding)bind(component, view, R.layout.item_order_product);
  }
}
