/*
 * Binds the banner layout and exposes its one image view as imgBanner. The one-argument bind and
 * the two inflate overloads without a component first call DataBindingUtil.getDefaultComponent.
 * They then pass a null component to the matching Deprecated overload, which binds or inflates
 * R.layout.banner through ViewDataBinding and casts the result to this type.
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

/**
 * Abstract, so instances come only from a subclass returned by ViewDataBinding; the static
 * factories cast whatever it returns.
 */
public abstract class BannerBinding8 extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgBanner;

  /**
   * The base class receives the component, root and local field count unchanged; only the image
   * view is stored here, once, in a final field.
   */
  protected BannerBinding8(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
  }

  public static BannerBinding8 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static BannerBinding8 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static BannerBinding8 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static BannerBinding8 bind(@NonNull View view, Object component) {
    return (BannerBinding8) ViewDataBinding.bind(component, view, R.layout.banner);
  }

  @Deprecated
  @NonNull
  public static BannerBinding8 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (BannerBinding8) ViewDataBinding.inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BannerBinding8 inflate(@NonNull LayoutInflater inflater, Object component) {
    // The parent is null and attachToRoot is false, so the inflated root is not attached to any
    // ViewGroup and the caller must add it.
    return (BannerBinding8) ViewDataBinding.inflateInternal(inflater, R.layout.banner, null, false, component);
  }
}
