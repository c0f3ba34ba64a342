/*
 * Concrete binding for a layout made of one ShimmerFrameLayout root and no variables. It maps that
 * single view, passes it to the SellerPriceSkeletonBinding constructor and keeps only a dirty
 * flag, which invalidateAll sets, executeBindings clears and hasPendingBindings checks.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerListBindingImpl extends SellerPriceSkeletonBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // No id table, so only the root view in slot 0 is collected.
        viewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public ShimmerListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 covers just the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ShimmerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
            );
        // layoutListShimmer is the field the superclass stored from slot 0, so this clears the
        // root's tag before setRootTag records the binding on it.
        this.layoutListShimmer.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set; the layout has no variables to store a value in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
