/*
 * Binds one seller list item. mapBindings collects four views by id into a five-slot array and
 * passes them to the base class. The binding keeps a dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 * All three hold the instance's monitor while touching the flag, so its reads and writes share one
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

/**
 * Binding of seller_info_item: four views mapped by id and no variables.
 */
public class SellerInfoItemBindingImpl extends SellerInfoItemBinding {

    /**
     * Null because the item includes no other layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        VIEW_ID_SPARSE_ARRAY.put(R.id.imgCuTag, 1);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvAddress, 2);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvName, 3);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvSellerServiceTag, 4);
    }

    /**
     * A nonzero value means a bind pass is still due. The field is only accessed inside
     * synchronized (this).
     */
    private long mDirtyFlags;

    public SellerInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     @NonNull View view) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 5, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private SellerInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2],
                (TextView) bindings[3], (ServiceTypeTagView) bindings[4]);
        // All bits are set at first, so any pending check sees work even before invalidateAll
        // narrows the flag to 1. The line after this clears the root's plain tag before setRootTag
        // stores the binding on it.
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because the layout binds no data to its views.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so a pass that runs straight after it still
            // sees pending work.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
