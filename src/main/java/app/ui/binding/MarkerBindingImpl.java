/*
 * Connects the selected map bubble's icons, price and unit text, and marker layout to its abstract
 * binding, looking each up once by id. The public constructor gathers views through mapBindings.
 * The private constructor casts the six slots to image, layout and text types in the order the
 * base constructor expects. There are no variables or observable fields, so each override either
 * schedules a rebind or reports nothing to do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds item_map_bubble_selected: finds its views by id; the screen sets their content. */
public class MarkerBindingImpl extends MarkerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slot numbers 1 to 6 follow the order in which the base constructor takes its views; slot
        // 0 is the root.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.icPolygon, 1);
        VIEW_IDS.put(R.id.icShadow, 2);
        VIEW_IDS.put(R.id.ivServiceMarker, 3);
        VIEW_IDS.put(R.id.layoutMarker, 4);
        VIEW_IDS.put(R.id.tvPrice, 5);
        VIEW_IDS.put(R.id.tvUnit, 6);
    }

    public MarkerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private MarkerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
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
        // Returning false tells the caller this layout has no variable with that id.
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
