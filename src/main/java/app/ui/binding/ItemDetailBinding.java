/*
 * Wraps a layout of eight text views under a constraint layout root and hands them to the
 * AddressItemBinding constructor; no data values are bound. The dirty flag holds a single
 * full-refresh bit. invalidateAll sets it and executeBindings clears it without touching any view,
 * so the views keep whatever the layout or other code puts in them.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public class ItemDetailBinding extends AddressItemBinding {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAddress, 1);
        sViewsWithIds.put(R.id.tvRadius, 2);
        sViewsWithIds.put(R.id.tvSeller, 3);
        sViewsWithIds.put(R.id.tvSellerCount, 4);
        sViewsWithIds.put(R.id.tvProduct, 5);
        sViewsWithIds.put(R.id.tvProductCount, 6);
        sViewsWithIds.put(R.id.btnEdit, 7);
        sViewsWithIds.put(R.id.btnDelete, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }
    private ItemDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order. Slot 8, under
        // btnDelete's id, comes first, then slot 7 for btnEdit, then slot 1 for tvAddress.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept in this class rather than passed up, and its tag is cleared before the
        // root is tagged with this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is answered true, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }




    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, so hasPendingBindings reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
