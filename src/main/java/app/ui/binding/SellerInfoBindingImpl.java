/*
 * Concrete binding whose root is a LinearLayoutCompat. The public constructor collects 19 views
 * from the root through an id table, and the private one hands 18 of them to the
 * CurrentSellerBinding constructor while keeping the root itself. No variables or observed fields
 * are bound, so the only state is a dirty flag. invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it without touching any view, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class SellerInfoBindingImpl extends CurrentSellerBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root, so the ids take slots 1 to 18.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_seller_open_badge, 1);
        viewsWithIds.put(R.id.tv_seller_open_badge_label, 2);
        viewsWithIds.put(R.id.btn_seller_info_more, 3);
        viewsWithIds.put(R.id.btn_call, 4);
        viewsWithIds.put(R.id.btn_location, 5);
        viewsWithIds.put(R.id.btn_phone, 6);
        viewsWithIds.put(R.id.layout_seller_average_price, 7);
        viewsWithIds.put(R.id.layout_shopping_price, 8);
        viewsWithIds.put(R.id.layout_point_region, 9);
        viewsWithIds.put(R.id.tv_seller_open_point_region, 10);
        viewsWithIds.put(R.id.layout_point_cross, 11);
        viewsWithIds.put(R.id.layout_point_entry, 12);
        viewsWithIds.put(R.id.tv_seller_open_point_entry, 13);
        viewsWithIds.put(R.id.tv_seller_open_point_cross, 14);
        viewsWithIds.put(R.id.tv_shopping_average_price_unit_unit, 15);
        viewsWithIds.put(R.id.tv_shopping_rate_value, 16);
        viewsWithIds.put(R.id.tv_shopping_rate_unit, 17);
        viewsWithIds.put(R.id.tv_seller_open_text, 18);
    }
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is already true before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public SellerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root in slot 0 plus the 18 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private SellerInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass parameters expect, not in slot order: slot
        // 18 (tv_seller_open_text) comes first and slot 1 last. Each cast must match the view's
        // real type, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (shaker.bar.com.presentation.support.view.ServiceTypeTagView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag that mapBindings read from the root; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers take, so a change made by invalidateAll or
            // executeBindings on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions exist to evaluate, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Called after the lock is released, so the rebind request does not run while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Every id is reported as set and the value is dropped, since no variables are declared.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

}
