/*
 * Binds the region list item layout R.layout.region_item to a search icon, imgSearch, and a name
 * label, tvName. The two-parameter bind and the inflate overloads without a component call
 * DataBindingUtil.getDefaultComponent and delegate with a null component. The Deprecated overloads
 * pass the layout id to ViewDataBinding and cast the result to this abstract type.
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

public abstract class RegionItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgSearch;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the icon before the name; both go into final fields after the base constructor runs.
   */
  protected RegionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgSearch, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.tvName = tvName;
  }

  public static RegionItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component result is not used here; the call forwards a null component, so the
    // deprecated overload receives null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RegionItemBinding bind(@NonNull View view, Object component) {
    // The view should be the root of a region_item layout; the layout id decides what
    // ViewDataBinding returns.
    return (RegionItemBinding) ViewDataBinding.bind(component, view, R.layout.region_item);
  }

  @Deprecated
  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflation and binding happen in one step, so the returned binding's root is the new layout
    // view.
    return (RegionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.region_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RegionItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (RegionItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.region_item, null, false, component);
  }
}
