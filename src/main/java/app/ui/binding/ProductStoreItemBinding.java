/*
 * Holds the nine views of the item_product_store layout as final fields: eight TextViews and one
 * ImageView. Static factories either inflate the layout or bind an existing root view of it. The
 * constructor sets the fields once, called by the concrete binding with the looked-up views.
 * Overloads that take no component pass null as the binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class ProductStoreItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvRadius;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvStoreCount;

  /**
   * Views must be passed in this parameter order; each one is stored as is in the field of the
   * same name.
   */
  protected ProductStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDelete, TextView btnEdit, ImageView imgCheck, TextView tvAddress,
      TextView tvProduct, TextView tvProductCount, TextView tvRadius, TextView tvStore,
      TextView tvStoreCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.imgCheck = imgCheck;
    this.tvAddress = tvAddress;
    this.tvProduct = tvProduct;
    this.tvProductCount = tvProductCount;
    this.tvRadius = tvRadius;
    this.tvStore = tvStore;
    this.tvStoreCount = tvStoreCount;
  }

  public static ProductStoreItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated item_product_store layout.
    return bind(view, null);
  }

  @Deprecated
  public static ProductStoreItemBinding bind(@NonNull View view, Object component) {
    return (ProductStoreItemBinding)ViewDataBinding.bind(component, view, R.layout.item_product_store);
  }

  @NonNull
  public static ProductStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ProductStoreItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the root has no parent layout parameters
    // until a caller adds it.
    return (ProductStoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_store, null, false, component);
  }

  @NonNull
  public static ProductStoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ProductStoreItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProductStoreItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_store, root, attachToRoot, component);
  }
}
