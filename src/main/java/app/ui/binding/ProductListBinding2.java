/*
 * Binds a product-list layout that includes layout_toolbar as a nested binding. It also passes a
 * RecyclerView and the header, button, empty and loading views to the FolderProductBinding
 * superclass. The constructor registers the toolbar as a contained binding and calls
 * invalidateAll, which sets dirty bit 2 and invalidates the toolbar as well. executeBindings gives
 * rvProduct a divider decoration when bit 2 is set, then runs the toolbar's pending bindings on
 * every pass. Pending state, invalidation and the lifecycle owner all reach the toolbar, and a
 * change to all of the toolbar's fields sets bit 1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductListBinding2 extends FolderProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 marks a whole-toolbar change and bit 2 the decoration setup. All bits start set, so
     * the binding is pending until its first pass.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // 17 is the slot count. The root in slot 0 includes layout_toolbar, and the toolbar's
        // binding lands in slot 2 of the bindings array.
        ViewDataBinding.IncludedLayouts include = new ViewDataBinding.IncludedLayouts(17);
        sIncludes = include;
        include.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        // Id-mapped views fill slots 3 to 16; slot 1 is rvProduct, whose tag the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.btnTotalCheckBox, 4);
        sViewsWithIds.put(R.id.tvTotalLabel, 5);
        sViewsWithIds.put(R.id.tvCount, 6);
        sViewsWithIds.put(R.id.dividerHeader, 7);
        sViewsWithIds.put(R.id.dividerBottom, 8);
        sViewsWithIds.put(R.id.layoutButtons, 9);
        sViewsWithIds.put(R.id.btnFolderDelete, 10);
        sViewsWithIds.put(R.id.btnFolderMove, 11);
        sViewsWithIds.put(R.id.layoutEmpty, 12);
        sViewsWithIds.put(R.id.tvEmptyLabel, 13);
        sViewsWithIds.put(R.id.tvToastMessage, 14);
        sViewsWithIds.put(R.id.progress, 15);
        sViewsWithIds.put(R.id.layoutLoadingScreen, 16);
    }

    public ProductListBinding2(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only a change reported for all of the toolbar's fields dirties this binding; any other
        // field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside the lock, because the included toolbar keeps its own flags; this binding
        // counts as pending if either binding has work.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            RecyclerView view = this.rvProduct;
            // Passes 0, 0, 0, 0 and 1, then the gray200 color resolved through the view.
            BindingAdapters.setVerticalItemDecoration(view, 0, 0, 0, 0, 1, ViewDataBinding.getColorFromResource(view, R.color.gray200));
        }
        // Runs even when no bit of this binding is set, so every pass here also flushes the
        // toolbar's own pending changes.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Invalidating the toolbar too lets its first pass run together with this binding's pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar is given the same lifecycle owner as this binding.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, the only observed field given the count of 1 passed to
        // super; any other id is not handled here.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }

    private ProductListBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A localFieldCount of 1 covers the toolbar. The indices must match the slots, for example
        // bindings[2] is the ToolbarBinding and bindings[1] is rvProduct.
        super(bindingComponent, view, 1, (TextView) bindings[10], (TextView) bindings[11], (ImageView) bindings[4], (View) bindings[8], (View) bindings[7], (LinearLayout) bindings[9], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[16], (ProgressBar) bindings[15], (RecyclerView) bindings[1], (ToolbarBinding) bindings[2], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvProduct.setTag(null);
        // Registers the toolbar as a child of this binding. It has to come after super, which
        // stores the toolbar field it reads.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }
}
