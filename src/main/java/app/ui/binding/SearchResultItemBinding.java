/*
 * Binds a search-result item by finding its root and five views once and passing them to
 * LoginSignupBinding. With no variables, each binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public class SearchResultItemBinding extends LoginSignupBinding
{
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Slots 1 to 5 map to views by ID and slot 0 is the root, so mapBindings gets 6 slots.
     */
    private static final SparseIntArray indexedViewIds = new SparseIntArray();

    static {

        indexedViewIds.put(R.id.itemContainer, 1);
        indexedViewIds.put(R.id.tv_sub_address, 2);
        indexedViewIds.put(R.id.tv_title, 3);
        indexedViewIds.put(R.id.img_logo, 4);
        indexedViewIds.put(R.id.tv_open, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, which keeps the binding pending until invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1L;

    public SearchResultItemBinding(DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, indexedViewIds));
    }

    private SearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Arguments follow the superclass parameter order rather than slot order. Each cast must
        // match the view's type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Schedules a pass; executeBindings then clears the flag and does nothing else.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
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
            // Resetting to 0 is the whole pass, and it ends the pending state that
            // hasPendingBindings reports.
            dirtyFlags = 0;
        }
    }
}
