/*
 * Wraps a single included seller layout, whose binding is held in layoutCurrentSeller, inside a
 * root LinearLayout; it adds no variables or view values of its own. Its job is to keep the
 * included binding in step: invalidateAll, executeBindings, hasPendingBindings and
 * setLifecycleOwner are forwarded to it. Changes reported by the included binding come back
 * through onFieldChange as local field 0, set dirty bit 0 and return true so that a rebind
 * follows.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class SellerLayoutBinding2 extends SellerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    static {
        // Index 0 is the root holding the include and the included binding takes index 1, which is
        // why mapBindings is asked for 2 slots.
        includes.setIncludes(0
            , new String[] {"layout_seller_price_comparison"}
            , new int[] {1}
            , new int[] {R.layout.layout_seller_price_comparison});
    }
    // views
    @NonNull
    private final LinearLayout layoutRoot;

    // bit 0: included seller layout changed, bit 1: full invalidation
    private long mDirtyFlags = -1L;
    public SellerLayoutBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includes, viewsWithIds));
    }
    private SellerLayoutBinding2(DataBindingComponent bindingComponent, View root,
                               @NonNull Object[] bindings) {
        // One local field is reserved for observing the included binding, matching case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (CurrentSellerBinding) bindings[1]
                );
        // Registers the included binding as a child so its changes reach onFieldChange here.
        setContainedBinding(this.layoutCurrentSeller);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too, so a caller checking
        // only this binding still sees it.
        if (layoutCurrentSeller.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCurrentSeller((CurrentSellerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCurrentSeller(CurrentSellerBinding LayoutCurrentSeller, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only value handled; any other id returns false and causes no
            // rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared without being read because each pass does the same thing: run the
        // included binding's pending work through executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.layoutCurrentSeller);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutCurrentSeller.invalidateAll();
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included layout the same lifecycle owner as this binding.
        layoutCurrentSeller.setLifecycleOwner(lifecycleOwner);
    }

}
