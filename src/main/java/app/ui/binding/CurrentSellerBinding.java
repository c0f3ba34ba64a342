/*
 * Gives typed, non-null access to the views of R.layout.layout_seller_price_comparison and creates
 * instances of itself from that layout. A concrete subclass hands the located views to the
 * protected constructor. Callers get an instance from bind, for a view tree that is already
 * inflated, or from inflate, which builds the tree first. The short factory overloads pass a null
 * component down to the deprecated overloads, which give the layout id to ViewDataBinding and cast
 * the result to this type. Every view field is final, so each reference stays fixed for the life
 * of the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public abstract class CurrentSellerBinding extends ViewDataBinding {

   @NonNull
   public final TextView btnSamePriceAll;

   @NonNull
   public final ImageView imgCoupon;

   @NonNull
   public final AppCompatImageView imgMapPin;

   @NonNull
   public final AppCompatImageView imgSellerArrow;

   @NonNull
   public final LinearLayoutCompat layoutDistanceAndAddress;

   @NonNull
   public final LinearLayout tagCartCoupon;

   @NonNull
   public final LinearLayout tagCase;

   @NonNull
   public final LinearLayout tagCoupon;

   @NonNull
   public final AppCompatTextView tvAddress;

   @NonNull
   public final TextView tvCase;

   @NonNull
   public final TextView tvCaseLabel;

   @NonNull
   public final TextView tvCoupon;

   @NonNull
   public final AppCompatTextView tvDistance;

   @NonNull
   public final AppCompatTextView tvProductPriceKrw;

   @NonNull
   public final AppCompatTextView tvProductPriceUsd;

   @NonNull
   public final AppCompatTextView tvProductStatus;

   @NonNull
   public final AppCompatTextView tvSellerName;

   /**
    * This is the one field of a project view type rather than a platform or AppCompat widget, so
    * the constructor argument for it must be a ServiceTypeTagView.
    */
   @NonNull
   public final ServiceTypeTagView tvSellerServiceTag;

   /**
    * Only a subclass calls this, passing the views it found in the inflated tree. _localFieldCount
    * goes to ViewDataBinding unchanged and sets how many observable local fields the binding
    * tracks.
    */
   protected CurrentSellerBinding(
         Object _bindingComponent,
         View _root,
         int _localFieldCount,
         TextView btnSamePriceAll,
         ImageView imgCoupon,
         AppCompatImageView imgMapPin,
         AppCompatImageView imgSellerArrow,
         LinearLayoutCompat layoutDistanceAndAddress,
         LinearLayout tagCartCoupon,
         LinearLayout tagCase,
         LinearLayout tagCoupon,
         AppCompatTextView tvAddress,
         TextView tvCase,
         TextView tvCaseLabel,
         TextView tvCoupon,
         AppCompatTextView tvDistance,
         AppCompatTextView tvProductPriceKrw,
         AppCompatTextView tvProductPriceUsd,
         AppCompatTextView tvProductStatus,
         AppCompatTextView tvSellerName,
         ServiceTypeTagView tvSellerServiceTag) {
      // Java requires the superclass call first. After it, each field is copied one-to-one from
      // the argument with the same name.
      super(_bindingComponent, _root, _localFieldCount);
      this.btnSamePriceAll = btnSamePriceAll;
      this.imgCoupon = imgCoupon;
      this.imgMapPin = imgMapPin;
      this.imgSellerArrow = imgSellerArrow;
      this.layoutDistanceAndAddress = layoutDistanceAndAddress;
      this.tagCartCoupon = tagCartCoupon;
      this.tagCase = tagCase;
      this.tagCoupon = tagCoupon;
      this.tvAddress = tvAddress;
      this.tvCase = tvCase;
      this.tvCaseLabel = tvCaseLabel;
      this.tvCoupon = tvCoupon;
      this.tvDistance = tvDistance;
      this.tvProductPriceKrw = tvProductPriceKrw;
      this.tvProductPriceUsd = tvProductPriceUsd;
      this.tvProductStatus = tvProductStatus;
      this.tvSellerName = tvSellerName;
      this.tvSellerServiceTag = tvSellerServiceTag;
   }

   /**
    * Binds a view that is already inflated by delegating with a null component. If the view did
    * not come from R.layout.layout_seller_price_comparison, the cast in the deprecated overload
    * can fail.
    */
   public static CurrentSellerBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * When attachToRoot is false, root only supplies layout parameters and the new tree is returned
    * unattached. When it is true, the tree is added to root.
    */
   @NonNull
   public static CurrentSellerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * All factories in this class pass R.layout.layout_seller_price_comparison. They must stay equal, or a bound view and an
    * inflated one come from different layouts.
    */
   @Deprecated
   public static CurrentSellerBinding bind(@NonNull View view, @Nullable Object component) {
      return (CurrentSellerBinding) ViewDataBinding.bind(component, view, R.layout.layout_seller_price_comparison);
   }

   @Deprecated
   @NonNull
   public static CurrentSellerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A ClassCastException is thrown here if the binding class registered for this layout id
      // does not extend CurrentSellerBinding.
      return (CurrentSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_seller_price_comparison, root, attachToRoot, component);
   }

   /**
    * No parent is given, so the root view of the layout gets no parent layout parameters and is
    * not attached anywhere.
    */
   @NonNull
   public static CurrentSellerBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static CurrentSellerBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Behaves like the four-argument inflate with root null and attachToRoot false.
      return (CurrentSellerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_seller_price_comparison, null, false, component);
   }
}
