/*
 * Binds the item_map_bubble_selected layout: three image views, a LinearLayout container and two
 * text views for price and unit. The static bind and inflate methods resolve that layout through
 * ViewDataBinding and return the concrete subclass. The protected constructor only copies the
 * resolved views into final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class MarkerBinding extends ViewDataBinding {
   /**
    * Parameters follow alphabetical order of field name; four of the six share ImageView or
    * TextView types, so a swapped argument would still compile.
    */
   protected MarkerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icPolygon, ImageView icShadow, ImageView ivServiceMarker, LinearLayout layoutMarker, TextView tvPrice, TextView tvUnit) {
      super(_bindingComponent, _root, _localFieldCount);
      this.icPolygon = icPolygon;
      this.icShadow = icShadow;
      this.ivServiceMarker = ivServiceMarker;
      this.layoutMarker = layoutMarker;
      this.tvPrice = tvPrice;
      this.tvUnit = tvUnit;
   }

   public static MarkerBinding bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static MarkerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static MarkerBinding bind(@NonNull View view, Object component) {
      // Wraps an existing view from item_map_bubble_selected with an explicit binding component.
      return (MarkerBinding)ViewDataBinding.bind(component, view, R.layout.item_map_bubble_selected);
   }

   @Deprecated
   @NonNull
   public static MarkerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (MarkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_bubble_selected, root, attachToRoot, component);
   }

   @NonNull
   public static MarkerBinding inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static MarkerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
      // Inflated with no parent and not attached, so the caller places the marker view itself.
      return (MarkerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_map_bubble_selected, null, false, component);
   }

   @NonNull
   public final ImageView icPolygon;
   @NonNull
   public final ImageView icShadow;
   @NonNull
   public final ImageView ivServiceMarker;
   /**
    * layoutMarker is the container; changing it affects the whole bubble rather than one child.
    */
   @NonNull
   public final LinearLayout layoutMarker;
   /**
    * tvPrice and tvUnit are separate text views, so a price and its unit are set independently.
    */
   @NonNull
   public final TextView tvPrice;
   @NonNull
   public final TextView tvUnit;
}
