/*
 * Binds a coupon layout that contains a nested coupon-info include, a dash-line image, a download
 * icon and two other views. The outer binding has no variables of its own. Its job is to keep the
 * included layoutCoupon in step: invalidation, lifecycle owner and execution are all forwarded to
 * it. A change that layoutCoupon reports under local field 0 marks this binding dirty, so the next
 * pass runs it again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CouponBinding8 extends CouponBinding2 {
  /**
   * Sized 6 like the bindings array. Entry 0 says the root holds one include, placed in slot 1 and
   * inflated from R.layout.layout_coupon.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
  private static final SparseIntArray viewsWithIds;
  private long dirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    includes.setIncludes(0, new String[]{"layout_coupon"}, new int[]{1}, new int[]{R.layout.layout_coupon});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.imgDashLine, 2);
    viewsWithIds.put(R.id.id_7f0a00bc, 3);
    viewsWithIds.put(R.id.imgCouponDownload, 4);
    viewsWithIds.put(R.id.id_7f0a08ce, 5);
  }

  public CouponBinding8(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, viewsWithIds));
  }

  /**
   * Only a BR._all change sets bit 1; any other field id returns false and leaves the flags alone.
   */
  private boolean onChangeLayoutCoupon(CouponInfoBinding binding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        dirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    // Checked after the lock is released, so a pending change inside the included layout counts
    // even when this binding's own flags are clear.
    if (layoutCoupon.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }

    ViewDataBinding.executeBindingsOn(this.layoutCoupon);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 2, distinct from the bit 1 set by onChangeLayoutCoupon. Both are only ever
      // compared against zero.
      dirtyFlags = 2L;
    }

    this.layoutCoupon.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    this.layoutCoupon.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }

    return this.onChangeLayoutCoupon((CouponInfoBinding) object, fieldId);
  }

  private CouponBinding8(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The 1 is the count of observed local fields, matching the single id 0 that onFieldChange
    // handles.
    super(bindingComponent, view, 1, (ConstraintLayout) bindings[3], (AppCompatImageView) bindings[4], (ImageView) bindings[2], (CouponInfoBinding) bindings[1], (TextView) bindings[5]);
    this.setContainedBinding(this.layoutCoupon);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(view);
    this.invalidateAll();
  }
}
