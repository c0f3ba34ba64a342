/*
 * Binds a list header of filter and ordering controls: it resolves nine child views and the root
 * linear layout, then passes the children, reordered, to the parent binding's constructor. No
 * variables or observable fields exist. The dirty flag only records that a rebind is pending until
 * executeBindings clears it, and no view state changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class MenuListBinding extends SortFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Each slot number is an index into the array built by mapBindings. Slot 0 is the root, so
        // nine ids need an array of 10. For example, btnOrder lands in slot 7, which the private
        // constructor casts to the first layout argument.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnSoldOutFilter, 1);
        VIEW_IDS.put(R.id.btnSoldOutCheck, 2);
        VIEW_IDS.put(R.id.tvSoldOut, 3);
        VIEW_IDS.put(R.id.btnSamePriceGroupFilter, 4);
        VIEW_IDS.put(R.id.btnSamePriceCheck, 5);
        VIEW_IDS.put(R.id.tvSamePrice, 6);
        VIEW_IDS.put(R.id.btnOrder, 7);
        VIEW_IDS.put(R.id.tvOrder, 8);
        VIEW_IDS.put(R.id.imgDownArrow, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public MenuListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));


    }

    private MenuListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: 7, 5, 4, 2, 1, 9, 8, 6,
        // 3. If a slot number above changes without the matching cast here, the wrong view goes
        // into a field or the cast fails.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[7]
                , (AppCompatImageView) bindings[5]
                , (LinearLayoutCompat) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Only bit 0x1 is ever set, and only here. Any rebind it requests ends in executeBindings
        // zeroing it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }


    }
}
