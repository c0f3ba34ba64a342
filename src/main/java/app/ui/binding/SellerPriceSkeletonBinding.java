package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding base for a layout whose only named view is a shimmer container. It has no variables, so
 * it holds views only.
 */
public abstract class SellerPriceSkeletonBinding extends ViewDataBinding {

   @NonNull
   public final ShimmerFrameLayout layoutListShimmer;

   protected SellerPriceSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ShimmerFrameLayout layoutListShimmer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.layoutListShimmer = layoutListShimmer;
   }

   /**
    * Delegates with a null component, so the default component is used.
    */
   public static SellerPriceSkeletonBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * The id 2131559455 is shared by every factory here. Changing one alone splits bind from
    * inflate.
    */
   @Deprecated
   public static SellerPriceSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
      return (SellerPriceSkeletonBinding) ViewDataBinding.bind(component, view, 2131559455);
   }

   @Deprecated
   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return (SellerPriceSkeletonBinding) ViewDataBinding.inflateInternal(inflater, 2131559455, root, attachToRoot, component);
   }

   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   /**
    * Inflates detached. The shimmer is not in a window until the caller attaches the root.
    */
   @Deprecated
   @NonNull
   public static SellerPriceSkeletonBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return (SellerPriceSkeletonBinding) ViewDataBinding.inflateInternal(inflater, 2131559455, null, false, component);
   }
}
