/*
 * Binds a layout with a ConstraintLayout root and nine child views found by id: three ImageViews
 * and six TextViews, passed to the parent class. It declares no variables and watches no fields,
 * so rebinding only clears the dirty flag raised by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class DetailBindingImpl extends SellerItemBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Each value is a slot in the array filled by mapBindings. Slot 0 is the root, so the ids
        // take slots 1 to 9, and the array size passed below is 10.
        viewIds.put(R.id.imgSeller, 1);
        viewIds.put(R.id.tvSoldOut, 2);
        viewIds.put(R.id.tvName, 3);
        viewIds.put(R.id.tvAddress, 4);
        viewIds.put(R.id.tvPrice, 5);
        viewIds.put(R.id.imgArrow, 6);
        viewIds.put(R.id.tvDistance, 7);
        viewIds.put(R.id.tvDivider, 8);
        viewIds.put(R.id.imgParking, 9);
    }
    private final ConstraintLayout rootLayout;

    public DetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    private DetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 6 comes first and
        // slot 2 last. Changing the id map therefore means checking this list too.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        // The root is kept here because the parent is not handed it. Its binding tag is cleared
        // right after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * All bits stay set until the constructor's invalidateAll writes 1. After that,
     * hasPendingBindings reports true until executeBindings writes 0.
     */
    private long pendingFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
