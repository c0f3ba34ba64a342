/*
 * Binds a photo item layout, a ConstraintLayout root holding a photo image and a delete button, to
 * the fields of PhotoItemBinding. mapBindings fills a three-slot array with the root first, and
 * the constructor passes slots 2 and 1 to the parent's delete-button and photo parameters in that
 * order. There are no variables or observed fields, so a rebind only resets the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import shaker.bar.com.R;

public class IconPairBinding extends PhotoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slot numbers here must match the indexes read in the private constructor.
        viewIdMap.put(R.id.ivPhoto, 1);
        viewIdMap.put(R.id.btnDelete, 2);
    }

    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public IconPairBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // Three slots: the root plus the two ids in viewIdMap.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 3, includedLayouts, viewIdMap));
    }

    private IconPairBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        super(
                component,
                rootView,
                0,
                (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on rootView.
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
        // Accepts any variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag to 0 is the only work; hasPendingBindings then stays false until
            // invalidateAll sets it back to 1.
            this.pendingFlags = 0L;
        }
    }
}
