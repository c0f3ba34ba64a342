/*
 * Abstract binding holder for the item_search_address layout, with three non-null text views and
 * no bindable variables. The bind and inflate overloads without a component fetch the default
 * component and delegate with a null component. The component overloads pass the layout id to
 * ViewDataBinding and cast the result to this type.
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

public abstract class ItemAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRoadAddress;

  /**
   * The text views arrive already resolved from the layout, and the field count goes to the base
   * unchanged.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAddress, TextView tvLabel, TextView tvRoadAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddress = tvAddress;
    this.tvLabel = tvLabel;
    this.tvRoadAddress = tvRoadAddress;
  }

  public static ItemAddressBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, Object component) {
    // The cast assumes the view's binding is of this type, so a view from another layout fails
    // here.
    return (ItemAddressBinding) ViewDataBinding.bind(component, view, R.layout.item_search_address);
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // detached.
    return (ItemAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return (ItemAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_address, null, false, component);
  }
}
