/*
 * Binds a skeleton placeholder layout that exposes no named views, so callers work only with the
 * root view from getRoot. The four public factories reduce to the two deprecated ones, which pass
 * the layout id to ViewDataBinding. bind expects a view that is already inflated, while inflate
 * creates the views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Declares no view fields, so only the root view from getRoot is reachable. Every overload still
 * passes layout resource id R.layout.item_product_horizontal_skeleton, and that id must match in all of them.
 */
public abstract class EmptyLayoutBinding extends ViewDataBinding {
  /**
   * Only base state is set here, the root and the count of observed local fields, because there
   * are no view fields to assign.
   */
  protected EmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates with a null component; the view passed in must come from the skeleton layout for the
   * cast that follows to hold.
   */
  public static EmptyLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EmptyLayoutBinding bind(@NonNull View view, Object component) {
    return (EmptyLayoutBinding)bind(component, view, R.layout.item_product_horizontal_skeleton);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Forwards root and attachToRoot unchanged; with attachToRoot true the skeleton is added to
    // root before the binding returns.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.item_product_horizontal_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent means the root element's layout parameters are ignored and the returned view
    // is not yet in any hierarchy.
    return ViewDataBinding.<EmptyLayoutBinding>inflateInternal(inflater, R.layout.item_product_horizontal_skeleton, null, false, component);
  }
}
