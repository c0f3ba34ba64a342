/*
 * Binds the seller selection screen, which has a map, a bottom sheet and call-to-action buttons.
 * It includes two child layouts: a seller-of-product item and the toolbar. mapBindings fills 20
 * view slots by id and puts the two child bindings in slots 6 and 17, which the constructor
 * registers as contained. Every lifecycle hook is passed to both children in the same order,
 * container then toolbar. The screen itself takes no variables and binds nothing directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import shaker.bar.com.R;


/** Binds activity_seller_select: finds its views by id; the screen sets their content. */
public class MapLocationBindingImpl extends MapLocationBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 23 matches the size of the bindings array. Both includes sit directly under the root at
        // index 0 and fill slots 6 and 17, in the order their names are listed.
        INCLUDES = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES.setIncludes(0, new String[]{"item_seller_of_product", "layout_toolbar"}, new int[]{6, 17}, new int[]{R.layout.item_seller_of_product, R.layout.layout_toolbar});
        // The ids skip 6 and 17, which are kept for the two included bindings.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnAddCart, 1);
        VIEW_IDS.put(R.id.btnDrag, 2);
        VIEW_IDS.put(R.id.btnLocation, 3);
        VIEW_IDS.put(R.id.btnMovePay, 4);
        VIEW_IDS.put(R.id.collapsingToolbarLayout, 5);
        VIEW_IDS.put(R.id.flMap, 7);
        VIEW_IDS.put(R.id.imgMapPin, 8);
        VIEW_IDS.put(R.id.layoutAddress, 9);
        VIEW_IDS.put(R.id.layoutBottomInfo, 10);
        VIEW_IDS.put(R.id.layoutCtaButtons, 11);
        VIEW_IDS.put(R.id.layoutDrag, 12);
        VIEW_IDS.put(R.id.layoutParent, 13);
        VIEW_IDS.put(R.id.map, 14);
        VIEW_IDS.put(R.id.progress, 15);
        VIEW_IDS.put(R.id.rvServiceTypeTab, 16);
        VIEW_IDS.put(R.id.tvDrag, 18);
        VIEW_IDS.put(R.id.tvDragProductName, 19);
        VIEW_IDS.put(R.id.tvEmptyToast, 20);
        VIEW_IDS.put(R.id.tvLocationAddress, 21);
        VIEW_IDS.put(R.id.tvLocationRadius, 22);
    }

    public MapLocationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0, twenty id slots and the two include slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }

    private MapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (CollapsingToolbarLayout) bindings[5]
                , (ProductDetailBinding2) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (NestedScrollView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (CoordinatorLayout) bindings[13]
                , (FrameLayout) bindings[14]
                , (ProgressBar) bindings[15]
                , (RecyclerView) bindings[16]
                , (ToolbarBinding) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]);
        // Both child bindings are registered as contained, so their rebind requests pass through
        // this binding.
        setContainedBinding(this.container);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The children are invalidated first, then this binding schedules its own rebind.
        this.container.invalidateAll();
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This check short-circuits: when the container has pending work, the toolbar is not
        // asked.
        return this.container.hasPendingBindings() || this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables here; any value meant for the children must be set on the
        // container and toolbar bindings directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the children's pending bindings in the same container-then-toolbar order used by
        // the other hooks.
        executeBindingsOn(this.container);
        executeBindingsOn(this.toolbar);
    }
}
