/*
 * Keeps typed references to the views of the activity_seller_change_map layout: search and zoom
 * controls, a map container, a seller info panel with its icons and text views, notices, a
 * progress bar and a nested toolbar binding. The static factories either inflate that layout or
 * wrap a view already inflated from it. The public ones pass a null component to deprecated
 * overloads that call ViewDataBinding with the layout id and cast the result. The constructor
 * assigns each view once to a final field, so code reads views through this object instead of
 * looking them up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class SellerMapBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final TextView btnBottomLayoutClose;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final TextView btnOtherSellerShow;

  /**
   * Typed as a ConstraintLayout, not a button or text view, so only ViewGroup methods apply to it
   * without a cast.
   */
  @NonNull
  public final ConstraintLayout btnSearch;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextView btnSelectSeller;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgPhone;

  /**
   * The one image field typed AppCompatImageView; the other image fields are plain ImageView.
   */
  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final ImageView imgSubNotice;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final ConstraintLayout layoutSellerInfo;

  @NonNull
  public final ConstraintLayout layoutSubNotice;

  /**
   * A nested ToolbarBinding object rather than a View, so the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutZoom;

  /**
   * Both this and frameLayout are FrameLayout, so code must use the field name to tell them apart.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final TextView tvEmptySellerLabel;

  @NonNull
  public final TextView tvSearchKeyword;

  @NonNull
  public final TextView tvSellerAddress;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerNotice;

  @NonNull
  public final TextView tvSellerOperation;

  @NonNull
  public final TextView tvSellerPhone;

  /**
   * Typed as the project's ServiceTypeTagView, so its own methods are available without a cast.
   */
  @NonNull
  public final ServiceTypeTagView tvSellerServiceTag;

  @NonNull
  public final TextView tvSubNotice;

  /**
   * Arguments are positional and most are TextView, ImageView or ConstraintLayout, so two swapped
   * arguments of the same type compile silently and bind a view to the wrong field. Each must be
   * non-null to honour the field annotations, and the root and local field count go to the base
   * class as given.
   */
  protected SellerMapBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBottomLayoutClose, ImageView btnLocation, TextView btnOtherSellerShow,
      ConstraintLayout btnSearch, ImageView btnSearchClear, TextView btnSelectSeller,
      ImageView btnZoomIn, ImageView btnZoomOut, FrameLayout frameLayout, ImageView imgClock,
      ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone, AppCompatImageView imgSearch,
      ImageView imgSubNotice, ConstraintLayout layoutButtons, ConstraintLayout layoutMap,
      ConstraintLayout layoutSellerInfo, ConstraintLayout layoutSubNotice, ToolbarBinding layoutToolbar,
      ConstraintLayout layoutZoom, FrameLayout map, ProgressBar progress, View toolbarDivider,
      TextView tvEmptySellerLabel, TextView tvSearchKeyword, TextView tvSellerAddress,
      TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation, TextView tvSellerPhone,
      ServiceTypeTagView tvSellerServiceTag, TextView tvSubNotice) {
    // The base class receives the root and counts first; only then are the view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomLayoutClose = btnBottomLayoutClose;
    this.btnLocation = btnLocation;
    this.btnOtherSellerShow = btnOtherSellerShow;
    this.btnSearch = btnSearch;
    this.btnSearchClear = btnSearchClear;
    this.btnSelectSeller = btnSelectSeller;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.frameLayout = frameLayout;
    this.imgClock = imgClock;
    this.imgLocationIcon = imgLocationIcon;
    this.imgNotice = imgNotice;
    this.imgPhone = imgPhone;
    this.imgSearch = imgSearch;
    this.imgSubNotice = imgSubNotice;
    this.layoutButtons = layoutButtons;
    this.layoutMap = layoutMap;
    this.layoutSellerInfo = layoutSellerInfo;
    this.layoutSubNotice = layoutSubNotice;
    this.layoutToolbar = layoutToolbar;
    this.layoutZoom = layoutZoom;
    this.map = map;
    this.progress = progress;
    this.toolbarDivider = toolbarDivider;
    this.tvEmptySellerLabel = tvEmptySellerLabel;
    this.tvSearchKeyword = tvSearchKeyword;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerName = tvSellerName;
    this.tvSellerNotice = tvSellerNotice;
    this.tvSellerOperation = tvSellerOperation;
    this.tvSellerPhone = tvSellerPhone;
    this.tvSellerServiceTag = tvSellerServiceTag;
    this.tvSubNotice = tvSubNotice;
  }

  /**
   * With attachToParent true the new root is added to parent, while the returned binding still
   * refers to the layout root.
   */
  @NonNull
  public static SellerMapBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Passes no parent and does not attach, so the caller must add the root view to a hierarchy
   * itself.
   */
  @NonNull
  public static SellerMapBinding2 inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Wraps a view already inflated from activity_seller_change_map; the cast in the overload below
   * assumes that layout.
   */
  public static SellerMapBinding2 bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SellerMapBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout named by this id, and the cast needs that layout to give
    // this binding type.
    return (SellerMapBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_seller_change_map, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static SellerMapBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToParent false.
    return (SellerMapBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_seller_change_map, null, false, component);
  }

  @Deprecated
  public static SellerMapBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The three parameters select the inherited static ViewDataBinding.bind rather than this
    // class's two-argument bind.
    return (SellerMapBinding2)bind(component, view, R.layout.activity_seller_change_map);
  }
}
