/*
 * Binds a three-view layout, a LinearLayout root with progressBar and productRecycler children,
 * that has no variables. It only hands the two children to its superclass and keeps a dirty flag.
 * Each rebind clears that flag and touches no views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.R;

public class RecyclerViewBindingImpl extends ProductListBinding {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.progressBar, 1);
        viewIdIndexes.put(R.id.productRecycler, 2);
    }

    public RecyclerViewBindingImpl(DataBindingComponent component, @NonNull View view) {
        // 3 slots: the root at 0, progressBar at 1 and productRecycler at 2, matching the static
        // block.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, bindingComponent, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with invalidateAll and executeBindings, so the flag read here is current
        // across threads.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        // Holds no variables: each id is ignored and the call still returns true.
        return true;
    }

    private RecyclerViewBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (View) objArr[2], (RecyclerView) objArr[1]);
        // -1 sets every bit until invalidateAll below resets it to 1 and schedules the first pass.
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object obj, int n2) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }
}
