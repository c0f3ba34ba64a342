/*
 * Concrete binding for a ConstraintLayout root that holds two id-carrying TextViews, which it
 * hands to the ShipmentInfoBinding superclass. The public constructor maps the view tree into a
 * three-slot array, and the private one casts the slots, tags the root and marks everything dirty.
 * No variables or expressions are bound, so executeBindings only resets the dirty flags and a
 * rebind leaves every view as it is.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DualTextBinding extends ShipmentInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        // Maps each view id to its slot in the bindings array; slot 0 holds the root, so the two
        // ids fill slots 1 and 2.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(0x7f0a0a06, 1);
        viewsWithIds.put(0x7f0a0a08, 2);
    }
    
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1 so every bit reads as dirty before the first rebind; only zero counts as clean.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (dirtyFlags != 0) {
                    return true;
                }
            }
            return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The reset happens under the same lock as invalidateAll, so a flag set in between is
            // not overwritten halfway.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The flag is set under the lock but the rebind is requested outside it, keeping the
        // synchronized section short.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public DualTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private DualTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs once the view is ready.
        invalidateAll();
    }

}
