/*
 * Binds the cart list layout on top of `CartBinding2`. The public constructor looks up 20 views by
 * index from the root, casts each one to the type the superclass constructor expects, and then
 * schedules a first bind. Its only binding work is a single call on `rvCart` with a null item
 * animator, made whenever dirty bit 0 is set. `invalidateAll` sets that bit and `executeBindings`
 * clears it. No fields are observed, and no variables are stored.
 */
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
import shaker.bar.com.R;

public class CartListBinding extends CartBinding2 {
  /**
   * Null because this layout has no `<include>` children.
   */
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (`rvCart`) are absent here
   * and are found through their binding tags instead, which the constructor clears.
   */
  private static final SparseIntArray viewIds;

  /**
   * Starts with every bit set; the constructor's `invalidateAll` immediately narrows it to bit 0.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout rootLayout;

  static {
    includes = null;
    viewIds = new SparseIntArray();
    CartListBinding.viewIds.put(R.id.dividerBottom, 2);
    CartListBinding.viewIds.put(R.id.id_7f0a0603, 3);
    CartListBinding.viewIds.put(R.id.id_7f0a061d, 4);
    CartListBinding.viewIds.put(R.id.id_7f0a069c, 5);
    CartListBinding.viewIds.put(R.id.id_7f0a09e3, 6);
    CartListBinding.viewIds.put(R.id.btnOrder, 7);
    CartListBinding.viewIds.put(R.id.id_7f0a05a9, 8);
    CartListBinding.viewIds.put(R.id.tvOrder, 9);
    CartListBinding.viewIds.put(R.id.layoutEmpty, 10);
    CartListBinding.viewIds.put(R.id.btnCoupon, 11);
    CartListBinding.viewIds.put(R.id.imgCoupon, 12);
    CartListBinding.viewIds.put(R.id.tvCouponDownloadLabel, 13);
    CartListBinding.viewIds.put(R.id.imgDashLine, 14);
    CartListBinding.viewIds.put(R.id.imgCouponDownload, 15);
    CartListBinding.viewIds.put(R.id.tvEmptyLabel, 16);
    CartListBinding.viewIds.put(R.id.btnEmptyAction, 17);
    CartListBinding.viewIds.put(R.id.layoutCover, 18);
    CartListBinding.viewIds.put(R.id.progress, 19);
  }

  public CartListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the array length, so valid slots run 0 to 19, matching the highest index put in
    // `viewIds`.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, CartListBinding.includes, CartListBinding.viewIds));
  }

  private CartListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the superclass constructor's parameter order; each slot's
    // meaning comes from `viewIds`, for example slot 11 is `btnCoupon` and slot 17 is
    // `btnEmptyAction`.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[11], (TextView)bindings[17], (LinearLayoutCompat)bindings[7], (View)bindings[2], (AppCompatImageView)bindings[12], (AppCompatImageView)bindings[15], (AppCompatImageView)bindings[14], (AppCompatImageView)bindings[8], (ConstraintLayout)bindings[3], (LinearLayout)bindings[4], (LinearLayout)bindings[18], (ConstraintLayout)bindings[10], (LinearLayout)bindings[5], (ConstraintLayout)bindings[19], (RecyclerView)bindings[1], (TextView)bindings[13], (TextView)bindings[16], (TextView)bindings[9], (TextView)bindings[6]);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clearing the tags after mapping keeps them from being mistaken for binding tags later.
    this.rootLayout.setTag(null);
    this.rvCart.setTag(null);
    setRootTag(root);
    // Raises bit 0 so that the first `executeBindings` pass runs the recycler setup.
    this.invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no external change ever marks this binding dirty.
    return false;
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with the one in `executeBindings`, so a flag set here is either seen by the
    // current pass or left for the next one, never lost.
    synchronized(this) {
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
    // Accepts any variable id and reports success without storing anything, since this layout
    // declares no variables.
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Copy and clear under one lock, so a change arriving mid-pass sets fresh bits for a later
    // rebind.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if((dirtyFlags & 1) != 0) {
      // Runs only after `invalidateAll`, which in practice means once after construction unless it
      // is invalidated again.
      ViewExtensionsKt.setRecyclerViewItemAnimator(this.rvCart, null);
    }
  }
}
