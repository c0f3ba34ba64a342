/*
 * Holds a single image view inside a linear layout root, and binds no variables. mapBindings fills
 * a two-slot array with the root at slot 0 and the image at slot 1. The constructor gives the
 * image to the base class, and a dirty flag tracks the pending rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public class ItemImageBinding extends BannerImageBinding2 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // The image is located by this id into slot 1.
        VIEW_ID_SPARSE_ARRAY.put(R.id.id_7f0a057e, 1);
    }

    private long mDirtyFlags;
    /**
     * The root is kept here because the base class receives only the image view.
     */
    private final LinearLayout rootLayout;

    public ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent,
                            @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 2, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[1]);
        // All bits are set so the binding counts as pending until invalidateAll sets bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or invalidateAll until the scheduled pass runs.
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
            // Nothing is bound, so resetting the flag completes the pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the refresh bit and then requests the pass that clears it.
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
