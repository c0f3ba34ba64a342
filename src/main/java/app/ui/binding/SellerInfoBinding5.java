/*
 * Gives typed access to the fifteen views of the dialog_seller_operating layout through final,
 * @NonNull fields. Static bind and inflate methods create the instance. The overloads without a
 * component pass a null component to the overloads marked @Deprecated. Those overloads call
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with the layout id and cast the result
 * to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

/**
 * Abstract, so instances only come from the bind and inflate methods below, which ask the library
 * for the binding registered for the layout id.
 */
public abstract class SellerInfoBinding5 extends ViewDataBinding {
   @NonNull
   public final TextView btnClose;
   @NonNull
   public final TextView btnSeller;
   @NonNull
   public final View dividerHorizontal;
   @NonNull
   public final View dividerVertical;
   @NonNull
   public final ImageView imgClock;
   @NonNull
   public final ImageView imgNotice;
   @NonNull
   public final ImageView imgServiceType;
   /**
    * layoutContent and layoutSellerServiceTag are LinearLayouts, so children added to them at
    * runtime stack in the orientation set by the layout.
    */
   @NonNull
   public final LinearLayout layoutContent;
   @NonNull
   public final ConstraintLayout layoutSellerInfo;
   @NonNull
   public final LinearLayout layoutSellerServiceTag;
   @NonNull
   public final TextView tvOperatingTime;
   @NonNull
   public final TextView tvSellerName;
   @NonNull
   public final TextView tvSellerNotice;
   @NonNull
   public final TextView tvSellerOperation;
   @NonNull
   public final TextView tvServiceType;

   /**
    * The views arrive in the same order as the field list, so any parameter added or removed has
    * to match the layout's view set and the order used by whoever calls this constructor.
    */
   protected SellerInfoBinding5(Object bindingComponent, View root, int localFieldCount, TextView btnClose, TextView btnSeller, View dividerHorizontal, View dividerVertical, ImageView imgClock, ImageView imgNotice, ImageView imgServiceType, LinearLayout layoutContent, ConstraintLayout layoutSellerInfo, LinearLayout layoutSellerServiceTag, TextView tvOperatingTime, TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation, TextView tvServiceType) {
      super(bindingComponent, root, localFieldCount);
      this.btnClose = btnClose;
      this.btnSeller = btnSeller;
      this.dividerHorizontal = dividerHorizontal;
      this.dividerVertical = dividerVertical;
      this.imgClock = imgClock;
      this.imgNotice = imgNotice;
      this.imgServiceType = imgServiceType;
      this.layoutContent = layoutContent;
      this.layoutSellerInfo = layoutSellerInfo;
      this.layoutSellerServiceTag = layoutSellerServiceTag;
      this.tvOperatingTime = tvOperatingTime;
      this.tvSellerName = tvSellerName;
      this.tvSellerNotice = tvSellerNotice;
      this.tvSellerOperation = tvSellerOperation;
      this.tvServiceType = tvServiceType;
   }

   /**
    * Attaches to an existing view rather than inflating, passing a null component on.
    */
   public static SellerInfoBinding5 bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * root may be null; when attachToRoot is true, the inflated tree is added to root, and when it
    * is false, root only supplies layout parameters.
    */
   @NonNull
   public static SellerInfoBinding5 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static SellerInfoBinding5 bind(@NonNull View view, Object component) {
      // The cast is only sound for a view that was inflated from dialog_seller_operating.
      return (SellerInfoBinding5)ViewDataBinding.bind(component, view, R.layout.dialog_seller_operating);
   }

   @Deprecated
   @NonNull
   public static SellerInfoBinding5 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (SellerInfoBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_operating, root, attachToRoot, component);
   }

   /**
    * No parent is given, so the XML layout_ attributes of the top-level view are not applied until
    * the caller sets parameters.
    */
   @NonNull
   public static SellerInfoBinding5 inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static SellerInfoBinding5 inflate(@NonNull LayoutInflater inflater, Object component) {
      return (SellerInfoBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_seller_operating, null, false, component);
   }
}
