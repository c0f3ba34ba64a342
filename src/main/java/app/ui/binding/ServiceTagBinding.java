/*
 * Binds a layout holding one ServiceTypeTagView inside a ConstraintLayout root to the field of
 * ServiceTypeTagBinding3. mapBindings fills a two-slot array, with the root in slot 0 and the tag
 * view in slot 1 found by its id. The constructor passes slot 1 to the parent. Rebinding does
 * nothing beyond clearing pendingFlags, since the class declares no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.R;

public class ServiceTagBinding extends ServiceTypeTagBinding3 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot 1 must match the index cast in the private constructor.
        viewIdMap.put(R.id.viewServiceTypeTag, 1);
    }

    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ServiceTagBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // Two slots: the root plus the one mapped id.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 2, includedLayouts, viewIdMap));
    }

    private ServiceTagBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        super(
                component,
                rootView,
                0,
                (ServiceTypeTagView) bindings[1]);
        // The root is kept in a private field here because the parent constructor only receives
        // the tag view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 ends the pending state that invalidateAll started.
            this.pendingFlags = 0L;
        }
    }
}
