/*
 * Gives typed access to the views of the fragment_location_radius_edit layout and to the
 * LocationRadiusEditViewModel bound to it. That layout holds a map container, zoom and location
 * buttons, a radius seek bar and several count and label texts. A subclass supplies all view
 * references through the protected constructor and implements setViewModel. The inflate and bind
 * methods create that subclass for the layout or wrap an existing root. The model field stays null
 * until setViewModel is called.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import shaker.bar.com.presentation.view.location.LocationRadiusEditViewModel;
import shaker.bar.com.R;

/**
 * Abstract because setViewModel is only declared here; its body and any reaction to a new model
 * live in the subclass.
 */
public abstract class LocationRadiusEditBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final LinearLayoutCompat btnSearchAddress;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutBottomContainer;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final ConstraintLayout layoutZoom;

  /**
   * Typed only as a FrameLayout, so anything shown inside it is added through that container
   * rather than through a field of this class.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progress;

  /**
   * Exposed as a plain SeekBar; nothing in this class sets its range or maps a position to the
   * value shown in tvRadius.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvMaxRadiusLabel;

  @NonNull
  public final TextView tvMinRadiusLabel;

  @NonNull
  public final TextView tvNotExistSellerLabel;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductLabel;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvRadiusLabel;

  @NonNull
  public final TextView tvSellerCount;

  @NonNull
  public final TextView tvSellerLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it is null before the first
   * set, so getViewModel can return null.
   */
  protected LocationRadiusEditViewModel mViewModel;

  protected LocationRadiusEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnBack, TextView btnDone, AppCompatImageView btnLocation,
      ImageView btnQuestion, LinearLayoutCompat btnSearchAddress, ImageView btnZoomIn,
      ImageView btnZoomOut, View divider1, View divider2, ConstraintLayout layoutAddress,
      ConstraintLayout layoutBottomContainer, ConstraintLayout layoutMap,
      ConstraintLayout layoutToolbar, ConstraintLayout layoutZoom, FrameLayout map,
      ProgressBar progress, SeekBar seekbar, TextView tvAddress, TextView tvMaxRadiusLabel,
      TextView tvMinRadiusLabel, TextView tvNotExistSellerLabel, TextView tvProductCount,
      TextView tvProductLabel, TextView tvRadius, TextView tvRadiusLabel, TextView tvSellerCount,
      TextView tvSellerLabel, TextView tvTitle) {
    // Fields are filled from parameters by position, so a subclass must pass views in exactly this
    // order; swapping two of the same type, such as divider1 and divider2 or any two TextViews,
    // still compiles but binds the wrong view to each name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.btnLocation = btnLocation;
    this.btnQuestion = btnQuestion;
    this.btnSearchAddress = btnSearchAddress;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.layoutAddress = layoutAddress;
    this.layoutBottomContainer = layoutBottomContainer;
    this.layoutMap = layoutMap;
    this.layoutToolbar = layoutToolbar;
    this.layoutZoom = layoutZoom;
    this.map = map;
    this.progress = progress;
    this.seekbar = seekbar;
    this.tvAddress = tvAddress;
    this.tvMaxRadiusLabel = tvMaxRadiusLabel;
    this.tvMinRadiusLabel = tvMinRadiusLabel;
    this.tvNotExistSellerLabel = tvNotExistSellerLabel;
    this.tvProductCount = tvProductCount;
    this.tvProductLabel = tvProductLabel;
    this.tvRadius = tvRadius;
    this.tvRadiusLabel = tvRadiusLabel;
    this.tvSellerCount = tvSellerCount;
    this.tvSellerLabel = tvSellerLabel;
    this.tvTitle = tvTitle;
  }

  public LocationRadiusEditViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(LocationRadiusEditViewModel viewModel);

  @NonNull
  public static LocationRadiusEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // the default component is looked up but a null component is passed on
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LocationRadiusEditBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates fragment_location_radius_edit under the given root; the cast relies on that
    // resource producing a LocationRadiusEditBinding subclass.
    return (LocationRadiusEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_radius_edit, root, attachToRoot, component);
  }

  @NonNull
  public static LocationRadiusEditBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes a null component to the two-argument form, which inflates with no parent and without
    // attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static LocationRadiusEditBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (LocationRadiusEditBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_radius_edit, null, false, component);
  }

  public static LocationRadiusEditBinding bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Binds an existing root of fragment_location_radius_edit rather than inflating again; the
    // model still starts null and must be set afterwards.
    return bind(view, null);
  }

  @Deprecated
  public static LocationRadiusEditBinding bind(@NonNull View view, Object component) {
    // Uses the same layout resource as inflate, so both paths yield the same subclass type.
    return (LocationRadiusEditBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_location_radius_edit);
  }
}
