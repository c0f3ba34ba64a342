/*
 * Concrete binding for a layout with an included toolbar, a WebView and a progress bar, extending
 * WebViewBinding3. Static tables map the include and the view ids to slots of the array that
 * mapBindings fills, and the private constructor hands those slots to the superclass. Bit 1 of
 * mDirtyFlags marks a toolbar binding change and bit 2 marks a pending title. invalidateAll,
 * onToolbarChanged and executeBindings set and clear these bits under the object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class WebViewBinding4 extends WebViewBinding3 {
   /**
    * Slot 0 is the root, slot 1 the included layout_toolbar, and slots 2 and 3 hold webView and
    * progress, which is why four slots are declared here and passed to mapBindings.
    */
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   /**
    * Guarded by synchronized(this); bit 1 comes from onToolbarChanged, bit 2 from invalidateAll,
    * and executeBindings clears every bit at once.
    */
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
      sIncludes = includes;
      includes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
      SparseIntArray sparseIntArray = new SparseIntArray();
      sViewsWithIds = sparseIntArray;
      sparseIntArray.put(R.id.webView, 2);
      sparseIntArray.put(R.id.progress, 3);
   }

   public WebViewBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and returns Object[4] ordered as in the static tables: root
      // ConstraintLayout, toolbar binding, WebView, ProgressBar.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            // Only marks the change: executeBindings never tests bit 1. For example, flags go from
            // 0 to 1, executeBindings reads 1, 2 & 1 is 0, so the title is not set again and only
            // the toolbar's own bindings run.
            this.mDirtyFlags |= 1L;
            return true;
         }
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Pending if this binding has any dirty bit or the included toolbar has work of its own.
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.layoutToolbar.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and clear under the lock, so a change arriving during the pass sets fresh bits
         // for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((2L & dirtyFlags) != 0L) {
         // After invalidateAll the flags are 2, and 2 & 2 is nonzero, so the fixed title is
         // applied once per full invalidation.
         this.layoutToolbar.setTitle("배송지 입력");
      }

      // Runs the toolbar's pending bindings in the same pass as this binding's own work.
      ViewDataBinding.executeBindingsOn(this.layoutToolbar);
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs, so a pending bit 1 is replaced; executeBindings does not read
         // that bit.
         this.mDirtyFlags = 2L;
      }

      this.layoutToolbar.invalidateAll();
      this.requestRebind();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Forwarded so the included toolbar uses the same lifecycle owner as this binding.
      this.layoutToolbar.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Local field 0 is the toolbar, the only observed field, matching the count of 1 passed to
      // the superclass.
      return localFieldId != 0 ? false : this.onToolbarChanged((ToolbarBinding)object, fieldId);
   }

   private WebViewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 1, (ToolbarBinding)bindings[1], (ProgressBar)bindings[3], (WebView)bindings[2]);
      // Starts with every bit set; invalidateAll below then overwrites this with 2 and schedules
      // the first binding pass.
      this.mDirtyFlags = -1L;
      // Registers the toolbar as a contained binding so it is bound along with this one.
      this.setContainedBinding(this.layoutToolbar);
      this.rootLayout = (ConstraintLayout)bindings[0];
      // Clears the root layout's tag before setRootTag records this binding on root.
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
