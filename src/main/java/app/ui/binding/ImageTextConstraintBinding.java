/*
 * Data binding for a layout that declares no variables. The constructor maps five views, the root
 * plus four found by id, and passes four of them to the base class. The dirty flag only records
 * that the one initial pass is pending, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class ImageTextConstraintBinding extends KeywordItemBinding {
    /**
     * The layout has no included layouts, so mapBindings is given null.
     */
    private static final ViewDataBinding.IncludedLayouts sNoIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.id_7f0a0663, 1);
        sViewsWithIds.put(R.id.tvKeyword, 2);
        sViewsWithIds.put(R.id.id_7f0a058a, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
    }

    public ImageTextConstraintBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        // Uses five slots: slot 0 is the root and slots 1 to 4 come from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sNoIncludes, sViewsWithIds));
    }

    private ImageTextConstraintBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0,
                (android.view.View) objArr[4],
                (androidx.appcompat.widget.AppCompatImageView) objArr[3],
                (androidx.constraintlayout.widget.ConstraintLayout) objArr[1],
                (TextView) objArr[2]);
        // The invalidateAll call at the end of the constructor overwrites this with 1.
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
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever marks the binding dirty after
        // construction.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
