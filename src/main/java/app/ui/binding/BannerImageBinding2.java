/*
 * Binds the layout R.layout.banner_image_2 and exposes its one ImageView as imgBanner. The
 * overloads without a component call DataBindingUtil.getDefaultComponent and forward a null
 * component. The Deprecated overloads take the component explicitly and hand the layout id to
 * ViewDataBinding.bind or inflateInternal. Their result is cast to this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class BannerImageBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  /**
   * Stores the single image view after the base constructor runs; the field is final, so the
   * reference can't change after construction.
   */
  protected BannerImageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
  }

  public static BannerImageBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static BannerImageBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BannerImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BannerImageBinding2 bind(@NonNull View view, Object component) {
    // The view passed in should be the root of a banner_image_2 layout, since the cast assumes
    // that layout id.
    return (BannerImageBinding2) ViewDataBinding.bind(component, view, R.layout.banner_image_2);
  }

  @Deprecated
  @NonNull
  public static BannerImageBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true, root must be non-null for the layout to be added to it; with false,
    // root only supplies layout parameters.
    return (BannerImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.banner_image_2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerImageBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    return (BannerImageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.banner_image_2, null, false, component);
  }
}
