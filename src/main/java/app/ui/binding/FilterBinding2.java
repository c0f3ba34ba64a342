/*
 * Binds the single btnFilter text view of the item_filter_button layout and creates instances
 * either by inflating that layout or by wrapping a view already inflated from it. The convenience
 * overloads pass a null component to the deprecated ones, and those hand the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import shaker.bar.com.R;

public abstract class FilterBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AppCompatTextView btnFilter;

  /**
   * The view must be non-null to honour the field annotation; the root and local field count go to
   * the base class unchanged.
   */
  protected FilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFilter = btnFilter;
  }

  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the returned root to a
   * hierarchy.
   */
  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static FilterBinding2 bind(@NonNull View view) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casting the result of inflateInternal ties this class to item_filter_button; changing one
    // without the other breaks the cast.
    return (FilterBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_button, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FilterBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_button, null, false, component);
  }

  @Deprecated
  public static FilterBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Three parameters select the inherited static ViewDataBinding.bind, and the view must come
    // from item_filter_button for the cast to hold.
    return (FilterBinding2)bind(component, view, R.layout.item_filter_button);
  }
}
