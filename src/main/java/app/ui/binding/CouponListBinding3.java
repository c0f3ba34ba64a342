/*
 * Binds the coupon list layout: a static table maps view ids to slots in the array that
 * mapBindings fills, and the constructor hands those views to CouponListBinding and then forces a
 * full rebind. invalidateAll sets bit 0 under the instance lock, and executeBindings clears it
 * and, when it was set, adds a vertical item decoration to rvCoupon. No variables or observed
 * fields exist, so nothing else schedules work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class CouponListBinding3 extends CouponListBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdToIndex;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        // Slots 0 and 1 are not listed here; mapBindings finds the root and rvCoupon by their
        // binding tags instead.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.layoutEmpty, 2);
        sparseIntArray.put(R.id.tvEmptyLabel, 3);
        sparseIntArray.put(R.id.btnEmptyAction, 4);
        sparseIntArray.put(R.id.progress, 5);
    }

    public CouponListBinding3(DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the root, 1 is rvCoupon, and 2 to 5 are the ids in the static table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIdToIndex));
    }

    private CouponListBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[4], (ConstraintLayout) bindings[2], (ProgressBar) bindings[5], (RecyclerView) bindings[1], (TextView) bindings[3]);
        // All bits are set until invalidateAll below narrows the mask to bit 0 and requests the
        // first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that were used to locate these views, now that the fields hold
        // them.
        this.rootLayout.setTag(null);
        this.rvCoupon.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshotting and clearing under the lock means an invalidateAll that arrives after
            // this point sets the flag again and gets its own pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0 comes only from invalidateAll, so the decoration is added once per full
        // invalidation: after invalidateAll, dirty is 1 and 1 & 1 is 1; a later pass with dirty 0
        // skips it.
        if ((dirty & 1) != 0) {
            BindingAdapters.setVerticalItemDecoration(this.rvCoupon, 16, 8, 40, 0, 0, 0);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
