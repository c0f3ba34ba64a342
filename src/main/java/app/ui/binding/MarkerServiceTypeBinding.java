/*
 * Holds typed references to the three views of the item_map_service_tab layout: a marker image,
 * its parent LinearLayout and a service type text. Instances come from binding an existing view or
 * inflating the layout. Overloads without a component pass null on to deprecated overloads, which
 * hand the layout id to ViewDataBinding to build the concrete subclass.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class MarkerServiceTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView tvServiceType;

  /**
   * Stores each view unchanged; fieldCount goes to ViewDataBinding as the number of observable
   * fields this binding tracks.
   */
  protected MarkerServiceTypeBinding(Object component, View root, int fieldCount, ImageView imgMarker, LinearLayout layoutParent, TextView tvServiceType) {
    super(component, root, fieldCount);
    this.imgMarker = imgMarker;
    this.layoutParent = layoutParent;
    this.tvServiceType = tvServiceType;
  }

  /**
   * The default component is looked up but not passed on; null reaches the two-argument overload.
   */
  public static MarkerServiceTypeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static MarkerServiceTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static MarkerServiceTypeBinding bind(@NonNull View view, Object component) {
    // The cast raises ClassCastException if the view's binding is of another class.
    return (MarkerServiceTypeBinding) ViewDataBinding.bind(component, view, R.layout.item_map_service_tab);
  }

  @Deprecated
  @NonNull
  public static MarkerServiceTypeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_map_service_tab, parent, attachToParent, component);
  }

  @NonNull
  public static MarkerServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static MarkerServiceTypeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Equivalent to the four-argument overload with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_map_service_tab, null, false, component);
  }
}
