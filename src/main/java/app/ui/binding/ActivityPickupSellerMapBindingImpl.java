/*
 * Locates the views of the pickup-seller map layout in one walk of the tree and hands them to the
 * typed base class. Slot 0 of the found-views array is the root. Slots 1 to 8 are views found by
 * id, and slots 9 and 10 are the bindings of the two included layouts. The layout has no
 * variables, so rebinding only forwards invalidation and pending checks to those two bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

/** Binds activity_pickup_seller_map: finds its views by id; the screen sets their content. */
public class ActivityPickupSellerMapBindingImpl extends ActivityPickupSellerMapBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        // The root, slot 0, holds both includes, and they land in slots 9 and 10 in the order of
        // the layout names, so slot 9 becomes container.
        INCLUDES.setIncludes(0, new String[]{"layout_seller_price_comparison", "layout_toolbar"}, new int[]{9, 10},
                new int[]{R.layout.layout_seller_price_comparison, R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnLocation, 1);
        VIEW_IDS.put(R.id.layoutBottomInfo, 2);
        VIEW_IDS.put(R.id.layoutCover, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.rvServiceTypeTab, 5);
        VIEW_IDS.put(R.id.tvEmptyToast, 6);
        VIEW_IDS.put(R.id.tvLocationAddress, 7);
        VIEW_IDS.put(R.id.tvLocationRadius, 8);
    }

    public ActivityPickupSellerMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers slots 0 to 10: the root, eight id views and two includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ActivityPickupSellerMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CurrentSellerBinding) bindings[9]
                , (ConstraintLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , (RecyclerView) bindings[5]
                , (ToolbarBinding) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]);
        // Marks the included bindings as children of this one, so their pending bindings run from
        // this binding's pass.
        setContainedBinding(this.container);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        this.container.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if either child has changes, since this layout has none of its own.
        return this.container.hasPendingBindings() || this.toolbar.hasPendingBindings();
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
        executeBindingsOn(this.container);
        executeBindingsOn(this.toolbar);
    }
}
