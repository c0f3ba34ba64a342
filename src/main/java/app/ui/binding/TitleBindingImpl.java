/*
 * Binds a layout with a ConstraintLayout root and nine views found by id, passed to the parent
 * class: five TextViews, a CheckBox, two plain Views and a nested ConstraintLayout. It has no
 * variables or observed fields, so each bind pass only clears the flag raised by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class TitleBindingImpl extends CartCheckDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Each value is a slot in the array from mapBindings. Slot 0 is the root, so the ids use 1
        // to 9 and the array size passed below is 10.
        viewIds.put(R.id.layoutTop, 1);
        viewIds.put(R.id.tvTitle, 2);
        viewIds.put(R.id.tvContent, 3);
        viewIds.put(R.id.cbCart, 4);
        viewIds.put(R.id.tvCartCheck, 5);
        viewIds.put(R.id.divider1, 6);
        viewIds.put(R.id.divider2, 7);
        viewIds.put(R.id.btnClose, 8);
        viewIds.put(R.id.btnCancel, 9);
    }
    private final ConstraintLayout rootLayout;

    public TitleBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private TitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, starting at slot 9 and ending at slot
        // 2. Editing the id map means re-checking these casts.
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (CheckBox) bindings[4]
            , (View) bindings[6]
            , (View) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root is not handed to the parent. It is kept here so its binding tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 1. executeBindings resets it
     * to 0.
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
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
