/*
 * Concrete binding for a layout with 27 id-bearing views, a RecyclerView found by tag and an
 * included toolbar layout. It locates those views once at construction and runs a small fixed
 * setup when bound. The public constructor calls mapBindings to fill a 30-slot array, and the
 * private constructor casts each slot into the superclass's fields, registers the toolbar as a
 * child binding and calls invalidateAll. invalidateAll sets dirtyFlags to 0x2 and requests a
 * rebind. executeBindings then snapshots and clears the flags under the lock, applies the setup
 * when bit 0x2 is set and always flushes the toolbar binding. A change reported on local field 0
 * sets bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import app.binding.ViewExtensionsKt;
import shaker.bar.com.R;

public class ServiceTypeBinding extends SellerMapBinding3 {

   /**
    * The slots are laid out as follows: slot 0 is the root, slot 1 the RecyclerView, slot 2 the
    * included toolbar, and slots 3 to 29 the views in viewsWithIds. That gives 1 + 1 + 1 + 27 =
    * 30, which matches the count passed to mapBindings.
    */
   private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(30);

   /**
    * Maps each view id to its slot in the array that mapBindings fills. The casts in the private
    * constructor depend on these slot numbers.
    */
   private static final SparseIntArray viewsWithIds = new SparseIntArray();

   // Bit 0x1: toolbar binding changed; bit 0x2: all bindings invalidated.
   private long dirtyFlags;

   @NonNull
   private final ConstraintLayout rootLayout;

   static {
      // Declares that the layout in slot 0 includes layout_toolbar and that the binding for that
      // include goes into slot 2.
      includedLayouts.setIncludes(
            0,
            new String[]{
                  "layout_toolbar"
            },
            new int[]{
                  2
            },
            new int[]{
                  R.layout.layout_toolbar
            }
      );
      viewsWithIds.put(R.id.btnBottomLayoutClose, 3);
      viewsWithIds.put(R.id.btnChange, 4);
      viewsWithIds.put(R.id.btnCorkage, 5);
      viewsWithIds.put(R.id.btnLocation, 6);
      viewsWithIds.put(R.id.btnOtherSellerShow, 7);
      viewsWithIds.put(R.id.btnSearchClear, 8);
      viewsWithIds.put(R.id.imgClock, 9);
      viewsWithIds.put(R.id.imgLocationIcon, 10);
      viewsWithIds.put(R.id.imgNotice, 11);
      viewsWithIds.put(R.id.imgPhone, 12);
      viewsWithIds.put(R.id.imgSubNotice, 13);
      viewsWithIds.put(R.id.layoutButtons, 14);
      viewsWithIds.put(R.id.layoutSearch, 15);
      viewsWithIds.put(R.id.layoutSellerInfo, 16);
      viewsWithIds.put(R.id.layoutSubNotice, 17);
      viewsWithIds.put(R.id.map, 18);
      viewsWithIds.put(R.id.progress, 19);
      viewsWithIds.put(R.id.tvCorkage, 20);
      viewsWithIds.put(R.id.tvEmptyToast, 21);
      viewsWithIds.put(R.id.tvSearch, 22);
      viewsWithIds.put(R.id.tvSellerAddress, 23);
      viewsWithIds.put(R.id.tvSellerName, 24);
      viewsWithIds.put(R.id.tvSellerNotice, 25);
      viewsWithIds.put(R.id.tvSellerOperation, 26);
      viewsWithIds.put(R.id.tvSellerPhone, 27);
      viewsWithIds.put(R.id.tvSubNotice, 28);
      viewsWithIds.put(R.id.tvTag, 29);
   }

   /**
    * mapBindings walks root once and returns the 30-slot array. The array goes straight to the
    * private constructor, which casts each slot to the type expected at that position.
    */
   public ServiceTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds));
   }

   /**
    * Only field id 0 is handled. It sets bit 0x1 and returns true, so hasPendingBindings reports
    * true until the next executeBindings clears the flags. Any other id returns false.
    */
   private boolean onChangeToolbarViewModel(final ToolbarBinding scomFeed, final int id) {
      if (id == 0) {
         synchronized (this) {
            this.dirtyFlags |= 1L;
         }
      } else {
         return false;
      }
      return true;
   }

   @Override
   public boolean hasPendingBindings() {
      // Reads the flags under the same lock that writers use. The toolbar child is asked only when
      // this binding has nothing pending itself.
      synchronized (this) {
         if (this.dirtyFlags != 0) {
            return true;
         }
      }
      if (this.toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   protected void executeBindings() {
      final long dirtyFlags;
      // Copying and zeroing the flags in one synchronized block means a flag set while bindings
      // run is kept for the next pass instead of being wiped.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Bit 0x2 is set only by invalidateAll, so this setup runs after construction and after each
      // full invalidation, not on every rebind.
      if ((dirtyFlags & 0x2L) != 0x0L) {
         ViewExtensionsKt.setHorizontalItemDecoration(this.rvServiceTypeTab, 0, 4, 0);
         ServiceTypeBinding.this.toolbar.setTitle("\ube0c\ub79c\ub4dc \uc9c0\uc810 \ubcc0\uacbd");
      }
      // Runs on every pass, whatever the flags are, so pending toolbar changes are applied
      // together with this binding's own.
      ViewDataBinding.executeBindingsOn(ServiceTypeBinding.this.toolbar);
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This assigns rather than ORs, so a pending 0x1 bit is replaced by the full-refresh bit.
         this.dirtyFlags = 0x2L;
      }
      // The toolbar child is invalidated too, so a full refresh also covers the included layout.
      this.toolbar.invalidateAll();
      // Schedules executeBindings rather than running it immediately.
      ServiceTypeBinding.this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
      // Forwarded so the included toolbar binding follows the same lifecycle as this binding.
      super.setLifecycleOwner(lifecycleOwner);
      this.toolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(final int variableId, @Nullable final Object variable) {
      // No variable is stored. The method reports true for every id.
      boolean variableSet = true;
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
      // Local field 0 is the only observed field, which matches the count of 1 passed to the
      // superclass constructor.
      switch (localFieldId) {
      case 0:
         return onChangeToolbarViewModel((ToolbarBinding) object, fieldId);
      }
      return false;
   }

   private ServiceTypeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
         final Object[] bindings) {
      // The slot indices here must agree with viewsWithIds and includedLayouts. Slot 1 goes in as
      // the RecyclerView, slot 2 as the toolbar binding, and slots 3 to 29 in the order the
      // superclass constructor expects.
      super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[4],
            (LinearLayout) bindings[5], (ImageView) bindings[6], (TextView) bindings[7],
            (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
            (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13],
            (ConstraintLayout) bindings[14], (FrameLayout) bindings[15],
            (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[17],
            (FrameLayout) bindings[18], (ProgressBar) bindings[19], (RecyclerView) bindings[1],
            (ToolbarBinding) bindings[2], (TextView) bindings[20], (TextView) bindings[21],
            (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
            (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27],
            (TextView) bindings[28], (ServiceTypeTagView) bindings[29]);
      // invalidateAll at the end of this constructor replaces this value with 0x2, so the first
      // executeBindings takes the setup branch.
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout) bindings[0];
      // The root and slot 1 are not in viewsWithIds, so mapBindings found them by tag. Clearing
      // the tags leaves them as ordinary views.
      ServiceTypeBinding.this.rootLayout.setTag(null);
      ServiceTypeBinding.this.rvServiceTypeTab.setTag(null);
      // Makes ViewDataBinding treat the toolbar as a child of this binding.
      setContainedBinding(ServiceTypeBinding.this.toolbar);
      // Associates this binding with root so that it can later be looked up from the view.
      setRootTag(root);
      invalidateAll();
   }
}
