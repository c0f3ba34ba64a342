/*
 * Holds the views of a product store row with nothing bound to them. mapBindings places the nine
 * id views listed below in slots 1 to 9 and the root ConstraintLayout in slot 0, and the
 * constructor hands them to the superclass. executeBindings only clears the dirty flag, and
 * setVariable and onFieldChange store nothing, so a rebind leaves every view as it is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ProductInfoBinding extends ProductStoreItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the casts in the private constructor, or a view lands in
     * the wrong superclass field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.imgCheck, 1);
        sViewsWithIds.put(R.id.tvAddress, 2);
        sViewsWithIds.put(R.id.tvRadius, 3);
        sViewsWithIds.put(R.id.tvStore, 4);
        sViewsWithIds.put(R.id.tvStoreCount, 5);
        sViewsWithIds.put(R.id.tvProduct, 6);
        sViewsWithIds.put(R.id.tvProductCount, 7);
        sViewsWithIds.put(R.id.btnEdit, 8);
        sViewsWithIds.put(R.id.btnDelete, 9);
    }

    public ProductInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 1 only flags a pending pass, and that pass does nothing but clear it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and discards the value, so a caller cannot tell an unknown
        // variable from a handled one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: delete (9) and edit (8) first, then
        // check (1), address (2), product (6), product count (7), radius (3), store (4) and store
        // count (5).
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[8], (ImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
