/*
 * Binds a screen that embeds the layout_coupon layout as a child binding, alongside a button found
 * by id. The child is registered as local field 0, so a whole-object change it reports reaches
 * onFieldChange and sets flag 0x1 here. Pending checks, invalidation, the lifecycle owner and the
 * rebind pass are each forwarded to the child. As a result the two bindings stay in step, and
 * executeBindings, which has no views of its own to set, only runs the child's pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class CouponBinding7 extends CouponBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /* dirty flags:
        0x1L: layoutCoupon
        0x2L: initial binding
    */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Three slots: the root at 0, the included layout at 1 and the button at 2. setIncludes(0,
        // ...) places the include directly inside the view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[] {"layout_coupon"}
                , new int[] {1}
                , new int[] {R.layout.layout_coupon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnMoveProductPage, 2);
    }

    public CouponBinding7(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which tracks changes to layoutCoupon.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (CouponInfoBinding) bindings[1]
                );
        // Registers the child so that its changes come back through onFieldChange and its rebinds
        // follow this one's.
        setContainedBinding(this.layoutCoupon);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If the child still has unapplied changes, this binding counts as pending even when its
        // own flags are 0.
        if (layoutCoupon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the initial-binding bit from the flag list above.
                mDirtyFlags = 2L;
        }
        // The child is invalidated as well, so its first pass is scheduled together with this one.
        layoutCoupon.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCoupon((CouponInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCoupon(CouponInfoBinding LayoutCoupon, int fieldId) {
        // Only the whole-object change id sets the bit; any other field id returns false and is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Handed down so that the child observes lifecycle-aware data under the same owner as the
        // parent.
        layoutCoupon.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's pending bindings run after this binding's own flags are cleared.
        executeBindingsOn(layoutCoupon);
    }
}
