/*
 * Abstract binding type for an indicator layout, exposing its container and two text views as
 * final public fields fixed by the constructor. Every bind and inflate overload reaches the
 * library's bind or inflateInternal for the same layout id and casts the result to this type. The
 * overloads without a component pass the library's default component, so both forms behave alike.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class IndicatorBinding extends ViewDataBinding {

  protected IndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView tvCurrentPosition, TextView tvTotalCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tvCurrentPosition = tvCurrentPosition;
    this.tvTotalCount = tvTotalCount;
  }

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCurrentPosition;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * This can only succeed on a view inflated from the matching layout, since the result is cast to
   * this type.
   */
  public static IndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndicatorBinding bind(@NonNull View view, Object component) {
    // The cast fails with a ClassCastException if the library yields a binding of another type for
    // this layout.
    return (IndicatorBinding)ViewDataBinding.bind(component, view, R.layout.layout_indicator_all);
  }

  @NonNull
  public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Attaches the view to root only when attachToRoot is true. Otherwise root only supplies
    // layout parameters.
    return (IndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_indicator_all, root, attachToRoot, component);
  }

  @NonNull
  public static IndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with false returns a detached view whose root layout parameters are not
    // resolved against any parent.
    return (IndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_indicator_all, null, false, component);
  }
}
