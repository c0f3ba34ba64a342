/*
 * Gives typed access to a seller map screen: search controls, a seller detail panel, a pager, a
 * progress bar and containers, plus a CuMapViewModel variable. Callers create it through bind or
 * inflate, read the final view fields, and hand a view model to setViewModel, which a subclass
 * implements. getViewModel returns only the protected field, so it reports whatever that
 * implementation stored there. The short factory overloads forward a null component to the
 * deprecated ones, which pass the map layout id to the base class.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.presentation.view.cu.map.CuMapViewModel;
import shaker.bar.com.R;

/**
 * Holds the views of one layout plus a CuMapViewModel variable. All bind and inflate overloads
 * pass the layout resource id R.layout.fragment_cu_map. The id must match across them, or bind and inflate would
 * disagree on which layout backs this binding.
 */
public abstract class SellerMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBottomLayoutClose;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final TextView btnOtherSellerShow;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextView btnSelectSeller;

  /**
   * One of two FrameLayout fields; map is the other, and because they share a type only
   * constructor position keeps them apart.
   */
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
   * The only AppCompatImageView here; the other image fields are plain ImageViews.
   */
  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final ImageView imgSubNotice;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final ConstraintLayout layoutSellerInfo;

  @NonNull
  public final ConstraintLayout layoutSubNotice;

  /**
   * A FrameLayout is a container, so any content shown in it must be added as child views at
   * runtime.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvEmptySellerLabel;

  @NonNull
  public final AppCompatTextView tvSearchKeyword;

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
   * Its type is ServiceTypeTagView despite the tv prefix, so its available methods come from that
   * class.
   */
  @NonNull
  public final ServiceTypeTagView tvSellerServiceTag;

  @NonNull
  public final TextView tvSubNotice;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Null until a setter stores a view model; getViewModel returns this field as is.
   */
  protected CuMapViewModel viewModel;

  protected SellerMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBottomLayoutClose, ImageView btnLocation, TextView btnOtherSellerShow,
      ImageView btnSearchClear, TextView btnSelectSeller, FrameLayout frameLayout,
      ImageView imgClock, ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone,
      AppCompatImageView imgSearch, ImageView imgSubNotice, ConstraintLayout layoutButtons,
      ConstraintLayout layoutSearch, ConstraintLayout layoutSellerInfo,
      ConstraintLayout layoutSubNotice, FrameLayout map, ProgressBar progress,
      TextView tvEmptySellerLabel, AppCompatTextView tvSearchKeyword, TextView tvSellerAddress,
      TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation,
      TextView tvSellerPhone, ServiceTypeTagView tvSellerServiceTag, TextView tvSubNotice,
      ViewPager2 viewPager) {
    // The base class takes the root and the count of observed local fields before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Twenty-eight views arrive by position, among them ten TextViews, seven ImageViews, four
    // ConstraintLayouts and two FrameLayouts. Type checking cannot catch two same-typed arguments
    // in swapped places, so the argument order must match these assignments one for one.
    this.btnBottomLayoutClose = btnBottomLayoutClose;
    this.btnLocation = btnLocation;
    this.btnOtherSellerShow = btnOtherSellerShow;
    this.btnSearchClear = btnSearchClear;
    this.btnSelectSeller = btnSelectSeller;
    this.frameLayout = frameLayout;
    this.imgClock = imgClock;
    this.imgLocationIcon = imgLocationIcon;
    this.imgNotice = imgNotice;
    this.imgPhone = imgPhone;
    this.imgSearch = imgSearch;
    this.imgSubNotice = imgSubNotice;
    this.layoutButtons = layoutButtons;
    this.layoutSearch = layoutSearch;
    this.layoutSellerInfo = layoutSellerInfo;
    this.layoutSubNotice = layoutSubNotice;
    this.map = map;
    this.progress = progress;
    this.tvEmptySellerLabel = tvEmptySellerLabel;
    this.tvSearchKeyword = tvSearchKeyword;
    this.tvSellerAddress = tvSellerAddress;
    this.tvSellerName = tvSellerName;
    this.tvSellerNotice = tvSellerNotice;
    this.tvSellerOperation = tvSellerOperation;
    this.tvSellerPhone = tvSellerPhone;
    this.tvSellerServiceTag = tvSellerServiceTag;
    this.tvSubNotice = tvSubNotice;
    this.viewPager = viewPager;
  }

  /**
   * Delegates with a null component; the view must come from the seller map layout for the cast to
   * yield this type.
   */
  public static SellerMapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static SellerMapBinding bind(@NonNull View view, Object component) {
    return (SellerMapBinding)bind(component, view, R.layout.fragment_cu_map);
  }

  @NonNull
  public static SellerMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SellerMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards root and attachToRoot unchanged with the seller map layout id; the binding is
    // returned whether or not the view was attached.
    return ViewDataBinding.<SellerMapBinding>inflateInternal(inflater, R.layout.fragment_cu_map, root, attachToRoot, component);
  }

  @NonNull
  public static SellerMapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SellerMapBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent the view returns detached and the root element's layout parameters are
    // not applied.
    return ViewDataBinding.<SellerMapBinding>inflateInternal(inflater, R.layout.fragment_cu_map, null, false, component);
  }

  /**
   * Abstract and accepts null; whether getViewModel later returns the same object depends on the
   * subclass storing it in the viewModel field.
   */
  public abstract void setViewModel(@Nullable CuMapViewModel viewModel);

  @Nullable
  public CuMapViewModel getViewModel() {
    return viewModel;
  }
}
