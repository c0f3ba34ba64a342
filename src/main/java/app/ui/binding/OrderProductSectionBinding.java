/*
 * Binds an order status section that embeds an included product layout as a child binding. The
 * constructor passes the status views and the included binding to the parent, registers the child
 * as contained and schedules a full rebind. A rebind sets a fixed underlined label only on a full
 * invalidation, then always runs the child's pending bindings. Invalidation, pending checks and
 * the lifecycle owner are forwarded to the child so both stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class OrderProductSectionBinding extends OrderStatusBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Declares one include inside the root (index 0): item_order_product goes in slot 2. Slots
        // 3 to 8 hold the id-mapped views, and slot 1 is filled by mapBindings from a view not
        // listed here, giving 9 slots.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0
                , new String[]{"item_order_product"}
                , new int[]{2}
                , new int[]{R.layout.item_order_product});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layoutStatus, 3);
        VIEW_IDS.put(R.id.tvStatus, 4);
        VIEW_IDS.put(R.id.tvStatusDate, 5);
        VIEW_IDS.put(R.id.tvStatusDateSuffix, 6);
        VIEW_IDS.put(R.id.tvStatusMessage, 7);
        VIEW_IDS.put(R.id.btnAction, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks a change reported by the included binding. Bit 0x2 marks a full invalidation.
     */
    private long dirtyFlags = -1;

    public OrderProductSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));


    }

    private OrderProductSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[8]
                , (ProductOrderDetailBinding) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[7]
        );
        // Makes the included binding a child of this one. The count of 1 passed to the parent
        // reserves local field 0, which onFieldChange maps to this child.
        this.setContainedBinding(this.layoutOrderProduct);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStatusTelvatroPickupNotice.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Forwarded so the included layout also rebinds from scratch together with this section.
        layoutOrderProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes this binding pending too, since executeBindings runs the child's
        // bindings.
        if (layoutOrderProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onOrderProductChanged((ProductOrderDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onOrderProductChanged(ProductOrderDetailBinding OrderProduct, int fieldId) {
        // Only a BR._all notification marks the section dirty. Any narrower field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutOrderProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so bits set while views are being updated
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when the full-rebind bit 0x2 is set. A change reported only by the child
            // (0x1) skips it, because this text is constant.
            BindingAdapters.setUnderLineText(this.tvStatusTelvatroPickupNotice, "면세점 픽업 유의사항");
        }
        // Runs on every pass and lets the included binding apply whatever it has pending.
        executeBindingsOn(this.layoutOrderProduct);

    }
}
