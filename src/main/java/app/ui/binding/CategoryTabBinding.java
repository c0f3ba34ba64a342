/*
 * Declares the abstract binding for the item_sub_category_tab layout, which holds a single
 * `tvName` text view. Its static overloads either bind an existing view or inflate the layout.
 * Those without a component argument call `DataBindingUtil.getDefaultComponent()` and pass a null
 * component on to the deprecated forms, which cast the result of `ViewDataBinding.bind` or
 * `inflateInternal`.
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

public abstract class CategoryTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected CategoryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  /**
   * The view must come from item_sub_category_tab for the cast in the two-argument form to hold.
   */
  public static CategoryTabBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CategoryTabBinding bind(@NonNull View view, Object component) {
    // `ViewDataBinding.bind` selects the binding class registered for this layout id and reuses an
    // existing binding if the view already has one.
    return (CategoryTabBinding)ViewDataBinding.bind(component, view, R.layout.item_sub_category_tab);
  }

  @Deprecated
  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CategoryTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_category_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view.
    return (CategoryTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_sub_category_tab, null, false, component);
  }
}
