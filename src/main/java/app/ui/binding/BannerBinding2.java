/*
 * Binds the item_section_banner_middle layout: a ConstraintLayout container, a ViewPager2 for
 * banner pages and an indicator held as a PagerIndicatorBinding for an included layout. The static
 * bind and inflate methods route through ViewDataBinding with that layout id and return the
 * concrete subclass, whose constructor hands the three parts to this one.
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

public abstract class BannerBinding2 extends ViewDataBinding {
   /**
    * Stores the included indicator as a binding object rather than a view, so its own views are
    * reached through the fields of indicator.
    */
   protected BannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, PagerIndicatorBinding indicator, ConstraintLayout layoutBanner, ViewPager2 pagerBanner) {
      super(_bindingComponent, _root, _localFieldCount);
      this.indicator = indicator;
      this.layoutBanner = layoutBanner;
      this.pagerBanner = pagerBanner;
   }

   public static BannerBinding2 bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static BannerBinding2 bind(@NonNull View view, Object component) {
      return (BannerBinding2)ViewDataBinding.bind(component, view, R.layout.item_section_banner_middle);
   }

   @Deprecated
   @NonNull
   public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (BannerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_section_banner_middle, root, attachToRoot, component);
   }

   @NonNull
   public static BannerBinding2 inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static BannerBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
      // No parent is passed, so the view is inflated unattached and without a parent's layout
      // parameters.
      return (BannerBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.item_section_banner_middle, null, false, component);
   }

   /**
    * A nested binding, not a View; reach the indicator's views through its own fields.
    */
   @NonNull
   public final PagerIndicatorBinding indicator;
   @NonNull
   public final ConstraintLayout layoutBanner;
   @NonNull
   public final ViewPager2 pagerBanner;
}
