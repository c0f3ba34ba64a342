/*
 * Binds the item_product_linear_skeleton_auto layout, which holds a ShimmerFrameLayout named
 * container and an AppCompatImageView for the thumbnail. The static bind and inflate methods load
 * or wrap that layout through ViewDataBinding and cast the result to this type. The concrete
 * subclass passes both views to the protected constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.R;

public abstract class ShimmerThumbBinding extends ViewDataBinding {
   /**
    * Stores the shimmer container and the thumbnail image, in alphabetical order of field name.
    */
   protected ShimmerThumbBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout container, AppCompatImageView imgThumb) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.imgThumb = imgThumb;
   }

   public static ShimmerThumbBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static ShimmerThumbBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static ShimmerThumbBinding bind(@NonNull View view, Object component) {
      return (ShimmerThumbBinding)ViewDataBinding.bind(component, view, R.layout.item_product_linear_skeleton_auto);
   }

   @Deprecated
   @NonNull
   public static ShimmerThumbBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (ShimmerThumbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_linear_skeleton_auto, root, attachToRoot, component);
   }

   @NonNull
   public static ShimmerThumbBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static ShimmerThumbBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      // Inflated with no parent and not attached.
      return (ShimmerThumbBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_product_linear_skeleton_auto, null, false, component);
   }

   /**
    * The shimmer animation is driven on container through ShimmerFrameLayout's startShimmer and
    * stopShimmer.
    */
   @NonNull
   public final ShimmerFrameLayout container;
   @NonNull
   public final AppCompatImageView imgThumb;
}
