/*
 * Wraps a root view without exposing any child views or variables. It only tags the root with this
 * binding and schedules a rebind that does nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binds item_auto_complete_header and item_product_horizontal_skeleton: finds its views by id; the screen sets their content. */
public class EmptyLayoutRootBinding extends EmptyLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Left empty, so mapBindings records no child views.
        VIEW_IDS = new SparseIntArray();
    }

    public EmptyLayoutRootBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding only the root, because VIEW_IDS maps no ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS));
    }

    private EmptyLayoutRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root and a local field count of 0 go to the base class; no views are passed.
        super(bindingComponent, root, 0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
