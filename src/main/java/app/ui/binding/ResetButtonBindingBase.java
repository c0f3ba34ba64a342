/*
 * Exposes the three views of R.layout.item_filter_section_header, a ConstraintLayout container and
 * two text views, and builds instances from that layout. An instance comes either from binding an
 * existing view or from inflating a new one. The convenience overloads pass a null component to
 * the deprecated ones, which call ViewDataBinding with the layout id and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ResetButtonBindingBase extends ViewDataBinding {

   @NonNull
   public final AppCompatTextView btnReset;

   @NonNull
   public final ConstraintLayout header;

   @NonNull
   public final AppCompatTextView tvName;

   /**
    * Subclasses pass the views they located. Each field is assigned once here and never changes
    * afterwards.
    */
   protected ResetButtonBindingBase(
         Object _bindingComponent,
         View _root,
         int _localFieldCount,
         AppCompatTextView btnReset,
         ConstraintLayout header,
         AppCompatTextView tvName) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnReset = btnReset;
      this.header = header;
      this.tvName = tvName;
   }

   public static ResetButtonBindingBase bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   /**
    * attachToRoot decides whether the new tree is added to root. When it is false, root is used
    * only for layout parameters.
    */
   @NonNull
   public static ResetButtonBindingBase inflate(@NonNull LayoutInflater inflater, ViewGroup root,
         boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * All factories here share the id R.layout.item_filter_section_header. They must change together, or bind and inflate
    * will disagree.
    */
   @Deprecated
   public static ResetButtonBindingBase bind(@NonNull View view, @Nullable Object component) {
      return (ResetButtonBindingBase) ViewDataBinding.bind(component, view, R.layout.item_filter_section_header);
   }

   @Deprecated
   @NonNull
   public static ResetButtonBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // A ClassCastException is thrown if the binding class registered for the layout does not
      // extend ResetButtonBindingBase.
      return (ResetButtonBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_header, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent and without attaching, by going through the two-argument overload.
    */
   @NonNull
   public static ResetButtonBindingBase inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static ResetButtonBindingBase inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // A null root means the inflated root view carries no parent layout parameters.
      return (ResetButtonBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_section_header, null, false, component);
   }
}
