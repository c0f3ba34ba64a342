/*
 * Holds an image view inside a constraint layout root, with no bound variables. mapBindings places
 * the root in slot 0 and the image, found by id, in slot 1. The private constructor hands the
 * image to the base class, and a dirty flag tracks whether the scheduled rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemImageOverlayBinding extends ItemImageOverlayBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // This id fills slot 1, which the constructor casts to an AppCompatImageView.
        VIEW_ID_SPARSE_ARRAY.put(R.id.id_7f0a057e, 1);
    }

    private long mDirtyFlags;
    /**
     * The root is stored here, and only the image is passed up to the base class.
     */
    private final ConstraintLayout rootLayout;

    public ItemImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemImageOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (AppCompatImageView) bindings[1]);
        // Every bit starts set, which reads as pending until invalidateAll narrows it to bit 1.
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
            // Any nonzero flag means the pass requested by invalidateAll has not run yet.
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
            // With no expressions, the pass only clears the pending flag.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single refresh bit is enough, because no variables need their own bits.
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
