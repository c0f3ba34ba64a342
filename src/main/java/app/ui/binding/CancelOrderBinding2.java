/*
 * Maps a layout holding an included toolbar, a product list and a reason list into typed view
 * fields, and keeps the toolbar's bindings in step with its own. The constructor fills a 16-slot
 * array from the view tree, passes the slots to the superclass, registers the toolbar as a
 * contained binding and marks itself dirty. One long of dirty bits, guarded by this object's
 * monitor, records the work: 0x2 asks for a full refresh and 0x1 records that the toolbar changed.
 * executeBindings takes and clears the bits, sets the title and list decoration only on a full
 * refresh, then always runs the toolbar's pending bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import shaker.bar.com.R;

public class CancelOrderBinding2 extends app.ui.binding.CancelOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        // Slot 0 is the root, slot 1 the tagged product list, slot 2 the included toolbar, and
        // slots 3 to 15 the views looked up by id below. The first argument to setIncludes is 0
        // because the include sits directly inside the root.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {2}
            , new int[] {R.layout.layout_toolbar});
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.layoutPolicy, 3);
        viewIds.put(R.id.tvCancelPolicyLabel, 4);
        viewIds.put(R.id.tvCancelPolicy, 5);
        viewIds.put(R.id.dividerPickupCancelPolicy, 6);
        viewIds.put(R.id.tvCancelProductListLabel, 7);
        viewIds.put(R.id.dividerCancelProduct, 8);
        viewIds.put(R.id.tvCancelReasonListLabel, 9);
        viewIds.put(R.id.tvCancelReasonsLabel, 10);
        viewIds.put(R.id.rvCancelReason, 11);
        viewIds.put(R.id.dividerCancelReasonList, 12);
        viewIds.put(R.id.btnFinish, 13);
        viewIds.put(R.id.btnCancel, 14);
        viewIds.put(R.id.progress, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public CancelOrderBinding2(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIds));
    }

    private CancelOrderBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 1 is the number of observed local fields, and the toolbar is field 0. Each cast
        // reads the slot assigned above, so changing an index on either side without the other
        // fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[12]
                , (android.view.View) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (app.ui.binding.ToolbarBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and product list carry layout tags only so that mapBindings can find them, so
        // the tags are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.rvProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but a full refresh
                // still runs the toolbar through executeBindingsOn.
                dirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variables: any id and value are accepted, nothing is stored, and the method
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(app.ui.binding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized(this) {
                    // A change in the toolbar only sets 0x1, which executeBindings never tests.
                    // The change takes effect through the executeBindingsOn call at the end.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during the pass
            // sets bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
                this.layoutToolbar.setTitle("주문 취소");
                // This runs only when 0x2 is set, so the decoration is applied once per
                // invalidateAll with these fixed arguments.
                app.binding.ViewExtensionsKt.setVerticalItemDecoration(this.rvProduct, 8, 20, 0, 0, 0, 0);
        }
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
}
