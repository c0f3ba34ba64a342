/*
 * Binds the activity_server_wait layout to four typed view fields and exposes bind and inflate
 * entry points for it. Each overload without a component forwards a null component to an overload
 * marked @Deprecated, and only those overloads pass the layout id to ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class InquiryBinding extends ViewDataBinding {
   @NonNull
   public final Button btnInquiry;
   @NonNull
   public final ProgressBar progress;
   @NonNull
   public final TextView tvDisplay;
   @NonNull
   public final View viewDividerBottom;

   /**
    * The parameters after localFieldCount map one-to-one, in order, onto the four fields.
    */
   protected InquiryBinding(Object bindingComponent, View root, int localFieldCount, Button btnInquiry, ProgressBar progress, TextView tvDisplay, View viewDividerBottom) {
      super(bindingComponent, root, localFieldCount);
      this.btnInquiry = btnInquiry;
      this.progress = progress;
      this.tvDisplay = tvDisplay;
      this.viewDividerBottom = viewDividerBottom;
   }

   /**
    * Reuses a view already inflated from activity_server_wait; the cast in the overload below only
    * holds for a view from that layout.
    */
   public static InquiryBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static InquiryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static InquiryBinding bind(@NonNull View view, Object component) {
      return (InquiryBinding)ViewDataBinding.bind(component, view, R.layout.activity_server_wait);
   }

   @Deprecated
   @NonNull
   public static InquiryBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (InquiryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_wait, root, attachToRoot, component);
   }

   /**
    * With no parent, LayoutInflater drops the layout_ attributes of the top-level view, so the
    * caller has to supply layout parameters when adding it.
    */
   @NonNull
   public static InquiryBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static InquiryBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      return (InquiryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_server_wait, null, false, component);
   }
}
