/*
 * Maps the three views of a small layout into the parent binding's fields: the root LinearLayout,
 * an image and a text view. Nothing else is bound. invalidateAll sets one dirty bit and schedules
 * a rebind, and executeBindings only clears it, so hasPendingBindings is true just until that
 * first pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ParentLayoutBinding extends MarkerServiceTypeBinding {
   private static final ViewDataBinding.IncludedLayouts includeIds = null;
   /**
    * The two ids take slots 1 and 2, and the root takes slot 0, which gives mapBindings its length
    * of 3.
    */
   private static final SparseIntArray viewIds = new SparseIntArray();
   private long mDirtyFlags;

   static {
      viewIds.put(R.id.imgMarker, 1);
      viewIds.put(R.id.tvServiceType, 2);
   }

   public ParentLayoutBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includeIds, viewIds));
   }

   private ParentLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[0], (TextView)bindings[2]);
      this.mDirtyFlags = -1L;
      // layoutParent is the root from slot 0. Its tag is cleared once mapping is done.
      this.layoutParent.setTag(null);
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
      // Returns true for every id and stores nothing, because no variable is bound.
      return true;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
