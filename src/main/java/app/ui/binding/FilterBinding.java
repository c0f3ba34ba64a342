/*
 * Binds the selected-filter layout, which exposes no variables; its only binding work is an item
 * decoration on the selected-filter RecyclerView. The constructor maps three views from the root,
 * clears their tags and calls invalidateAll, which sets bit 0 and schedules a rebind.
 * executeBindings then reads and clears the flags under the lock and applies the decoration when
 * bit 0 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class FilterBinding extends SelectedFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.btnReset, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: full invalidation
    private long mDirtyFlags = -1L;
    public FilterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover indexes 0 to 2: 0 is the root ConstraintLayout, 1 the RecyclerView and
        // 2 the reset button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includes, viewsWithIds));
    }
    private FilterBinding(DataBindingComponent bindingComponent, View root,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to locate these views.
        this.rootLayout.setTag(null);
        this.rvFilterSelected.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id; the method just returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, so the decoration is applied after construction and
        // after each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setHorizontalItemDecoration(this.rvFilterSelected, 16, 4, 16);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
}
