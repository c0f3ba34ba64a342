/*
 * Exposes the views of the location_map layout as typed fields. Two of them, container and
 * toolbar, are nested bindings rather than views. There is no view model. All factory overloads
 * converge on ViewDataBinding.bind or inflateInternal with the location_map id and cast the result
 * to this type.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public abstract class LocationMapBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnLocation;

  /**
   * A CurrentSellerBinding, not a view. Its own fields give access to the views inside it.
   */
  @NonNull
  public final CurrentSellerBinding container;

  @NonNull
  public final FrameLayout flMap;

  @NonNull
  public final AppCompatImageView imgMapPin;

  @NonNull
  public final ConstraintLayout layoutAddress;

  @NonNull
  public final ConstraintLayout layoutBottomInfo;

  @NonNull
  public final ConstraintLayout layoutCover;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvServiceTypeTab;

  /**
   * A nested ToolbarBinding, so the toolbar's views are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmptyToast;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvLocationRadius;

  protected LocationMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLocation, CurrentSellerBinding container, FrameLayout flMap,
      AppCompatImageView imgMapPin, ConstraintLayout layoutAddress,
      ConstraintLayout layoutBottomInfo, ConstraintLayout layoutCover, FrameLayout map,
      ProgressBar progress, RecyclerView rvServiceTypeTab, ToolbarBinding toolbar,
      TextView tvEmptyToast, TextView tvLocationAddress, TextView tvLocationRadius) {
    // The superclass receives the binding component, root and local field count. The fourteen
    // references after them are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocation = btnLocation;
    this.container = container;
    this.flMap = flMap;
    this.imgMapPin = imgMapPin;
    this.layoutAddress = layoutAddress;
    this.layoutBottomInfo = layoutBottomInfo;
    this.layoutCover = layoutCover;
    this.map = map;
    this.progress = progress;
    this.rvServiceTypeTab = rvServiceTypeTab;
    this.toolbar = toolbar;
    this.tvEmptyToast = tvEmptyToast;
    this.tvLocationAddress = tvLocationAddress;
    this.tvLocationRadius = tvLocationRadius;
  }

  public static LocationMapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component to the deprecated overload, which casts the binding found
    // under location_map.
    return bind(view, null);
  }

  @Deprecated
  public static LocationMapBinding bind(@NonNull View view, Object component) {
    return (LocationMapBinding)ViewDataBinding.bind(component, view, R.layout.location_map);
  }

  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (LayoutInflater, Object) overload with a null component, so the layout is
    // inflated without a parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // LayoutInflater ignores attachToRoot when root is null. When root is set and attachToRoot is
    // true, the layout is added to root.
    return (LocationMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.location_map, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LocationMapBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (LocationMapBinding)ViewDataBinding.inflateInternal(inflater, R.layout.location_map, null, false, component);
  }
}
