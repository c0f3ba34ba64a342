/*
 * Binds a key/value row. The root LinearLayout is kept here, and the sellerKey and sellerValue
 * TextViews found by ID are handed to SetUpTurnOffBinding. There are no variables, so a binding
 * pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class SellerInfoBinding2 extends SetUpTurnOffBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slot 1 is sellerKey and slot 2 is sellerValue; with the root at slot 0, that makes 3 slots
     * for mapBindings.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {
        indexedViewIds.put(R.id.sellerKey, 1);
        indexedViewIds.put(R.id.sellerValue, 2);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 keeps the binding pending until the constructor's invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;

    public SellerInfoBinding2(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, indexedViewIds));
    }

    private SellerInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The superclass takes the value view first and the key view second, so slot 2 comes
        // before slot 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // True for every ID, but no variable is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // Only resets the flag, since there are no views to update.
            dirtyFlags = 0;
        }
    }
}
