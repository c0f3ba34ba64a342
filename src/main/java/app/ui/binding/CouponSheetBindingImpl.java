/*
 * Collects the views of the coupon list sheet and stores them as base-class fields: a drag handle,
 * a divider, a title, and two sections that each have a label and a RecyclerView. Nothing is bound
 * from data. setVariable returns false for every id, hasPendingBindings always returns false and
 * executeBindings is empty, so the screen sets adapters and texts itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;


/** Binds dialog_bottom_sheet_coupon_list: finds its views by id; the screen sets their content. */
public class CouponSheetBindingImpl extends CouponSheetBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnDrag, 1);
        VIEW_IDS.put(R.id.divider, 2);
        VIEW_IDS.put(R.id.layoutCartCoupon, 3);
        VIEW_IDS.put(R.id.layoutProductCoupon, 4);
        VIEW_IDS.put(R.id.rvCartCoupon, 5);
        VIEW_IDS.put(R.id.rvProductCoupon, 6);
        VIEW_IDS.put(R.id.tvCartCouponLabel, 7);
        VIEW_IDS.put(R.id.tvCouponTitleLabel, 8);
        VIEW_IDS.put(R.id.tvProductCouponLabel, 9);
    }

    public CouponSheetBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 and the nine mapped ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private CouponSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the indices in VIEW_IDS, or a view lands in the wrong
        // field or its cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]);
        setRootTag(root);
        // Schedules a first pass; because executeBindings is empty, it changes no view.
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
        // Every id is refused because the layout declares no variables.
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
