/*
 * Binds R.layout.item_map_infowindow, holding a marker container, a seller name text and a
 * ServiceTypeTagView. It has no layout variables, so callers write to these views directly after
 * bind or inflate. Every overload ends in ViewDataBinding with that layout id, and the protected
 * constructor stores the three views once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class SellerMarkerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutMarker;

  @NonNull
  public final TextView tvSeller;

  /**
   * Typed as the app's own ServiceTypeTagView rather than a plain TextView, so callers can use
   * that class's API through this field.
   */
  @NonNull
  public final ServiceTypeTagView tvServiceTag;

  /**
   * localFieldCount goes to ViewDataBinding, and the three views are stored in declaration order.
   */
  protected SellerMarkerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout layoutMarker, TextView tvSeller, ServiceTypeTagView tvServiceTag) {
    super(bindingComponent, root, localFieldCount);
    this.layoutMarker = layoutMarker;
    this.tvSeller = tvSeller;
    this.tvServiceTag = tvServiceTag;
  }

  @Deprecated
  public static SellerMarkerBinding bind(@NonNull View view, Object bindingComponent) {
    return (SellerMarkerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_map_infowindow);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static SellerMarkerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SellerMarkerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // When attachToParent is false, parent only supplies layout parameters, so the caller adds the
    // root wherever it is needed.
    return (SellerMarkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_infowindow, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static SellerMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SellerMarkerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static SellerMarkerBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    // Always inflates with a null parent and attachToParent false, so the root never joins a view
    // group here.
    return (SellerMarkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_infowindow, null, false, bindingComponent);
  }
}
