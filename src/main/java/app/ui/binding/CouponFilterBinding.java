/*
 * Binds a layout whose only bound behavior is an item decoration on its RecyclerView. The
 * constructor maps 22 slots to the parent's widget fields and keeps the root layout in this class.
 * invalidateAll sets bit 1 and schedules a rebind. executeBindings copies and clears the flags
 * under the lock and adds the decoration only when bit 1 was set. That happens after construction
 * or after a later invalidateAll, never from a variable or field change, since none are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class CouponFilterBinding extends CartCouponFilterBinding {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   /**
    * Slots 2 to 21 come from this map. Slot 0 is the root, and slot 1 is the RecyclerView, which
    * mapBindings finds by its binding tag because its id is not listed here.
    */
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long mDirtyFlags;
   private final ConstraintLayout mboundView0;

   static {
      viewIds.put(R.id.layoutSelect, 2);
      viewIds.put(R.id.btnAllSelect, 3);
      viewIds.put(R.id.tvAllSelectLabel, 4);
      viewIds.put(R.id.tvSelectedItemCount, 5);
      viewIds.put(R.id.btnPurchaseUnavailableDelete, 6);
      viewIds.put(R.id.btnSelectDelete, 7);
      viewIds.put(R.id.layoutCouponFilter, 8);
      viewIds.put(R.id.dividerCouponFilter, 9);
      viewIds.put(R.id.tvCartCouponLabel, 10);
      viewIds.put(R.id.viewGradientBackground, 11);
      viewIds.put(R.id.btnFilter, 12);
      viewIds.put(R.id.divider, 13);
      viewIds.put(R.id.btnCoupon, 14);
      viewIds.put(R.id.imgCoupon, 15);
      viewIds.put(R.id.tvCouponDownloadLabel, 16);
      viewIds.put(R.id.imgDashLine, 17);
      viewIds.put(R.id.imgCouponDownload, 18);
      viewIds.put(R.id.layoutReservedDate, 19);
      viewIds.put(R.id.tvReservedDate, 20);
      viewIds.put(R.id.btnReservedHelp, 21);
   }

   public CouponFilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // The length 22 is the highest slot, 21, plus one.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includeIds, viewIds));
   }

   private CouponFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[3], (ConstraintLayout)bindings[14], (AppCompatImageView)bindings[12], (TextView)bindings[6], (AppCompatImageView)bindings[21], (TextView)bindings[7], (View)bindings[13], (View)bindings[9], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[18], (AppCompatImageView)bindings[17], (ConstraintLayout)bindings[8], (LinearLayout)bindings[19], (ConstraintLayout)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[4], (TextView)bindings[10], (TextView)bindings[16], (TextView)bindings[20], (TextView)bindings[5], (View)bindings[11]);
      this.mDirtyFlags = -1L;
      // The parent constructor takes nothing from slot 0, so the root layout is held in this class
      // instead.
      ConstraintLayout rootLayout = (ConstraintLayout)bindings[0];
      this.mboundView0 = rootLayout;
      rootLayout.setTag(null);
      // Clears the tag that marked the RecyclerView for mapping.
      this.rvCouponFilter.setTag(null);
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
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing the flags inside the lock means a bit set while the views below
         // are updated starts a new pass instead of being wiped.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      if ((dirtyFlags & 1L) != 0L) {
         // The three numbers go to the adapter as they stand. Only invalidateAll sets bit 1, so
         // this runs once per full rebind.
         BindingAdapters.setHorizontalItemDecoration(this.rvCouponFilter, 0, 4, 88);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
