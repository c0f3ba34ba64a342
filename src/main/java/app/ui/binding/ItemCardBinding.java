/*
 * Holds the views of a row with a title, an icon and a tag inside a card, and binds no variables.
 * mapBindings finds the root and four child views, and the private constructor passes the child
 * views to the base class. A single dirty bit tracks whether a rebind is still pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemCardBinding extends ItemRowMenuBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // Root sits in slot 0, and these ids fill slots 1 to 4, which the constructor casts to the
        // card, icon and two text views.
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvRowTitle, 1);
        VIEW_ID_SPARSE_ARRAY.put(R.id.cardTag, 2);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvTag, 3);
        VIEW_ID_SPARSE_ARRAY.put(R.id.imgRowIcon, 4);
    }

    private long mDirtyFlags;
    /**
     * The root layout is stored here, separate from the child views owned by the base class.
     */
    private final ConstraintLayout rootLayout;

    public ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
                           @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 5, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (CardView) bindings[2],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3]);
        // Every bit is set so the binding counts as pending until invalidateAll reduces the flags
        // to bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a pass scheduled by invalidateAll has not run yet.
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
            // With nothing bound, the pass only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single refresh bit, then schedules the pass that
            // clears it.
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
