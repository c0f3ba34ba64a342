/*
 * Gives the screen typed access to three views of one inflated layout without repeated lookups.
 * The public constructor walks the view tree once through mapBindings. The private constructor
 * casts each filled slot to its view type and hands them to the superclass, then tags the root and
 * schedules a rebind. There are no variables or watched fields, so each rebind runs an empty
 * executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds order_buttons: finds its views by id; the screen sets their content. */
public class OrderButtonsBindingImpl extends OrderButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the array mapBindings fills. Each slot number must match
     * the index used by the matching cast in the private constructor.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnOrder, 1);
        VIEW_IDS.put(R.id.btnProductEdit, 2);
        VIEW_IDS.put(R.id.tvOrder, 3);
    }

    public OrderButtonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 4 holds slots 0 to 3. The private constructor never reads slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private OrderButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]);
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
