/*
 * Concrete binding for a FrameLayout root with three id-carrying child views, passed to the
 * ButtonBarBinding superclass. The public constructor maps the tree into a four-slot array through
 * viewsWithIds, and the private one casts the slots in the order the superclass expects, tags the
 * root and marks the binding dirty. executeBindings only clears the dirty flags, as nothing is
 * bound to data here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameTextBinding extends ButtonBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewsWithIds;
    
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3.
        viewsWithIds.put(0x7f0a0a5b, 1);
        viewsWithIds.put(0x7f0a06d4, 2);
        viewsWithIds.put(0x7f0a07b4, 3);
    }
    
    private final FrameLayout rootLayout;
    
    /**
     * Any nonzero value counts as pending; -1 makes the fresh binding dirty.
     */
    private long dirtyFlags = -1L;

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
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no view depends on a variable.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public FrameTextBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private FrameTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root tag after mapping lets setRootTag attach this binding to the root
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
