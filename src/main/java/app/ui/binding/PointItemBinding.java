/*
 * Concrete binding for a layout of nineteen views with no binding expressions: it finds each view,
 * puts it in a slot and passes them all to ShippingOptionsBinding, but binds no data. The dirty
 * flag only records whether a pending pass exists. That pass writes nothing to the views and
 * simply clears the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class PointItemBinding extends ShippingOptionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts dataBindingIncludes = null;
    @Nullable
    private static final SparseIntArray idToIndex;

    static {
        // Each non-root view is found by id and put into slots 1 to 18. Slot 0 is the root, which
        // is why container is the only view whose tag is cleared.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.layout_price_seller, 1);
        idToIndex.put(R.id.tv_price_label, 2);
        idToIndex.put(R.id.tv_price, 3);
        idToIndex.put(R.id.layout_price_dc, 4);
        idToIndex.put(R.id.tv_subtotal, 5);
        idToIndex.put(R.id.tv_subtotal_label, 6);
        idToIndex.put(R.id.layout_price_discount, 7);
        idToIndex.put(R.id.tv_product_coupon, 8);
        idToIndex.put(R.id.tv_product_coupon_label, 9);
        idToIndex.put(R.id.layout_price_cart, 10);
        idToIndex.put(R.id.tv_plus, 11);
        idToIndex.put(R.id.tv_plus_label, 12);
        idToIndex.put(R.id.layout_price_order, 13);
        idToIndex.put(R.id.tv_total_price, 14);
        idToIndex.put(R.id.tv_total_price_label, 15);
        idToIndex.put(R.id.tv_coupon, 16);
        idToIndex.put(R.id.tv_coupon_label, 17);
        idToIndex.put(R.id.tv_accumulation_label, 18);
    }

    private long dirtyFlags = -1;

    public PointItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots hold the root plus the eighteen ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, dataBindingIncludes, idToIndex));
    }

    private PointItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here differs from the id order above. Any reordering must keep each cast
        // pointing at a view of the right type.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (TextView) bindings[9]
                , (TextView) bindings[8], (TextView) bindings[18]
                , (TextView) bindings[17], (TextView) bindings[12]
                , (TextView) bindings[11], (TextView) bindings[3]
                , (TextView) bindings[2], (TextView) bindings[15]
                , (TextView) bindings[14], (TextView) bindings[6]
                , (TextView) bindings[5]);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to read, so after this pass hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No mask is ever tested, so any nonzero value works here. The value 1 keeps
            // hasPendingBindings true until the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can require a rebind.
        return false;
    }
}
