/*
 * Binds the recently viewed products screen, with a list view in slot 1 and the included toolbar's
 * binding in slot 2. Its one variable is the adapter. setVariable routes the adapter id to
 * setAdapter, which stores the adapter, installs it on the list with a two-column grid and
 * notifies observers. Refreshes are forwarded to the toolbar binding, which this binding contains.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import productlist.ProductAdapter;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds activity_recently_product_more: finds its views by id; the screen sets their content. */
public class RecentlyProductBindingImpl extends RecentlyProductBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        // The toolbar included under the root gets its binding in slot 2, which is why slot 2 is
        // not in the id map.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rvRecentlyProduct, 1);
    }

    public RecentlyProductBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private RecentlyProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ToolbarBinding) bindings[2]);
        // Rebind requests from the toolbar are passed up to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The toolbar is invalidated before the pass is scheduled so that executeBindings rebinds
        // it.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a ProductAdapter throws
        // ClassCastException from the cast.
        if (BR.adapter == variableId) {
            setAdapter((ProductAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAdapter(ProductAdapter adapter) {
        this.adapter = adapter;
        // The list shows the adapter in two columns.
        this.rvRecentlyProduct.setLayoutManager(new GridLayoutManager(getRoot().getContext(), 2));
        this.rvRecentlyProduct.setAdapter(adapter);
        // Notifies observers of this binding. executeBindings never reads the adapter, so no view
        // is rebound because of it.
        notifyPropertyChanged(BR.adapter);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only the toolbar has bindings to run.
     */
    @Override
    protected void executeBindings() {
        executeBindingsOn(this.toolbar);
    }
}
