/*
 * Wraps a banner layout as a typed object whose four final view fields are set once in the
 * constructor. A caller gets an instance from a static bind overload for a view that already
 * exists, or from an inflate overload that creates the views. The overloads without a component
 * argument forward a null component to the deprecated overloads, and only those pass the layout id
 * on to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import shaker.bar.com.R;

/**
 * Binding for a layout whose indicator is itself a binding, not a plain view. All overloads use
 * layout resource id R.layout.item_location_list_banner, which has to stay the same in each.
 */
public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  /**
   * Holds a nested binding, not a View, so the included views are reached through this object's
   * own fields rather than through a cast.
   */
  @NonNull
  public final PagerIndicatorBinding indicator;

  @NonNull
  public final LinearLayoutCompat layoutBanner;

  @NonNull
  public final ViewPager2 pagerBanner;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      PagerIndicatorBinding indicator, LinearLayoutCompat layoutBanner, ViewPager2 pagerBanner) {
    // Java requires the base constructor to run first; it receives the root and the count of
    // observed local fields, and the view fields are then copied from the arguments as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.indicator = indicator;
    this.layoutBanner = layoutBanner;
    this.pagerBanner = pagerBanner;
  }

  /**
   * Binds a view that has already been inflated by delegating with a null component; the result is
   * only a BannerBinding if that view came from the banner layout.
   */
  public static BannerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static BannerBinding bind(@NonNull View view, Object component) {
    return (BannerBinding)bind(component, view, R.layout.item_location_list_banner);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.item_location_list_banner, root, attachToRoot, component);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.item_location_list_banner, null, false, component);
  }
}
