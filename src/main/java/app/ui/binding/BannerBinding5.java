/*
 * Holds typed references to the views of the banner layout, so callers can reach them without view
 * lookups: a ViewPager2 pager, its containing ConstraintLayout and a nested indicator binding.
 * Instances come only from the static inflate and bind factories, which route into ViewDataBinding
 * with R.layout.banner. The constructor is protected and only stores the views it is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.R;

public abstract class BannerBinding5 extends ViewDataBinding {

  /**
   * The indicator part of the layout is exposed as its own nested binding object rather than as a
   * plain view.
   */
  @NonNull
  public final PagerIndicatorBinding indicator;

  @NonNull
  public final ConstraintLayout layoutBanner;

  @NonNull
  public final ViewPager2 pagerBanner;

  protected BannerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      PagerIndicatorBinding indicator, ConstraintLayout layoutBanner, ViewPager2 pagerBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.layoutBanner = layoutBanner;
    this.pagerBanner = pagerBanner;
  }

  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BannerBinding5) inflateInternal(inflater, R.layout.banner, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BannerBinding5 inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the inflated banner comes back detached, and its
    // root view gets no layout params from a parent.
    return (BannerBinding5) inflateInternal(inflater, R.layout.banner,null, false, component);
  }

  public static BannerBinding5 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BannerBinding5 bind(@NonNull View view, Object component) {
    return (BannerBinding5)bind(component, view, R.layout.banner);
  }
}
