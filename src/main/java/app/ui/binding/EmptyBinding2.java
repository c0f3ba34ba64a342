/*
 * Abstract binding type for an empty-state item layout, exposing a single text view as a final
 * public field. The bind and inflate overloads target that one layout id and cast the library's
 * result to this type. Overloads without a component pass the library's default component.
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

public abstract class EmptyBinding2 extends ViewDataBinding {

  protected EmptyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public final TextView tvEmpty;

  public static EmptyBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyBinding2 bind(@NonNull View view, Object component) {
    // The cast throws if the binding the library returns for this layout is of another type.
    return (EmptyBinding2)ViewDataBinding.bind(component, view, R.layout.item_seller_price_comparison_empty);
  }

  @NonNull
  public static EmptyBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The view joins root only when attachToRoot is true. Otherwise root only supplies layout
    // parameters.
    return (EmptyBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_price_comparison_empty, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    // With a null parent and false, the view is left detached and its root layout parameters are
    // not resolved against a parent.
    return (EmptyBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_price_comparison_empty, null, false, component);
  }
}
