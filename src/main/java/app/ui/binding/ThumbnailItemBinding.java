/*
 * Finds the 21 views of an item layout and passes 20 of them to the parent binding's fields, with
 * the root ConstraintLayout kept in this class. The views include a ThumbnailView, a check box
 * image, service-type, price and rating rows. No values are bound, and no variable or field is
 * observed. invalidateAll sets one bit and schedules a rebind, and executeBindings only clears
 * that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public class ThumbnailItemBinding extends ProductItemBinding7 {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   /**
    * The 20 ids take slots 1 to 20 after the root in slot 0, so mapBindings is given a length of
    * 21.
    */
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      viewIds.put(R.id.btnCheckBox, 1);
      viewIds.put(R.id.layoutProductInfo, 2);
      viewIds.put(R.id.viewThumb, 3);
      viewIds.put(R.id.layoutProductServiceType, 4);
      viewIds.put(R.id.imgServiceType, 5);
      viewIds.put(R.id.tvServiceType, 6);
      viewIds.put(R.id.tvProductName, 7);
      viewIds.put(R.id.layoutPriceKrw, 8);
      viewIds.put(R.id.tvDiscountPercentKr, 9);
      viewIds.put(R.id.tvPriceKr, 10);
      viewIds.put(R.id.layoutPriceUsd, 11);
      viewIds.put(R.id.layoutDiscountUsd, 12);
      viewIds.put(R.id.tvDiscountPercentUsd, 13);
      viewIds.put(R.id.tvNetPriceUsd, 14);
      viewIds.put(R.id.tvPriceUsd, 15);
      viewIds.put(R.id.tvPriceWon, 16);
      viewIds.put(R.id.layoutRate, 17);
      viewIds.put(R.id.tvRate, 18);
      viewIds.put(R.id.tvReviewCount, 19);
      viewIds.put(R.id.tvSalesCount, 20);
   }

   public ThumbnailItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includeIds, viewIds));
   }

   private ThumbnailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order. For example,
      // slot 5 goes second and slot 3, cast to ThumbnailView, goes last. A slot whose view is of
      // another type would throw ClassCastException here.
      super(bindingComponent, root, 0, (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[5], (LinearLayoutCompat)bindings[12], (LinearLayoutCompat)bindings[8], (LinearLayoutCompat)bindings[11], (ConstraintLayout)bindings[2], (LinearLayoutCompat)bindings[4], (LinearLayoutCompat)bindings[17], (AppCompatTextView)bindings[9], (AppCompatTextView)bindings[13], (AppCompatTextView)bindings[14], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[15], (AppCompatTextView)bindings[16], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[19], (TextView)bindings[20], (AppCompatTextView)bindings[6], (ThumbnailView)bindings[3]);
      // All bits start set, but the invalidateAll call at the end of this constructor replaces
      // them with 1.
      this.mDirtyFlags = -1L;
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      // The root is not passed to the parent, so it is held here and its tag is cleared.
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   protected void executeBindings() {
      // No values are bound, so clearing the flag is the whole pass.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // One bit is enough, because executeBindings tests none and only clears the field.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing, because no variable is bound.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false for every field, because no observable is registered.
      return false;
   }
}
