/*
 * Exposes the three AppCompat text views of R.layout.item_review_information_text and creates
 * instances from that layout, by binding an existing view or by inflating a new tree. The short
 * overloads pass a null component to the deprecated ones, which hand the layout id to
 * ViewDataBinding and cast the result to this type. Each view reference is final and set once in
 * the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class TextRowBindingBase extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView tvLabel;

   @NonNull
   public final AppCompatTextView tvLabelOption;

   @NonNull
   public final AppCompatTextView tvValue;

   /**
    * A subclass passes the three located text views. The superclass call must come first, and then
    * each field is assigned once.
    */
   protected TextRowBindingBase(
         Object _bindingComponent,
         View _root,
         int _localFieldCount,
         AppCompatTextView tvLabel,
         AppCompatTextView tvLabelOption,
         AppCompatTextView tvValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tvLabel = tvLabel;
      this.tvLabelOption = tvLabelOption;
      this.tvValue = tvValue;
   }

   /**
    * Binds an already inflated view by delegating with a null component.
    */
   public static TextRowBindingBase bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * attachToRoot decides whether the new tree joins root. When it is false, root only provides
    * layout parameters.
    */
   @NonNull
   public static TextRowBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * Every factory in this class passes R.layout.item_review_information_text. Keep them identical, or bind and inflate
    * target different layouts.
    */
   @Deprecated
   public static TextRowBindingBase bind(@NonNull View view, @Nullable Object component) {
      return (TextRowBindingBase) ViewDataBinding.bind(component, view, R.layout.item_review_information_text);
   }

   @Deprecated
   @NonNull
   public static TextRowBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The cast fails with ClassCastException unless the binding registered for this layout
      // extends TextRowBindingBase.
      return (TextRowBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_information_text, root, attachToRoot, component);
   }

   @NonNull
   public static TextRowBindingBase inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static TextRowBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Uses a null root and attachToRoot false, so the tree is returned unattached and without
      // parent layout parameters.
      return (TextRowBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_review_information_text, null, false, component);
   }
}
