/*
 * Finds the views of a layout once and hands them to the parent binding's fields; no values are
 * bound. The constructor fills a 10-slot array from the view tree, casts each slot to its widget
 * type, and ends with invalidateAll. invalidateAll sets one dirty bit and schedules a rebind.
 * executeBindings later only clears that bit, so hasPendingBindings stays true just until that
 * first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ContainerBinding extends CompanyInfoBinding {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   /**
    * Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
    * view, so these ids take slots 1 to 9.
    */
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long mDirtyFlags;

   static {
      viewIds.put(R.id.divider, 1);
      viewIds.put(R.id.tvTitle, 2);
      viewIds.put(R.id.tvSubTitle, 3);
      viewIds.put(R.id.btnInquiry, 4);
      viewIds.put(R.id.layoutEmail, 5);
      viewIds.put(R.id.layoutTel, 6);
      viewIds.put(R.id.tvCompany, 7);
      viewIds.put(R.id.layoutCompanyRegisterNumber, 8);
      viewIds.put(R.id.layoutCompanyAddress, 9);
   }

   public ContainerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // The length 10 is the highest slot, 9, plus one.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includeIds, viewIds));
   }

   private ContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (AppCompatTextView)bindings[4], (ConstraintLayout)bindings[0], (View)bindings[1], (LinearLayoutCompat)bindings[9], (LinearLayoutCompat)bindings[8], (LinearLayoutCompat)bindings[5], (LinearLayoutCompat)bindings[6], (AppCompatTextView)bindings[7], (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2]);
      // All bits start set, but the invalidateAll call at the end of this constructor replaces the
      // value with 1.
      this.mDirtyFlags = -1L;
      // The root comes from slot 0 and is passed as container. Its tag is cleared now that mapping
      // is done.
      this.container.setTag(null);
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
      synchronized (this) {
         this.mDirtyFlags = 0L;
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
