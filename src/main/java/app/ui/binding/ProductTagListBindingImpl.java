/*
 * Binds a layout whose only bound behaviour is an item decoration on the tag RecyclerView; it
 * declares no variables and no observed fields. The constructor maps nineteen slots, passes them
 * to CouponInfoBinding, clears binding tags and calls invalidateAll, which sets the single dirty
 * bit. executeBindings then applies the decoration once for each invalidation that precedes it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class ProductTagListBindingImpl extends CouponInfoBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvCouponValue, 2);
        sViewsWithIds.put(R.id.tvCouponAvailableCount, 3);
        sViewsWithIds.put(R.id.viewShadowStart, 4);
        sViewsWithIds.put(R.id.viewShadowEnd, 5);
        sViewsWithIds.put(R.id.tvCouponTitle, 6);
        sViewsWithIds.put(R.id.layoutFirstServedCouponInfo, 7);
        sViewsWithIds.put(R.id.tvFirstServedCouponCountPrefix, 8);
        sViewsWithIds.put(R.id.tvFirstServedCouponCount, 9);
        sViewsWithIds.put(R.id.tvFirstServedCouponCountPostfix, 10);
        sViewsWithIds.put(R.id.layoutCouponInfo, 11);
        sViewsWithIds.put(R.id.tvCouponMinimumPrice, 12);
        sViewsWithIds.put(R.id.tvCouponMaximumSalePrice, 13);
        sViewsWithIds.put(R.id.tvCouponUseDate, 14);
        sViewsWithIds.put(R.id.tvCouponMemo, 15);
        sViewsWithIds.put(R.id.layoutNotice, 16);
        sViewsWithIds.put(R.id.imgNotice, 17);
        sViewsWithIds.put(R.id.tvNotice, 18);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Only bit 0x1 is used, and it is set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ProductTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProductTagListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[18]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers that mapBindings used to find the views, freeing
        // each view's tag.
        this.rootLayout.setTag(null);
        this.rvTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x1, so the decoration is applied with the
        // fixed arguments 16, 3 and 16. A pass with no invalidation before it skips this.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setHorizontalItemDecoration(this.rvTag, 16, 3, 16);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true for any id and value, and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
