/*
 * Binds a layout whose root is a single TextView and passes only the root to PlaceholderBinding4.
 * With no variables or observables, a binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SectionTitleBinding2 extends PlaceholderBinding4
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by ID, so mapBindings gets 1 slot, which holds only the root.
     */
    private static final SparseIntArray indexedViewIds = null;

    private final TextView titleView;
    private long dirtyFlags = -1L;

    public SectionTitleBinding2(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, indexedViewIds));
    }

    private SectionTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0);

        // The root view is itself the TextView, so slot 0 is cast directly.
        this.titleView = (TextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Returns true for any ID even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
            // next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
