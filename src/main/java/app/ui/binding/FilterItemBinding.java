/*
 * Gives typed, final references to the two views of the item_filter_selected layout, a
 * LinearLayoutCompat and a name text view, so callers need no lookups by id. Instances come only
 * from the static factories. The public inflate and bind methods pass a null component to the
 * deprecated overloads, which hand the layout id to ViewDataBinding to inflate or bind the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class FilterItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat btnSelectedFilter;

  @NonNull
  public final AppCompatTextView tvName;

  protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat btnSelectedFilter, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectedFilter = btnSelectedFilter;
    this.tvName = tvName;
  }

  /**
   * Passes a null component on. If attachToRoot is true the new view is added to root; otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FilterItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.item_filter_selected, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FilterItemBinding>inflateInternal(inflater, R.layout.item_filter_selected, null, false, component);
  }

  @Deprecated
  public static FilterItemBinding bind(@NonNull View view, Object component) {
    return (FilterItemBinding)bind(component, view, R.layout.item_filter_selected);
  }
}
