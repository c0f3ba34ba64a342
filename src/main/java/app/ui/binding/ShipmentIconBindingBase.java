/*
 * Abstract binding holder for the item_sort_in_bottom_modal layout, exposing two image views and
 * one text view with no bindable variables. Callers get instances through the static bind and
 * inflate methods. The overloads without a component fetch the default component and pass null on.
 * The component overloads give the layout id to ViewDataBinding and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ShipmentIconBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnHelpMessage;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final TextView tvContent;

  /**
   * The views arrive already resolved from the layout, and the field count passes straight to the
   * base.
   */
  protected ShipmentIconBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnHelpMessage, AppCompatImageView imgCheck, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHelpMessage = btnHelpMessage;
    this.imgCheck = imgCheck;
    this.tvContent = tvContent;
  }

  public static ShipmentIconBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ShipmentIconBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ShipmentIconBindingBase bind(@NonNull View view, Object component) {
    // The view must carry a binding of this type, or the cast of the returned binding fails.
    return (ShipmentIconBindingBase) ViewDataBinding.bind(component, view, R.layout.item_sort_in_bottom_modal);
  }

  @Deprecated
  @NonNull
  public static ShipmentIconBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // detached.
    return (ShipmentIconBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_sort_in_bottom_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ShipmentIconBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ShipmentIconBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy.
    return (ShipmentIconBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_sort_in_bottom_modal, null, false, component);
  }
}
