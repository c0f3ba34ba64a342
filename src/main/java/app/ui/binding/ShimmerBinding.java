/*
 * Exposes the two views of the item_product_grid_skeleton layout, a ShimmerFrameLayout container
 * and a generic View named viewThumbnail, and provides bind and inflate factories for it. The
 * public factories fetch and ignore the default component, then reach the deprecated overloads.
 * Those overloads pass that layout id to ViewDataBinding.bind or inflateInternal and cast the
 * result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.R;

public abstract class ShimmerBinding extends ViewDataBinding {

  /**
   * Typed as ShimmerFrameLayout, so shimmer-specific methods can be called without a cast;
   * viewThumbnail, by contrast, is a plain View.
   */
  @NonNull
  public final ShimmerFrameLayout container;

  @NonNull
  public final View viewThumbnail;

  protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout container, View viewThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.viewThumbnail = viewThumbnail;
  }

  public static ShimmerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ShimmerBinding bind(@NonNull View view, Object component) {
    return (ShimmerBinding)bind(component, view, R.layout.item_product_grid_skeleton);
  }

  @Deprecated
  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot decides whether root becomes the parent; with false, root only supplies layout
    // params.
    return (ShimmerBinding)inflateInternal(inflater, R.layout.item_product_grid_skeleton, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShimmerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (ShimmerBinding)inflateInternal(inflater, R.layout.item_product_grid_skeleton, null, false, component);
  }
}
