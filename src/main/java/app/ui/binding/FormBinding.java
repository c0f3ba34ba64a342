/*
 * Fills the CancelReasonBinding fields for a ConstraintLayout root holding a checkbox, a label, an
 * edit field and two inner containers. The public constructor maps the view tree into six slots
 * using the ID table. The private one casts each slot to its view type, hands them to the
 * superclass, then keeps the root and schedules a first pass. No variables or expressions are
 * bound, so executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class FormBinding extends CancelReasonBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each entry maps a view ID to its slot in the array from mapBindings. Slot 0 is left for the
     * root, so the highest slot, 5, plus one gives the count 6 passed below.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.layoutCancelReason, 1);
        viewIds.put(R.id.cbCancelReason, 2);
        viewIds.put(R.id.tvCancelReason, 3);
        viewIds.put(R.id.layoutCancelReasonEdt, 4);
        viewIds.put(R.id.edtCancelReason, 5);
    }
    @NonNull
    private final ConstraintLayout layoutRoot;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    private FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here must follow the superclass constructor's parameter order, not the ID
        // table order. For example, slot 2, the checkbox, comes first.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (EditText) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[3]
            );
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bits of bindings still waiting to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
