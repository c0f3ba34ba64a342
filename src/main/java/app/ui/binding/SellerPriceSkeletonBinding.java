/*
 * Wraps the single ShimmerFrameLayout of R.layout.item_seller_price_comparison_skeleton and
 * provides factories that either bind an existing view tree or inflate that layout. The short
 * overloads route through the deprecated ones with a null component. Those pass the layout id to
 * ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.R;

public abstract class SellerPriceSkeletonBinding extends ViewDataBinding {

   @NonNull
   public final ShimmerFrameLayout layoutListShimmer;

   /**
    * Only one view reference is kept, so a subclass passes exactly one located view along with the
    * values for the superclass.
    */
   protected SellerPriceSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ShimmerFrameLayout layoutListShimmer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutListShimmer = layoutListShimmer;
   }

   public static SellerPriceSkeletonBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * With attachToRoot false, root only lends layout parameters. With true, the inflated tree is
    * added to it.
    */
   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The id R.layout.item_seller_price_comparison_skeleton is shared by every factory here. Changing one alone splits bind from
    * inflate.
    */
   @Deprecated
   public static SellerPriceSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
      return (SellerPriceSkeletonBinding) ViewDataBinding.bind(component, view, R.layout.item_seller_price_comparison_skeleton);
   }

   @Deprecated
   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast fails with ClassCastException unless the binding registered for this layout
      // extends SellerPriceSkeletonBinding.
      return (SellerPriceSkeletonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_price_comparison_skeleton, root, attachToRoot, component);
   }

   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Passes a null root and attachToRoot false, so the inflated view has no parent layout
    * parameters and is left unattached.
    */
   @Deprecated
   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return (SellerPriceSkeletonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_seller_price_comparison_skeleton, null, false, component);
   }
}
