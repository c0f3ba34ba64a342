/*
 * Holds the views of a panel with a content layout, a message, a date, a vertical divider and a
 * confirm button, and binds no variables. mapBindings finds the root and five child views by id,
 * and the private constructor passes the child views to the base class in its own argument order.
 * A dirty flag tracks whether the scheduled rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemSectionBinding extends AdvertiseAgreementBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // Ids fill slots 1 to 5, and the root takes slot 0.
        VIEW_ID_SPARSE_ARRAY.put(R.id.layoutContent, 1);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvAdvertiseAgreeMessage, 2);
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvAdvertiseAgreeDate, 3);
        VIEW_ID_SPARSE_ARRAY.put(R.id.dividerVertical, 4);
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnConfirm, 5);
    }

    private long mDirtyFlags;
    /**
     * The root is kept here, apart from the five child views owned by the base class.
     */
    private final ConstraintLayout rootLayout;

    public ItemSectionBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 6, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The base class takes the views in a different order from the slot numbers, so each cast
        // must match the slot of the view it names.
        super(bindingComponent, root, 0
                // views
                , (TextView) bindings[5],
                (View) bindings[4],
                (LinearLayout) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // All bits are set so the binding counts as pending until invalidateAll sets bit 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true between invalidateAll and the next pass.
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
            // No bound expressions, so the pass only marks the binding as current.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with bit 1 and schedules the pass that clears it.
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
