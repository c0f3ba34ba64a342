/*
 * Gives typed, final references to the label and value text views of the item_shipment_info
 * layout. The public inflate and bind methods forward a null component to deprecated overloads.
 * Those overloads pass the layout id to ViewDataBinding, which inflates or binds the views and
 * returns this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ShipmentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvShipmentInfoLabel;

  @NonNull
  public final TextView tvShipmentInfoValue;

  /**
   * Both views are TextViews matched by position. Swapping the two arguments still compiles, but
   * tvShipmentInfoLabel would then refer to the value view and the other way round.
   */
  protected ShipmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvShipmentInfoLabel, TextView tvShipmentInfoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvShipmentInfoLabel = tvShipmentInfoLabel;
    this.tvShipmentInfoValue = tvShipmentInfoValue;
  }

  /**
   * Forwards a null component. When attachToRoot is false, root only supplies layout parameters
   * and the caller must attach the returned view itself.
   */
  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static ShipmentInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ShipmentInfoBinding>inflateInternal(inflater, R.layout.item_shipment_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShipmentInfoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ShipmentInfoBinding>inflateInternal(inflater, R.layout.item_shipment_info, null, false, component);
  }

  @Deprecated
  public static ShipmentInfoBinding bind(@NonNull View view, Object component) {
    return (ShipmentInfoBinding)bind(component, view, R.layout.item_shipment_info);
  }
}
