/*
 * Gives typed, final references to the views of the dialog_service_type_info layout: a confirm
 * button, six dividers and seven option groups, each with an image, title, description and tag.
 * Callers reach it only through the static inflate and bind methods. The public ones forward a
 * null component to deprecated overloads, which pass the layout id to ViewDataBinding to inflate
 * or bind the views and return this binding. The constructor stores each view once, so the
 * references cannot later point elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ShipmentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  /**
   * There are six divider Views for seven option groups. All share the View type, so only their
   * position in the constructor ties each field to its view.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  /**
   * Seven AppCompatImageView fields, one per option group, and a swap among them in the
   * constructor compiles. Since AppCompatImageView extends ImageView, one could also be passed
   * where a tag ImageView parameter is expected.
   */
  @NonNull
  public final AppCompatImageView imgCu;

  @NonNull
  public final AppCompatImageView imgCuBar;

  @NonNull
  public final AppCompatImageView imgTelvaTroShop;

  @NonNull
  public final AppCompatImageView imgGlobalShipment;

  @NonNull
  public final AppCompatImageView imgNow;

  @NonNull
  public final AppCompatImageView imgPickup;

  @NonNull
  public final AppCompatImageView imgShipment;

  /**
   * Text fields run group by group as description, tag, title, starting with CuBar and then Cu.
   * The image fields list Cu before CuBar, so the two lists do not follow the same group order.
   */
  @NonNull
  public final TextView tvCuBarDescription;

  /**
   * Despite the tv prefix, this tag is an ImageView, as are tvCuTag and tvTelvaTroShopTag. The
   * other four tags are TextViews, so code that sets text on tags must handle these three
   * separately.
   */
  @NonNull
  public final ImageView tvCuBarTag;

  @NonNull
  public final TextView tvCuBarTitle;

  @NonNull
  public final TextView tvCuDescription;

  @NonNull
  public final ImageView tvCuTag;

  @NonNull
  public final TextView tvCuTitle;

  @NonNull
  public final TextView tvTelvaTroShopDescription;

  @NonNull
  public final ImageView tvTelvaTroShopTag;

  @NonNull
  public final TextView tvTelvaTroShopTitle;

  /**
   * For GlobalShipment, Now, Pickup and Shipment, all three text fields per group are TextViews.
   * Twelve consecutive constructor arguments can therefore be reordered without a compile error.
   */
  @NonNull
  public final TextView tvGlobalShipmentDescription;

  @NonNull
  public final TextView tvGlobalShipmentTag;

  @NonNull
  public final TextView tvGlobalShipmentTitle;

  @NonNull
  public final TextView tvNowDescription;

  @NonNull
  public final TextView tvNowTag;

  @NonNull
  public final TextView tvNowTitle;

  @NonNull
  public final TextView tvPickupDescription;

  @NonNull
  public final TextView tvPickupTag;

  @NonNull
  public final TextView tvPickupTitle;

  @NonNull
  public final TextView tvShipmentDescription;

  @NonNull
  public final TextView tvShipmentTag;

  @NonNull
  public final TextView tvShipmentTitle;

  /**
   * Takes thirty-five views in field order, nineteen of them TextViews. The compiler checks little
   * of that order, so a misplaced argument shows up only at run time.
   */
  protected ShipmentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, View divider1, View divider2, View divider3, View divider4,
      View divider5, View divider6, AppCompatImageView imgCu, AppCompatImageView imgCuBar,
      AppCompatImageView imgTelvaTroShop, AppCompatImageView imgGlobalShipment,
      AppCompatImageView imgNow, AppCompatImageView imgPickup, AppCompatImageView imgShipment,
      TextView tvCuBarDescription, ImageView tvCuBarTag, TextView tvCuBarTitle,
      TextView tvCuDescription, ImageView tvCuTag, TextView tvCuTitle,
      TextView tvTelvaTroShopDescription, ImageView tvTelvaTroShopTag, TextView tvTelvaTroShopTitle,
      TextView tvGlobalShipmentDescription, TextView tvGlobalShipmentTag,
      TextView tvGlobalShipmentTitle, TextView tvNowDescription, TextView tvNowTag,
      TextView tvNowTitle, TextView tvPickupDescription, TextView tvPickupTag,
      TextView tvPickupTitle, TextView tvShipmentDescription, TextView tvShipmentTag,
      TextView tvShipmentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.imgCu = imgCu;
    this.imgCuBar = imgCuBar;
    this.imgTelvaTroShop = imgTelvaTroShop;
    this.imgGlobalShipment = imgGlobalShipment;
    this.imgNow = imgNow;
    this.imgPickup = imgPickup;
    this.imgShipment = imgShipment;
    this.tvCuBarDescription = tvCuBarDescription;
    this.tvCuBarTag = tvCuBarTag;
    this.tvCuBarTitle = tvCuBarTitle;
    this.tvCuDescription = tvCuDescription;
    this.tvCuTag = tvCuTag;
    this.tvCuTitle = tvCuTitle;
    this.tvTelvaTroShopDescription = tvTelvaTroShopDescription;
    this.tvTelvaTroShopTag = tvTelvaTroShopTag;
    this.tvTelvaTroShopTitle = tvTelvaTroShopTitle;
    this.tvGlobalShipmentDescription = tvGlobalShipmentDescription;
    this.tvGlobalShipmentTag = tvGlobalShipmentTag;
    this.tvGlobalShipmentTitle = tvGlobalShipmentTitle;
    this.tvNowDescription = tvNowDescription;
    this.tvNowTag = tvNowTag;
    this.tvNowTitle = tvNowTitle;
    this.tvPickupDescription = tvPickupDescription;
    this.tvPickupTag = tvPickupTag;
    this.tvPickupTitle = tvPickupTitle;
    this.tvShipmentDescription = tvShipmentDescription;
    this.tvShipmentTag = tvShipmentTag;
    this.tvShipmentTitle = tvShipmentTitle;
  }

  @NonNull
  public static ShipmentOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Passes a null root and false for attachToRoot, so the caller must attach the returned root
   * view.
   */
  @NonNull
  public static ShipmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ShipmentOptionsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShipmentOptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShipmentOptionsBinding>inflateInternal(inflater, R.layout.dialog_service_type_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShipmentOptionsBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShipmentOptionsBinding>inflateInternal(inflater, R.layout.dialog_service_type_info, null, false, component);
  }

  /**
   * Casts what ViewDataBinding.bind returns. A view bound to a different binding class therefore
   * throws ClassCastException here rather than in the caller.
   */
  @Deprecated
  public static ShipmentOptionsBinding bind(@NonNull View view, Object component) {
    return (ShipmentOptionsBinding)bind(component, view, R.layout.dialog_service_type_info);
  }
}
