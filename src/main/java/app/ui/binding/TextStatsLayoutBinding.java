/*
 * Binding for a layout with four text views found by id and no variables, includes or observed
 * fields. The constructor maps the root and the four views and passes them to the base class in a
 * set order, slot 4 first. One dirty bit marks the initial pass, and executeBindings only clears
 * it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class TextStatsLayoutBinding extends NotifyItemBinding {
    /**
     * The layout has no includes, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.id_7f0a098a, 1);
        sViewsWithIds.put(R.id.id_7f0a098b, 2);
        sViewsWithIds.put(R.id.id_7f0a098c, 3);
        sViewsWithIds.put(R.id.id_7f0a0989, 4);
    }

    public TextStatsLayoutBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses five slots: the root at 0 and the four text views at 1 to 4, as given by the id
        // table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sNoIncludes, sViewsWithIds));
    }

    private TextStatsLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base class takes slot 4 first and then slots 1, 2 and 3, so changing the id table
        // means keeping this order in line with it.
        super(bindingComponent, view, 0,
                (android.widget.TextView) objArr[4],
                (android.widget.TextView) objArr[1],
                (android.widget.TextView) objArr[2],
                (android.widget.TextView) objArr[3]);
        // The invalidateAll call below narrows this to 1.
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every id and keeps nothing, since no variable fields exist here.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag; hasPendingBindings then returns false until invalidateAll
        // sets it again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
