/*
 * Binds a list item layout whose root ConstraintLayout holds a divider, a title label, a product
 * RecyclerView and a progress view, all handed to the base class. Nothing is bound from data:
 * there are no variables or observed fields, so a pass only clears the single flag bit that
 * invalidateAll sets before it requests a rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public class ListItemBinding extends CouponBinding4 {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        INCLUDES = null;
        // All four child views are found by id at binding indices 1 to 4; only the root at index 0
        // carries a binding tag, so only its tag is reset below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.divider, 1);
        VIEW_IDS.put(R.id.tvCouponTitleLabel, 2);
        VIEW_IDS.put(R.id.rvProduct, 3);
        VIEW_IDS.put(R.id.progress, 4);
    }

    public ListItemBinding(DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private ListItemBinding(DataBindingComponent bindingComponent,
                            View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than index order: divider 1,
        // progress 4, list 3, label 2.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[1],
                (ConstraintLayout) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every variable id as handled while ignoring the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // There are no observed fields, so every change reports false and schedules no rebind.
        switch (localFieldId) {
            default:
                changed = false;
        }

        return changed;
    }
}
