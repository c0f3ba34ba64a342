/*
 * Binds a banner layout made of a ConstraintLayout, a ViewPager2 and an included indicator count
 * layout, and keeps pending work as bits in dirtyFlags. Bit 1 is raised when the included
 * indicator binding reports a change, and bit 2 is raised by invalidateAll. executeBindings takes
 * and clears the bits, applies the pager's item animator setting only for bit 2, then always runs
 * the indicator's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class BannerBinding6 extends BannerBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit set of bindings that still have to be executed
    private long dirtyFlags;

    static {
        sViewsWithIds = null;
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes layout_indicator_count, and its binding lands at index 2.
        // With the root at 0 and the pager at 1, that gives the 3 slots mapped in the constructor.
        sIncludes.setIncludes(0, new String[]{"layout_indicator_count"}, new int[]{2}, new int[]{R.layout.layout_indicator_count});
    }

    public BannerBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BannerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included indicator is field 0, which
        // onFieldChange routes to onChangeIndicator.
        super(bindingComponent, root, 1, (PagerIndicatorBinding) bindings[2], (ConstraintLayout) bindings[0], (ViewPager2) bindings[1]);
        // -1 marks every bit dirty, but invalidateAll at the end of the constructor overwrites it
        // with 2.
        this.dirtyFlags = -1;
        setContainedBinding(this.indicator);
        this.layoutBanner.setTag(null);
        this.pagerBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only property id 0 of the indicator sets bit 1 and reports a change; any other id returns
     * false and leaves the bits alone.
     */
    private boolean onChangeIndicator(PagerIndicatorBinding PagerIndicatorBinding, int id) {
        if (id != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so this returns true while the
        // indicator is dirty even if this binding's own bits are clear.
        if (this.indicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit set while the views are being updated
            // survives for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 from invalidateAll reaches this, so an indicator change (bit 1) alone skips
        // the animator call.
        if ((2 & dirtyFlags) != 0) {
            BindingAdapters.setRecyclerViewItemAnimator(this.pagerBanner, null);
        }
        ViewDataBinding.executeBindingsOn(this.indicator);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The child is invalidated together with this binding, so a full refresh also redraws the
        // indicator.
        this.indicator.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.indicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores both arguments and reports true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIndicator((PagerIndicatorBinding) object, fieldId);
    }
}
