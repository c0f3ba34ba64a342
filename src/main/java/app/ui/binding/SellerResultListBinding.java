/*
 * Binds a list-section layout with a date, a detail button, two dividers and a nested RecyclerView
 * by passing the six views found by ID to OrderHistoryItemBinding. With no variables, a binding
 * pass does no view work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public class SellerResultListBinding extends OrderHistoryItemBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * IDs map to slots 1 to 6 below the root at slot 0, so mapBindings gets 7 slots.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {
        indexedViewIds.put(R.id.container, 1);
        indexedViewIds.put(R.id.tvDate, 2);
        indexedViewIds.put(R.id.btnGoOrderDetail, 3);
        indexedViewIds.put(R.id.divider, 4);
        indexedViewIds.put(R.id.man, 5);
        indexedViewIds.put(R.id.di_top, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first; invalidateAll narrows them to 0x1 before the first pass.
     */
    private long dirtyFlags = -1L;

    public SellerResultListBinding(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, indexedViewIds));
    }

    private SellerResultListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments are in superclass parameter order: slot 3 (btnGoOrderDetail) comes first as a
        // TextView, and slot 5 (man) is the RecyclerView. A cast that does not match the layout's
        // view throws ClassCastException.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (ConstraintLayout) bindings[1],
                (View) bindings[4],
                (View) bindings[6],
                (RecyclerView) bindings[5],
                (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag links the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass even though the pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // There are no observables, because the superclass was given 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // Clearing to 0 ends the pending state until the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
