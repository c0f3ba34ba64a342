/*
 * Concrete binding for a layout with one mapped view, the btnFilter text view, and no variables or
 * observed fields. The constructor maps the tree, clears that view's tag, registers itself on the
 * root and marks itself dirty. executeBindings then only clears the dirty state, because there is
 * nothing to push into the view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonFilterBinding extends FilterBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = null;
        VIEW_IDS = null;
    }

    public ButtonFilterBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a one-slot array. With no includes and no id map, slot
        // 0 can only be filled from a binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }
    private ButtonFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[0]
            );
        // Clears the tag that mapping used to find this view, so the view's plain tag is free
        // again.
        this.btnFilter.setTag(null);
        this.setRootTag(root);
        // Replaces the all-ones initial flag value with 0x1 and schedules the first, empty bind
        // pass.
        this.invalidateAll();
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though no variable is stored, so any caller is told the
        // variable was accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
