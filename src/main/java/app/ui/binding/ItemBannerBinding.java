/*
 * Holds the views of a layout with a title, a guide image and a settings button, and has no bound
 * variables. Views are found once through mapBindings and handed by the private constructor to the
 * base class. The only state is a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemBannerBinding extends NotificationGuideBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        // Slot 0 is the root, and slots 1 to 3 hold the three child views passed to the base
        // class.
        VIEW_ID_SPARSE_ARRAY.put(R.id.tvTitle, 1);
        VIEW_ID_SPARSE_ARRAY.put(R.id.ivGuide, 2);
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnNotificationSetting, 3);
    }

    private long mDirtyFlags;
    /**
     * The root is kept here because the base class constructor takes only the three child views.
     */
    private final ConstraintLayout rootLayout;

    public ItemBannerBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             @NonNull View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 4, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ItemBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (TextView) bindings[3],
                (ImageView) bindings[2],
                (TextView) bindings[1]);
        // All bits are set so the binding reads as pending until invalidateAll sets its single
        // refresh bit.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or invalidateAll until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. It makes hasPendingBindings true until the
            // scheduled pass clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
