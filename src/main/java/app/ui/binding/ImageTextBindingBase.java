/*
 * Abstract binding for the item_search_keyword layout, holding its delete image view and keyword
 * text view with no bound variables. The overloads without a component fetch DataBindingUtil's
 * default component and forward with null to the deprecated overloads. Those pass the fixed layout
 * id to ViewDataBinding.bind or inflateInternal and cast the result.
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

public abstract class ImageTextBindingBase extends ViewDataBinding {

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvKeyword;

  /**
   * Stores the two views the concrete subclass resolved, in this order, after passing the first
   * three arguments to ViewDataBinding.
   */
  protected ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDelete, TextView tvKeyword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.tvKeyword = tvKeyword;
  }

  public static ImageTextBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ImageTextBindingBase bind(@NonNull View view, Object component) {
    return (ImageTextBindingBase)ViewDataBinding.bind(component, view, R.layout.item_search_keyword);
  }

  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; the cast assumes the binding made
    // for this layout id extends this base.
    return (ImageTextBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_keyword, root, attachToRoot, component);
  }

  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ImageTextBindingBase inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ImageTextBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_keyword, null, false, component);
  }
}
