/*
 * Gives the screen typed access to eight views of one inflated layout. Construction runs in two
 * steps. First, mapBindings scans the tree into a nine-slot array keyed by VIEW_IDS. Then the
 * private constructor casts slots 1 to 8 in order to the superclass fields, tags the root with
 * this binding and requests a rebind. There are no variables, watched fields or binding
 * expressions, so the remaining overrides return fixed answers.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds item_search_result_header: finds its views by id; the screen sets their content. */
public class OrderFilterBindingImpl extends OrderFilterBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The slot number given to an id decides which cast in the private constructor that view
        // meets. Swapping two entries would hand a view to the wrong field, or throw
        // ClassCastException when the two types differ.
        VIEW_IDS.put(R.id.btnOrder, 1);
        VIEW_IDS.put(R.id.btnSoldOutCheck, 2);
        VIEW_IDS.put(R.id.btnSoldOutFilter, 3);
        VIEW_IDS.put(R.id.imgDownArrow, 4);
        VIEW_IDS.put(R.id.tvOrder, 5);
        VIEW_IDS.put(R.id.tvSoldOut, 6);
        VIEW_IDS.put(R.id.tvTotalCount, 7);
        VIEW_IDS.put(R.id.tvTotalLabel, 8);
    }

    public OrderFilterBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }

    private OrderFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Tagging the root lets a later binding lookup on this view tree return this same instance
        // instead of building a new one.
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
