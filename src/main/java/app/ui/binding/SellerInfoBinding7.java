/*
 * Provides typed references to the four views of the seller_info layout: an edit text button, a
 * check image, and address and seller text views. No variable is bound, so callers set text and
 * visibility on the views themselves. They get an instance from a static inflate or bind factory,
 * each of which ends in ViewDataBinding with R.layout.seller_info.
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

public abstract class SellerInfoBinding7 extends ViewDataBinding {

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSeller;

  protected SellerInfoBinding7(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEdit, ImageView imgCheck, TextView tvAddress, TextView tvSeller) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.imgCheck = imgCheck;
    this.tvAddress = tvAddress;
    this.tvSeller = tvSeller;
  }

  @NonNull
  public static SellerInfoBinding7 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static SellerInfoBinding7 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates the seller_info layout and casts the binding created for it. The layout is attached
    // to root only if attachToRoot is true and root is non-null.
    return (SellerInfoBinding7) inflateInternal(inflater, R.layout.seller_info, root, attachToRoot, component);
  }

  @NonNull
  public static SellerInfoBinding7 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SellerInfoBinding7 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return (SellerInfoBinding7) inflateInternal(inflater, R.layout.seller_info,null, false, component);
  }

  public static SellerInfoBinding7 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component, and the deprecated overload then binds the given view rather than
    // inflating a new one.
    return bind(view, null);
  }

  @Deprecated
  public static SellerInfoBinding7 bind(@NonNull View view, Object component) {
    return (SellerInfoBinding7)bind(component, view, R.layout.seller_info);
  }
}
