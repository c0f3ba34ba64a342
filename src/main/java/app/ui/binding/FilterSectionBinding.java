/*
 * Binds a filter dialog layout by looking up its fifteen views once and applying fixed list
 * settings to the two RecyclerViews. The public constructor fills a view array from the inflated
 * tree. The private constructor passes the typed entries to the base class and calls
 * invalidateAll, which sets the one flag that executeBindings acts on. dirtyFlags is read and
 * written only under the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import shaker.bar.com.presentation.support.BindingAdapters;

import shaker.bar.com.presentation.dialog.filter.FilterViewModel;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class FilterSectionBinding extends FilterDialogBinding {

    /**
     * No layouts are included here, so mapBindings gets null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Gives views that have no binding expressions their slots, 3 to 14, by resource id. Slot 0
     * (the root) and slots 1 and 2 (rvSection, rvSelected) are found through their binding tags
     * instead.
     */
    private static final SparseIntArray viewIds;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.btnClose, 4);
        viewIds.put(R.id.tvTitle, 5);
        viewIds.put(R.id.btnSoldOut, 6);
        viewIds.put(R.id.ivSoldOut, 7);
        viewIds.put(R.id.layoutContent, 8);
        viewIds.put(R.id.rvMenu, 9);
        viewIds.put(R.id.divider, 10);
        viewIds.put(R.id.btnReset, 11);
        viewIds.put(R.id.layoutConfirm, 12);
        viewIds.put(R.id.btnConfirm, 13);
        viewIds.put(R.id.progress, 14);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first pass. The
     * constructor's invalidateAll then narrows it to bit 2.
     */
    private long dirtyFlags = -1;

    public FilterSectionBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // The array holds 15 slots, one for each view index above, with slot 0 for the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a mark set while this pass
            // runs is kept for the next pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Only invalidateAll sets bit 2, so the animator and decoration setup runs once per full
        // invalidation. With dirty = 2, 2 & 2 is non-zero and the block runs; with dirty = 0 it is
        // skipped.
        if ((2L & dirty) != 0L) {
            BindingAdapters.setRecyclerViewItemAnimator(this.rvSection, null);
            BindingAdapters.setVerticalItemDecoration(this.rvSection, 0, 0, 20, 0, 0, 0);
            BindingAdapters.setHorizontalItemDecoration(this.rvSelected, 16, 4, 16);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled;
        if (BR.vm == variableId) {
            this.setVm((FilterViewModel) obj);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setVm(FilterViewModel model) {
        this.mVm = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observed fields (its local field count is 0), so there is no
        // change to react to.
        return false;
    }

    private FilterSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Each array slot is cast to the view type
        // that the base class expects in that position.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[13], (LinearLayoutCompat) bindings[11], (LinearLayout) bindings[6], (View) bindings[10], (AppCompatImageView) bindings[7], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[8], (LottieAnimationView) bindings[14], (RecyclerView) bindings[9], (RecyclerView) bindings[1], (RecyclerView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so the views no longer carry layout tag
        // strings.
        this.rootLayout.setTag(null);
        this.rvSection.setTag(null);
        this.rvSelected.setTag(null);
        this.setRootTag(root);
        // Marks bit 2 and requests the first bind.
        this.invalidateAll();
    }
}
