/*
 * Gives typed access to the four views of the seller_info_item layout: an image, address and name
 * text views, and a ServiceTypeTagView. No model is attached. bind and inflate both reach
 * ViewDataBinding with that layout id and return the cast result.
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
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

/**
 * Binds R.layout.seller_info_item; the factories below depend on
 * that id.
 */
public abstract class SellerInfoItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imgCuTag;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as ServiceTypeTagView, so that class's own methods are available without a cast.
   */
  @NonNull
  public final ServiceTypeTagView tvSellerServiceTag;

  protected SellerInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCuTag, TextView tvAddress, TextView tvName,
      ServiceTypeTagView tvSellerServiceTag) {
    // Stores the four references unchanged. Only the first three arguments reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCuTag = imgCuTag;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvSellerServiceTag = tvSellerServiceTag;
  }

  public static SellerInfoItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards a null component to the overload below.
    return bind(view, null);
  }

  @Deprecated
  public static SellerInfoItemBinding bind(@NonNull View view, Object component) {
    // The cast fails with ClassCastException unless the view came from seller_info_item.
    return (SellerInfoItemBinding)ViewDataBinding.bind(component, view, R.layout.seller_info_item);
  }

  @NonNull
  public static SellerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The null argument matches the (LayoutInflater, Object) overload, so no parent view is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static SellerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SellerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Root and the attach flag go straight to inflateInternal along with the given component.
    return (SellerInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_info_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SellerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (SellerInfoItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.seller_info_item, null, false, component);
  }
}
