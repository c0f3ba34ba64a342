/*
 * Binds an order layout that includes item_order_product, and hands its views and the included
 * ProductOrderDetailBinding to OrderStatusBinding. The child is registered as observed field 0, so
 * its whole-binding changes arrive through onFieldChange and set bit 0, while invalidateAll sets
 * bit 1 and invalidates the child too. Pending state, execution and lifecycle owner are all
 * forwarded to the child, which does all the real binding work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class OrderSummaryBinding extends OrderStatusBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdToIndex;

    private final ConstraintLayout rootLayout;

    // Bit 0: included order layout changed; bit 1: set by invalidateAll
    private long dirtyFlags;

    static {
        // Nine slots, the same count that is passed to mapBindings.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts = includes;
        // Inside slot 0, the include tagged item_order_product fills slot 1 with a binding for
        // that layout.
        includes.setIncludes(0, new String[]{"item_order_product"}, new int[]{1}, new int[]{R.layout.item_order_product});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.tvOrderStatus, 2);
        sparseIntArray.put(R.id.layoutButton, 3);
        sparseIntArray.put(R.id.btnOrderCancel, 4);
        sparseIntArray.put(R.id.btnOption, 5);
        sparseIntArray.put(R.id.layoutCallSeller, 6);
        sparseIntArray.put(R.id.btnInfoLabel, 7);
        sparseIntArray.put(R.id.btnCallSeller, 8);
    }

    public OrderSummaryBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, includedLayouts, viewIdToIndex));
    }

    private OrderSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field: the included binding, at local id 0.
        super(bindingComponent, view, 1, (LinearLayout) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[6], (ProductOrderDetailBinding) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1L;
        // Registers the child so that its changes are reported back to onFieldChange; layoutOrder
        // is assigned by the super call, so this must come after it.
        setContainedBinding(this.layoutOrder);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onLayoutOrderChanged(ProductOrderDetailBinding productOrderDetailBinding, int fieldId) {
        // Only a whole-binding notification marks this binding dirty; any other field id returns
        // false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The binding is also pending when only the child has work, for example after the child
        // alone was invalidated.
        return this.layoutOrder.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings in the same pass, whichever bit was set.
        ViewDataBinding.executeBindingsOn(this.layoutOrder);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the child as well keeps both bindings in step on a full refresh.
        this.layoutOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its lifecycle-aware observation follows this
        // binding's.
        this.layoutOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local id other than the included binding's is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onLayoutOrderChanged((ProductOrderDetailBinding) object, fieldId);
    }
}
