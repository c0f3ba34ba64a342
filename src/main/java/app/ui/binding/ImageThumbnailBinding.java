/*
 * Gives typed, final references to the views of the item_review_write_image_button layout: a
 * ConstraintLayout container, an icon image and an image-count text. Callers reach it through the
 * static inflate and bind methods. Each public method forwards a null component to a deprecated
 * overload, which passes that layout id to ViewDataBinding to build the binding holding these
 * three fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ImageThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnImage;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvImageCount;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive already found and are
   * stored once, so the fields can never be reassigned to other views.
   */
  protected ImageThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnImage, AppCompatImageView ivIcon, TextView tvImageCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImage = btnImage;
    this.ivIcon = ivIcon;
    this.tvImageCount = tvImageCount;
  }

  @NonNull
  public static ImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImageThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Binds to a view that is already inflated rather than creating one. The deprecated overload
   * casts the result to ImageThumbnailBinding, so a binding of any other class throws
   * ClassCastException.
   */
  public static ImageThumbnailBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ImageThumbnailBinding>inflateInternal(inflater, R.layout.item_review_write_image_button, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ImageThumbnailBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ImageThumbnailBinding>inflateInternal(inflater, R.layout.item_review_write_image_button, null, false, component);
  }

  @Deprecated
  public static ImageThumbnailBinding bind(@NonNull View view, Object component) {
    return (ImageThumbnailBinding)bind(component, view, R.layout.item_review_write_image_button);
  }
}
