/*
 * Wraps the item_filter_bar layout, which holds a container, an arrow icon and a name label. The
 * three-argument inflate, the one-argument inflate and the one-argument bind each forward a null
 * component to a deprecated counterpart. That counterpart does the inflation or binding through
 * ViewDataBinding and returns the typed object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FilterButtonBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat btnFilter;

  @NonNull
  public final AppCompatImageView ivFilterArrow;

  @NonNull
  public final TextView tvFilterName;

  /**
   * The super call must come first, and the final view fields can only be set inside the
   * constructor.
   */
  protected FilterButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat btnFilter, AppCompatImageView ivFilterArrow,
      TextView tvFilterName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.tvFilterName = tvFilterName;
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FilterButtonBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Uses a null parent and attachToRoot false, so the inflated view is returned detached and the
    // caller must add its root to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_bar, null, false, component);
  }

  public static FilterButtonBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FilterButtonBinding bind(@NonNull View view, Object component) {
    // Looks up the binding for a view that was already inflated from item_filter_bar and casts it
    // to this type.
    return (FilterButtonBinding)ViewDataBinding.bind(component, view, R.layout.item_filter_bar);
  }
}
