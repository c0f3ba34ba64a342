/*
 * Binds the item_banner_list layout to a Banner value instead of exposing view fields. The class
 * offers only an abstract setItem and a getItem that reads the protected mItem field. The static
 * factories load or bind that layout and cast the result to this type, so setItem runs on
 * whichever concrete subclass the data binding library returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.promo.Banner;
import shaker.bar.com.R;

public abstract class ItemBinding extends ViewDataBinding {

  /**
   * Never assigned in this class, so it holds null unless a subclass assigns it, and getItem then
   * returns null.
   */
  protected Banner mItem;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Abstract, so what happens to the Banner, including whether null is accepted, depends on the
   * concrete subclass.
   */
  public abstract void setItem(Banner item);

  public Banner getItem() {
    return mItem;
  }

  @Deprecated
  public static ItemBinding bind(@NonNull View view, Object component) {
    return (ItemBinding)bind(component, view, R.layout.item_banner_list);
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemBinding)inflateInternal(inflater, R.layout.item_banner_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ItemBinding)inflateInternal(inflater, R.layout.item_banner_list, null, false, component);
  }
}
