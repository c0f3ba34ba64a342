/*
 * Binds the location list screen, which includes the toolbar layout, and accepts one view model
 * variable. mapBindings fills slots 1 to 4 from view ids and puts the toolbar's own binding in
 * slot 5, which the constructor registers as contained. Invalidation, pending checks and binding
 * passes are passed on to the toolbar, while setVm only stores the model and notifies listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import shaker.bar.com.presentation.view.location.LocationListViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds fragment_location_list: finds its views by id; the screen sets their content. */
public class LocationListBindingImpl extends LocationListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Size 6 matches the bindings array. The toolbar include sits under the root at index 0
        // and goes into slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnAddLocation, 1);
        VIEW_IDS.put(R.id.divider, 2);
        VIEW_IDS.put(R.id.layoutShimmer, 3);
        VIEW_IDS.put(R.id.rvLocation, 4);
    }

    public LocationListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the four mapped ids and the included toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private LocationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[1]
                , (View) bindings[2]
                , (ShimmerFrameLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (ToolbarBinding) bindings[5]);
        // Marks the toolbar binding as contained here, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the included toolbar as well, because it binds separately from this binding.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the toolbar can have pending work, since this binding has none of its own.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((LocationListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVm(LocationListViewModel vm) {
        this.mVm = vm;
        notifyPropertyChanged(BR.vm);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(this.toolbar);
    }
}
