/*
 * Declares the abstract binding for the item_search_result_empty layout. It holds an action text
 * view and a message text view, assigned by a concrete subclass. Static `bind` and `inflate`
 * overloads resolve through `ViewDataBinding` using that layout id. The overloads without a
 * component call `DataBindingUtil.getDefaultComponent()` and forward a null component.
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

public abstract class ItemEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEmptyAction;

  @NonNull
  public final TextView tvEmptyMessage;

  /**
   * Fields are final and non-null, so the subclass must supply both views at construction.
   */
  protected ItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnEmptyAction, TextView tvEmptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmptyAction = btnEmptyAction;
    this.tvEmptyMessage = tvEmptyMessage;
  }

  /**
   * Expects a view inflated from item_search_result_empty; the overload below performs the lookup
   * and cast.
   */
  public static ItemEmptyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemEmptyBinding bind(@NonNull View view, Object component) {
    // Returns the existing binding if one is already attached to the view; otherwise it creates
    // one for this layout.
    return (ItemEmptyBinding)ViewDataBinding.bind(component, view, R.layout.item_search_result_empty);
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and `attachToRoot` false, leaving placement to the caller.
    return (ItemEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_empty, null, false, component);
  }
}
