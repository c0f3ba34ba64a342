/*
 * Finds the filter button, filter list, filter count text and gradient background of the filter
 * bar and stores them as base-class fields. No data flows through this binding: setVariable
 * refuses every id, nothing is ever pending and executeBindings is empty, so the screen drives
 * these views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;


/** Binds layout_filter_bar: finds its views by id; the screen sets their content. */
public class FilterBarBindingImpl extends FilterBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnFilter, 1);
        VIEW_IDS.put(R.id.rvFilterBar, 2);
        VIEW_IDS.put(R.id.tvFilterCount, 3);
        VIEW_IDS.put(R.id.viewGradientBackground, 4);
    }

    public FilterBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, then btnFilter, rvFilterBar, tvFilterCount and
        // viewGradientBackground at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private FilterBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows those indices. Changing VIEW_IDS without changing the casts would
        // put views in the wrong fields or throw ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (View) bindings[4]);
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
