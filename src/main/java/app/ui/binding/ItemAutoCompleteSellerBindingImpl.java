/*
 * Hands the seller autocomplete row's three TextViews to the abstract binding by looking each one
 * up once, during construction. The public constructor scans the inflated tree with mapBindings
 * and passes the resulting array to the private constructor. That constructor casts slots 1 to 3
 * in the order the base constructor expects. There are no variables or observable fields, so the
 * binding hooks report that there is nothing to do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds item_auto_complete_seller: finds its views by id; the screen sets their content. */
public class ItemAutoCompleteSellerBindingImpl extends ItemAutoCompleteSellerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvAddress, 1);
        VIEW_IDS.put(R.id.tvName, 2);
        VIEW_IDS.put(R.id.tvServiceTag, 3);
    }

    public ItemAutoCompleteSellerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 4 is the root slot plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ItemAutoCompleteSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]);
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
