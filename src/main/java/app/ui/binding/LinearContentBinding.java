/*
 * Binds a LinearLayout row holding the btnTotalFolder view at slot 1 and a bottom divider at slot
 * 2, which are passed to the superclass. It declares no variables and observes nothing. Its only
 * state is one dirty flag, which is set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class LinearContentBinding extends FolderItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnTotalFolder, 1);
        sViewsWithIds.put(R.id.dividerBottom, 2);
    }

    public LinearContentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root at 0 and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LinearContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view at slot 1 is cast to LinearLayout, so the btnTotalFolder id must sit on a
        // LinearLayout in the layout.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (View) bindings[2]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so a first pass runs after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1, so the binding reports pending work until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
