package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewExtensionsKt;

/**
 * Cart screen binding with no observed fields and no variables. The only bound work is the item
 * animator, which is set on a full pass.
 */
public class CartListBinding extends CartBinding2 {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIds;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    // Twenty slots: 0 is the root, 1 is the cart list found by tag, and 2 to 19 are views by id.
    // No layout is included.
    viewIds = new SparseIntArray();
    CartListBinding.viewIds.put(2131362983, 2);
    CartListBinding.viewIds.put(2131363331, 3);
    CartListBinding.viewIds.put(2131363357, 4);
    CartListBinding.viewIds.put(2131363484, 5);
    CartListBinding.viewIds.put(2131364323, 6);
    CartListBinding.viewIds.put(2131362057, 7);
    CartListBinding.viewIds.put(2131363241, 8);
    CartListBinding.viewIds.put(2131364241, 9);
    CartListBinding.viewIds.put(2131363387, 10);
    CartListBinding.viewIds.put(2131361978, 11);
    CartListBinding.viewIds.put(2131363203, 12);
    CartListBinding.viewIds.put(2131364048, 13);
    CartListBinding.viewIds.put(2131363209, 14);
    CartListBinding.viewIds.put(2131363204, 15);
    CartListBinding.viewIds.put(2131364113, 16);
    CartListBinding.viewIds.put(2131361998, 17);
    CartListBinding.viewIds.put(2131363360, 18);
    CartListBinding.viewIds.put(2131363738, 19);
  }

  public CartListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, CartListBinding.includes, CartListBinding.viewIds));
  }

  private CartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[11], (TextView)bindings[17], (LinearLayoutCompat)bindings[7], (View)bindings[2], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[14], (AppCompatImageView)bindings[8], (ConstraintLayout)bindings[3], (LinearLayout)bindings[4], (LinearLayout)bindings[18], (ConstraintLayout)bindings[10], (LinearLayout)bindings[5], (ConstraintLayout)bindings[19], (RecyclerView)bindings[1], (TextView)bindings[13], (TextView)bindings[16], (TextView)bindings[9], (TextView)bindings[6]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // rvCart was located by its layout tag, so that tag is cleared. The root's tag was cleared
    // first so that setRootTag can store this binding.
    this.rvCart.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag. The initial -1 also has it set.
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Runs only after invalidateAll, passing null as the animator. Ordinary passes leave the
    // animator alone until invalidateAll runs again.
    if((dirtyFlags & 1) != 0) {
      ViewExtensionsKt.setRecyclerViewItemAnimator(this.rvCart, null);
    }
  }
}
