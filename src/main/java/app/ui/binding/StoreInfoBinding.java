/*
 * Gives typed access to the activity_search_seller_result layout: a toolbar provided by a nested
 * SearchBarBinding, a FrameLayout named map, a progress bar, a RecyclerView of service-type tabs,
 * and a seller panel with name, address, phone, operation, notice, sub-notice, corkage and tag. It
 * also exposes buttons for location, moving to the seller, showing other sellers and closing the
 * bottom layout. All six static factories end in ViewDataBinding with that layout id, which
 * creates the concrete subclass; its constructor then receives every view in field order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class StoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBottomLayoutClose;

  @NonNull
  public final LinearLayout btnCorkage;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final TextView btnMoveSeller;

  @NonNull
  public final TextView btnOtherSellerShow;

  @NonNull
  public final ImageView imgClock;

  @NonNull
  public final ImageView imgLocationIcon;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgSubNotice;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutSellerInfo;

  @NonNull
  public final ConstraintLayout layoutSubNotice;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvServiceTypeTab;

  /**
   * A nested binding rather than a view: the toolbar's own views are reached through this object's
   * fields, not directly from StoreInfoBinding.
   */
  @NonNull
  public final SearchBarBinding toolbar;

  @NonNull
  public final TextView tvCorkage;

  @NonNull
  public final TextView tvEmptyToast;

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

  @NonNull
  public final TextView tvSubNotice;

  /**
   * A project view type, ServiceTypeTagView, also used by the tvServiceType field of
   * ProductDetailBinding2.
   */
  @NonNull
  public final ServiceTypeTagView tvTag;

  /**
   * Twenty-six views follow the superclass arguments in field order; many neighbours share a type,
   * like the five consecutive ImageView parameters and the run of TextViews, so a misordered
   * argument compiles and binds the wrong view.
   */
  protected StoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBottomLayoutClose, LinearLayout btnCorkage, ImageView btnLocation,
      TextView btnMoveSeller, TextView btnOtherSellerShow, ImageView imgClock,
      ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone, ImageView imgSubNotice,
      ConstraintLayout layoutButtons, ConstraintLayout layoutSellerInfo,
      ConstraintLayout layoutSubNotice, FrameLayout map, ProgressBar progress,
      RecyclerView rvServiceTypeTab, SearchBarBinding toolbar, TextView tvCorkage,
      TextView tvEmptyToast, TextView tvSellerAddress, TextView tvSellerName,
      TextView tvSellerNotice, TextView tvSellerOperation, TextView tvSellerPhone,
      TextView tvSubNotice, ServiceTypeTagView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBottomLayoutClose = btnBottomLayoutClose;
    this.btnCorkage = btnCorkage;
    this.btnLocation = btnLocation;
    this.btnMoveSeller = btnMoveSeller;
    this.btnOtherSellerShow = btnOtherSellerShow;
    this.imgClock = imgClock;
    this.imgLocationIcon = imgLocationIcon;
    this.imgNotice = imgNotice;
    this.imgPhone = imgPhone;
    this.imgSubNotice = imgSubNotice;
    this.layoutButtons = layoutButtons;
    this.layoutSellerInfo = layoutSellerInfo;
    this.layoutSubNotice = layoutSubNotice;
    this.map = map;
    this.progress = progress;
    this.rvServiceTypeTab = rvServiceTypeTab;
    this.toolbar = toolbar;
    this.tvCorkage = tvCorkage;
    this.tvEmptyToast = tvEmptyToast;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerName = tvSellerName;
    this.tvSellerNotice = tvSellerNotice;
    this.tvSellerOperation = tvSellerOperation;
    this.tvSellerPhone = tvSellerPhone;
    this.tvSubNotice = tvSubNotice;
    this.tvTag = tvTag;
  }

  public static StoreInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static StoreInfoBinding bind(@NonNull View view, Object component) {
    // The cast holds only when the layout id resolves to this binding type; otherwise
    // ClassCastException.
    return (StoreInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_search_seller_result);
  }

  @Deprecated
  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether root receives the inflated view or only lends its layout
    // params.
    return (StoreInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_seller_result, root,
        attachToRoot, component);
  }

  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the two-argument overload below.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static StoreInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // The result is detached; its root view must be added to a window or container by the caller
    // before it shows.
    return (StoreInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_seller_result, null, false,
        component);
  }
}
