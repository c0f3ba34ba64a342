/*
 * Exposes four views of R.layout.item_order_inquiry, a LinearLayout container and three text
 * views. It builds instances either by binding a view that was already inflated from that layout
 * or by inflating the layout itself. The convenience overloads pass a null component to the
 * deprecated ones, which give the layout id to ViewDataBinding and cast the result to this type.
 * The view references are final and set once by the subclass constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class TextCardBindingBase extends ViewDataBinding {

   @NonNull
   public final TextView btnInquiryCustomerCenter;

   @NonNull
   public final LinearLayout layoutPaymentNotice;

   @NonNull
   public final TextView tvNoticeLabel;

   @NonNull
   public final TextView tvNoticeMessage;

   /**
    * A subclass calls this with the four located views. The superclass receives the component, the
    * root and the observed-field count.
    */
   protected TextCardBindingBase(
         Object _bindingComponent,
         View _root,
         int _localFieldCount,
         TextView btnInquiryCustomerCenter,
         LinearLayout layoutPaymentNotice,
         TextView tvNoticeLabel,
         TextView tvNoticeMessage) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnInquiryCustomerCenter = btnInquiryCustomerCenter;
      this.layoutPaymentNotice = layoutPaymentNotice;
      this.tvNoticeLabel = tvNoticeLabel;
      this.tvNoticeMessage = tvNoticeMessage;
   }

   /**
    * Binds an existing view tree by delegating with a null component. The cast in the deprecated
    * overload fails if the view came from another layout.
    */
   public static TextCardBindingBase bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * When attachToRoot is false, root only supplies layout parameters and the new tree is returned
    * unattached.
    */
   @NonNull
   public static TextCardBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * All factories in this class use the id R.layout.item_order_inquiry. Change it everywhere at once, or a bound
    * view and an inflated one will not match.
    */
   @Deprecated
   public static TextCardBindingBase bind(@NonNull View view, @Nullable Object component) {
      return (TextCardBindingBase) ViewDataBinding.bind(component, view, R.layout.item_order_inquiry);
   }

   @Deprecated
   @NonNull
   public static TextCardBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A ClassCastException is thrown if the binding registered for this layout does not extend
      // TextCardBindingBase.
      return (TextCardBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_inquiry, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, through the two-argument overload.
    */
   @NonNull
   public static TextCardBindingBase inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static TextCardBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // A null root and attachToRoot false leave the inflated root view without parent layout
      // parameters.
      return (TextCardBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_order_inquiry, null, false, component);
   }
}
