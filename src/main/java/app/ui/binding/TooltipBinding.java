/*
 * Binds no variables for a tooltip layout. It maps eight slots, the root plus seven views found by
 * id, and hands them to TooltipBinding3. It keeps only a dirty flag, which executeBindings clears
 * without updating any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public class TooltipBinding extends TooltipBinding3  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 7 are filled by view id; slot 0 is the root.
        sViewsWithIds.put(app.R.id.icCheckmark, 1);
        sViewsWithIds.put(app.R.id.tvContentTitle, 2);
        sViewsWithIds.put(app.R.id.layoutTooltip, 3);
        sViewsWithIds.put(app.R.id.tvTitle, 4);
        sViewsWithIds.put(app.R.id.tvContentSubTitle, 5);
        sViewsWithIds.put(app.R.id.imageBadge, 6);
        sViewsWithIds.put(app.R.id.contentsImage, 7);
    }
    // state
    private long dirtyFlags = -1L;


    public TooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids listed above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private TooltipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Only layoutTooltip has its mapping tag cleared; the other mapped views are left as they
        // are.
        this.layoutTooltip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * dirtyFlags starts at -1 and invalidateAll sets 0x1, so this stays true until the first
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no view is written.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
