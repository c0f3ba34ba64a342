/*
 * Binds layout item_review_list_image, exposing its CardView and an image URL value whose setter a
 * concrete subclass supplies. The overloads without a component forward null to the deprecated
 * ones, which pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ImageItemBinding extends ViewDataBinding {
  /**
   * Backing value for getImageURL. It has no initializer, so it stays null until a subclass stores
   * something in it.
   */
  protected String imageUrl;

  @NonNull
  public final CardView btnImage;

  protected ImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImage = btnImage;
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_review_list_image, root, attachToRoot, component);
  }

  @NonNull
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and no attachment, so the new root gets no parent layout parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_review_list_image, null, false, component);
  }

  public static ImageItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ImageItemBinding bind(@NonNull View view, Object component) {
    return (ImageItemBinding)bind(component, view, R.layout.item_review_list_image);
  }

  /**
   * Each concrete subclass decides how url reaches imageUrl and the views. Nothing in this class
   * stores it.
   */
  public abstract void setImageURL(String url);

  /**
   * Reads the field directly, so the result is whatever the subclass's setImageURL last kept, or
   * null if nothing was kept.
   */
  public String getImageURL() {
    return this.imageUrl;
  }

}
