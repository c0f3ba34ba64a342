/*
 * Holds typed references to the eight TextViews of the item_location_edit layout, created either
 * by inflating that layout or by binding a view that is already inflated. The non-deprecated
 * factories fetch the default binding component, discard it, and forward with a null component to
 * the deprecated overloads. Those overloads pass R.layout.item_location_edit to the
 * ViewDataBinding base helpers and cast the result back to this type.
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

public abstract class AddressItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvSeller;

  @NonNull
  public final TextView tvSellerCount;

  /**
   * Each view reference is assigned once here and the fields are final, so later code can read
   * them without null checks as long as callers pass non-null views, as the annotations require.
   */
  protected AddressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnEdit, TextView tvAddress, TextView tvProduct,
      TextView tvProductCount, TextView tvRadius, TextView tvSeller, TextView tvSellerCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.tvAddress = tvAddress;
    this.tvProduct = tvProduct;
    this.tvProductCount = tvProductCount;
    this.tvRadius = tvRadius;
    this.tvSeller = tvSeller;
    this.tvSellerCount = tvSellerCount;
  }

  public static AddressItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The call inflate(inflater, null) resolves to the Object overload, which inflates with a null
    // parent and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AddressItemBinding bind(@NonNull View view, Object component) {
    return (AddressItemBinding)bind(component, view, R.layout.item_location_edit);
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AddressItemBinding)inflateInternal(inflater, R.layout.item_location_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (AddressItemBinding)inflateInternal(inflater, R.layout.item_location_edit, null, false, component);
  }
}
