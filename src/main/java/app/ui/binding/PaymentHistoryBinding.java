/*
 * Holds typed references to every view of the activity_payment_history screen, from the filter
 * buttons and review banner to the swipe-refresh list and the empty state, plus a PaymentViewModel
 * variable. Instances come only from the static inflate and bind methods. These pass the layout id
 * and a binding component to ViewDataBinding, and the shorter forms first fetch the default
 * component from DataBindingUtil. A concrete subclass implements setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import shaker.bar.com.presentation.view.payment.history.PaymentViewModel;
import shaker.bar.com.R;

public abstract class PaymentHistoryBinding extends ViewDataBinding {

  /**
   * Stays null until the concrete subclass's setViewModel assigns it; getViewModel returns it
   * unchanged.
   */
  protected PaymentViewModel viewModel;
  @NonNull
  public final TextView btnAddReview;
  @NonNull
  public final TextView btnCu;
  @NonNull
  public final TextView btnCuBar;
  @NonNull
  public final TextView btnDutyfreeshop;
  @NonNull
  public final TextView btnGlobalShipment;
  /**
   * This is declared as a LinearLayout, whereas most btn fields are TextViews, so code that uses
   * it can only rely on container methods.
   */
  @NonNull
  public final LinearLayout btnInitFilter;
  @NonNull
  public final TextView btnMoveHome;
  @NonNull
  public final TextView btnPartner;
  @NonNull
  public final TextView btnReview;
  @NonNull
  public final ImageView btnReviewClose;
  /**
   * This btn field and btnServiceType are ConstraintLayouts rather than text views.
   */
  @NonNull
  public final ConstraintLayout btnReviewableCase;
  @NonNull
  public final ConstraintLayout btnServiceType;
  @NonNull
  public final TextView btnShipment;
  @NonNull
  public final TextView btnStore;
  @NonNull
  public final AppCompatImageView imgReviewableCaseArrow;
  @NonNull
  public final AppCompatImageView imgServiceType;
  @NonNull
  public final LinearLayout layoutCover;
  @NonNull
  public final ConstraintLayout layoutEmpty;
  @NonNull
  public final ConstraintLayout layoutFilterCategory;
  @NonNull
  public final ConstraintLayout layoutFilterSubCategory;
  @NonNull
  public final LinearLayout layoutReviewFilter;
  @NonNull
  public final ConstraintLayout layoutReviewableCount;
  @NonNull
  public final LinearLayout layoutServiceFilterList;
  @NonNull
  public final SwipeRefreshLayout layoutSwipeRefresh;
  /**
   * This is the binding of the included toolbar, so the toolbar's views are reached through it,
   * not as fields of this class.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;
  @NonNull
  public final ProgressBar progress;
  @NonNull
  public final RecyclerView rvPayment;
  @NonNull
  public final TextView tvEmptyLabel;
  @NonNull
  public final TextView tvReviewableCase;
  @NonNull
  public final TextView tvReviewableCount;
  @NonNull
  public final TextView tvServiceType;

  /**
   * Each argument is stored unchanged in the final field of the same name. The caller's argument
   * order must therefore match this parameter list exactly: swapping two views of the same type
   * would still compile but bind the wrong view.
   */
  protected PaymentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAddReview, TextView btnCu, TextView btnCuBar, TextView btnDutyfreeshop,
      TextView btnGlobalShipment, LinearLayout btnInitFilter, TextView btnMoveHome,
      TextView btnPartner, TextView btnReview, ImageView btnReviewClose,
      ConstraintLayout btnReviewableCase, ConstraintLayout btnServiceType, TextView btnShipment,
      TextView btnStore, AppCompatImageView imgReviewableCaseArrow,
      AppCompatImageView imgServiceType, LinearLayout layoutCover, ConstraintLayout layoutEmpty,
      ConstraintLayout layoutFilterCategory, ConstraintLayout layoutFilterSubCategory,
      LinearLayout layoutReviewFilter, ConstraintLayout layoutReviewableCount,
      LinearLayout layoutServiceFilterList, SwipeRefreshLayout layoutSwipeRefresh,
      ToolbarBinding layoutToolbar, ProgressBar progress, RecyclerView rvPayment,
      TextView tvEmptyLabel, TextView tvReviewableCase, TextView tvReviewableCount,
      TextView tvServiceType) {
    // The superclass receives the component, the root view and the number of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddReview = btnAddReview;
    this.btnCu = btnCu;
    this.btnCuBar = btnCuBar;
    this.btnDutyfreeshop = btnDutyfreeshop;
    this.btnGlobalShipment = btnGlobalShipment;
    this.btnInitFilter = btnInitFilter;
    this.btnMoveHome = btnMoveHome;
    this.btnPartner = btnPartner;
    this.btnReview = btnReview;
    this.btnReviewClose = btnReviewClose;
    this.btnReviewableCase = btnReviewableCase;
    this.btnServiceType = btnServiceType;
    this.btnShipment = btnShipment;
    this.btnStore = btnStore;
    this.imgReviewableCaseArrow = imgReviewableCaseArrow;
    this.imgServiceType = imgServiceType;
    this.layoutCover = layoutCover;
    this.layoutEmpty = layoutEmpty;
    this.layoutFilterCategory = layoutFilterCategory;
    this.layoutFilterSubCategory = layoutFilterSubCategory;
    this.layoutReviewFilter = layoutReviewFilter;
    this.layoutReviewableCount = layoutReviewableCount;
    this.layoutServiceFilterList = layoutServiceFilterList;
    this.layoutSwipeRefresh = layoutSwipeRefresh;
    this.layoutToolbar = layoutToolbar;
    this.progress = progress;
    this.rvPayment = rvPayment;
    this.tvEmptyLabel = tvEmptyLabel;
    this.tvReviewableCase = tvReviewableCase;
    this.tvReviewableCount = tvReviewableCount;
    this.tvServiceType = tvServiceType;
  }

  /**
   * Implemented by the concrete subclass; this class only declares the setter and reads the field
   * back.
   */
  public abstract void setViewModel(@Nullable PaymentViewModel viewModel);

  @Nullable
  public PaymentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched and passed as the component.
    // With a null root, attachToRoot has no effect and the view gets no layout params from a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal is generic in its return type, so the result is typed as this binding
    // without an explicit cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_history, root, attachToRoot, component);
  }

  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, which inflates with a null root and attachToRoot set to
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created detached and without parent layout params, so the caller has to attach
    // it, for example through setContentView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_history, null, false, component);
  }

  public static PaymentHistoryBinding bind(@NonNull View view) {
    // The default component is fetched and handed to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike inflate, this creates no views and maps the existing tree, so the view must be the
    // root of an activity_payment_history layout for the cast to hold.
    return (PaymentHistoryBinding)ViewDataBinding.bind(component, view, R.layout.activity_payment_history);
  }
}
