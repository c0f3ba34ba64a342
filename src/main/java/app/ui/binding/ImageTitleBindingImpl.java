/*
 * Binds a layout with a ConstraintLayout root holding an AppCompatImageView and a TextView, both
 * found by id and passed to the parent class. Nothing is observed and no variables exist, so
 * executeBindings only clears the flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ImageTitleBindingImpl extends CheckItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 of the array from mapBindings. Slot 0 holds the root, giving the array
        // size of 3.
        viewIds.put(R.id.imgCheck, 1);
        viewIds.put(R.id.tvContent, 2);
    }
    private final ConstraintLayout rootLayout;

    public ImageTitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private ImageTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Image first, then text, matching the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is not passed to the parent. It is kept only so its binding tag can be cleared
        // after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 1. executeBindings later
     * writes 0.
     */
    private long pendingFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id returns true, and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
