/*
 * Exposes the two image views of the item_review_write_image layout: ivPhoto and btnDelete. Its
 * static methods either inflate that layout or bind a view already built from it. The one- and
 * three-argument forms pass a null binding component to the deprecated forms. Those forms give the
 * layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

@SuppressWarnings("unused")
public abstract class PhotoItemBinding extends ViewDataBinding {

  @NonNull public final AppCompatImageView btnDelete;

  @NonNull public final AppCompatImageView ivPhoto;

  /**
   * Both views share the AppCompatImageView type, so passing them in the wrong order compiles but
   * swaps the fields.
   */
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnDelete, AppCompatImageView ivPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivPhoto = ivPhoto;
  }

  public static PhotoItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // Binding goes through the deprecated two-argument bind with a null component.
    return bind(view, null);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The container, when not null, supplies layout parameters even if attachToParent is false.
    return inflate(inflater, container, attachToParent, null);
  }

  @Deprecated
  public static PhotoItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (PhotoItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_review_write_image);
  }

  @Deprecated
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent,
      @Nullable Object component) {
    return (PhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_write_image, container, attachToParent, component);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container and without attaching, so the root view has no parent yet.
    return (PhotoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_write_image, null, false, component);
  }
}
