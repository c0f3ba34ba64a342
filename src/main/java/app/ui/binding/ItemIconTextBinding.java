/*
 * Holds an icon and a name text view for a list item, with no bound variables. mapBindings fills a
 * three-slot array, the private constructor casts slots 1 and 2 for the base class and keeps slot
 * 0 as the root. The dirty flag only records whether the scheduled rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemIconTextBinding extends RegionItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // Both child views are found by id into slots 1 and 2, and the root takes slot 0.
        VIEW_ID_SPARSE_ARRAY.put(R.id.imgSearch, 1);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvName, 2);
    }

    private long mDirtyFlags;
    /**
     * The root is kept in this class, while the icon and name belong to the base class.
     */
    private final ConstraintLayout rootLayout;

    public ItemIconTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 3, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemIconTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                // views
            , (AppCompatImageView) bindings[1],
                (TextView) bindings[2]);
        // Pending state starts with all bits set, and invalidateAll then replaces it with bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings relied on to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist, so the pass just marks the binding as up to date.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding tracks.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
