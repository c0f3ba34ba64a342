/*
 * Finds the views of a layout holding labels, a count, filter and order buttons and an
 * exchange-rate row. The constructor maps 15 slots to the parent's fields and keeps the root
 * LinearLayout in this class. No values are bound. invalidateAll sets a single bit and schedules a
 * rebind, and executeBindings only clears it, which ends the pending state that hasPendingBindings
 * reports.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ProductSummaryBinding extends ProductListHeaderBinding {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   /**
    * The 14 ids take slots 1 to 14 and the root takes slot 0, so mapBindings is given a length of
    * 15.
    */
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final LinearLayout mboundView0;

   static {
      viewIds.put(R.id.tvProductCountLabel, 1);
      viewIds.put(R.id.tvProductCount, 2);
      viewIds.put(R.id.btnSoldOutFilter, 3);
      viewIds.put(R.id.btnSoldOutCheck, 4);
      viewIds.put(R.id.tvSoldOut, 5);
      viewIds.put(R.id.btnOrder, 6);
      viewIds.put(R.id.tvOrder, 7);
      viewIds.put(R.id.imgDownArrow, 8);
      viewIds.put(R.id.btnFilter, 9);
      viewIds.put(R.id.tvFilter, 10);
      viewIds.put(R.id.imgFilter, 11);
      viewIds.put(R.id.tvFilterCount, 12);
      viewIds.put(R.id.layoutExchangeRate, 13);
      viewIds.put(R.id.tvExchangeRate, 14);
   }

   public ProductSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includeIds, viewIds));
   }

   private ProductSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's parameter order, not slot order: slot 9 is
      // passed first and slot 1 next to last.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[9], (LinearLayoutCompat)bindings[6], (AppCompatImageView)bindings[4], (LinearLayoutCompat)bindings[3], (AppCompatImageView)bindings[8], (AppCompatImageView)bindings[11], (LinearLayoutCompat)bindings[13], (TextView)bindings[14], (AppCompatTextView)bindings[10], (AppCompatTextView)bindings[12], (AppCompatTextView)bindings[7], (TextView)bindings[2], (TextView)bindings[1], (AppCompatTextView)bindings[5]);
      this.mDirtyFlags = -1L;
      // The parent constructor takes nothing from slot 0, so the root is held here and its tag is
      // cleared.
      LinearLayout rootLayout = (LinearLayout)bindings[0];
      this.mboundView0 = rootLayout;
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
         // Any non-zero value makes hasPendingBindings true until the next pass.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns true for every id and stores nothing.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
