/*
 * Holds typed references to the views of the dialog_change_payment_domain layout, so callers reach
 * its buttons, dividers, address field and text views without looking them up by id. Callers get
 * an instance from one of the static bind or inflate methods, which pass that layout id to
 * ViewDataBinding and cast the result to this type. The concrete subclass fills the final fields
 * through the protected constructor, and they are not reassigned afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class AddressEditBinding extends ViewDataBinding {
   /**
    * Receives each view already resolved from the layout, in alphabetical order of field name, and
    * stores it unchanged; a subclass must pass them in this same order or the fields end up
    * pointing at the wrong views.
    */
   protected AddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnChange, AppCompatImageView btnClear, TextView btnClose, View dividerHorizontal, View dividerVertical, EditText editAddress, ConstraintLayout layoutAddress, FrameLayout layoutContainer, LinearLayout layoutContent, TextView tvChangeDefault, TextView tvCurrentDomain) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnChange = btnChange;
      this.btnClear = btnClear;
      this.btnClose = btnClose;
      this.dividerHorizontal = dividerHorizontal;
      this.dividerVertical = dividerVertical;
      this.editAddress = editAddress;
      this.layoutAddress = layoutAddress;
      this.layoutContainer = layoutContainer;
      this.layoutContent = layoutContent;
      this.tvChangeDefault = tvChangeDefault;
      this.tvCurrentDomain = tvCurrentDomain;
   }

   /**
    * Wraps a view tree already inflated from this layout, forwarding to the two-argument bind with
    * a null component.
    */
   public static AddressEditBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static AddressEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static AddressEditBinding bind(@NonNull View view, Object component) {
      return (AddressEditBinding)ViewDataBinding.bind(component, view, R.layout.dialog_change_payment_domain);
   }

   @Deprecated
   @NonNull
   public static AddressEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      // The deprecated overloads take an explicit binding component; the non-deprecated ones reach
      // them with null instead.
      return (AddressEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_payment_domain, root, attachToRoot, component);
   }

   @NonNull
   public static AddressEditBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static AddressEditBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      return (AddressEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_change_payment_domain, null, false, component);
   }

   @NonNull
   public final TextView btnChange;
   @NonNull
   public final AppCompatImageView btnClear;
   @NonNull
   public final TextView btnClose;
   @NonNull
   public final View dividerHorizontal;
   @NonNull
   public final View dividerVertical;
   /**
    * editAddress is the only editable view in this binding; the address text is read and written
    * through this reference.
    */
   @NonNull
   public final EditText editAddress;
   @NonNull
   public final ConstraintLayout layoutAddress;
   @NonNull
   public final FrameLayout layoutContainer;
   @NonNull
   public final LinearLayout layoutContent;
   @NonNull
   public final TextView tvChangeDefault;
   @NonNull
   public final TextView tvCurrentDomain;
}
