/*
 * Gives typed access to the one AppCompatImageView of the item_review_feed_image layout; the bind
 * and inflate overloads differ only in whether the layout is inflated here or was inflated
 * already.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PhotoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView viewPhoto;

  /**
   * The image view is stored once; the other three arguments belong to ViewDataBinding.
   */
  protected PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView viewPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPhoto = viewPhoto;
  }

  public static PhotoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static PhotoBinding bind(@NonNull View view, Object component) {
    // The view must come from item_review_feed_image for the cast to this type to hold.
    return (PhotoBinding) ViewDataBinding.bind(component, view, R.layout.item_review_feed_image);
  }

  @Deprecated
  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // attachToRoot true adds the new view to root; false keeps it detached while still using root
    // for layout params.
    return (PhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_feed_image, root,
        attachToRoot, component);
  }

  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PhotoBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return (PhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_feed_image, null, false,
        component);
  }
}
