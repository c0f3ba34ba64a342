/*
 * Gives the screen typed access to six views of one layout: three AppCompatTextViews, a plain
 * View, a ConstraintLayout and a RangeSlider. mapBindings scans the inflated tree into a 7-slot
 * array by VIEW_IDS. The private constructor casts slots 1 to 6 in order to the superclass, then
 * tags the root and requests a rebind. The class has no variables and an empty executeBindings, so
 * neither slider values nor texts are bound here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.slider.RangeSlider;

import shaker.bar.com.R;


/** Binds item_filter_section_price: finds its views by id; the screen sets their content. */
public class PriceFilterBindingImpl extends PriceFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnReset, 1);
        VIEW_IDS.put(R.id.divider, 2);
        VIEW_IDS.put(R.id.header, 3);
        // Slot 4 must stay paired with the RangeSlider cast below. Mapping another kind of view
        // there fails with ClassCastException at construction.
        VIEW_IDS.put(R.id.rsPrice, 4);
        VIEW_IDS.put(R.id.tvName, 5);
        VIEW_IDS.put(R.id.tvPrice, 6);
    }

    public PriceFilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private PriceFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (RangeSlider) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Requests a rebind; the resulting pass writes nothing because executeBindings is empty.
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
