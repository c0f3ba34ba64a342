/*
 * Binds a layout whose root is itself the name text view to the tvName field of ItemNameBinding.
 * With no id table, mapBindings fills a single slot with the root. The rest of the class only
 * tracks a dirty flag, since the binding has no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NameTextBinding extends ItemNameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    private long pendingFlags = -1L;

    public NameTextBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // One slot, holding rootView.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 1, includedLayouts, viewIdMap));
    }

    private NameTextBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        super(
                component,
                rootView,
                0,
                (AppCompatTextView) bindings[0]);
        // tvName is the root view here, so this clears the root's tag before setRootTag attaches
        // the binding to it.
        this.tvName.setTag(null);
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
        // Returns true for any id; nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so only the flag is reset.
            this.pendingFlags = 0L;
        }
    }
}
