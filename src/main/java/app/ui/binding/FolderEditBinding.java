/*
 * Binds the folder edit screen, whose toolbar comes from an included layout with its own binding.
 * The toolbar is registered as observed field 0, so a full change in it marks bit 1 and triggers a
 * rebind. invalidateAll marks bit 2, which is the only case that writes the toolbar title. Every
 * pass then runs the toolbar's own pending bindings. Pending state, invalidation and lifecycle
 * owner are all passed on to the toolbar so both bindings stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class FolderEditBinding extends FolderListBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewIds;

    static {
        // The include table is sized to the 11-slot view array. layout_toolbar is included
        // directly under the root (slot 0) and its binding lands in slot 1.
        includes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = new String[]{"layout_toolbar"};
        int[] indexes = new int[]{1};
        int[] layoutIds = new int[]{R.layout.layout_toolbar};
        includes.setIncludes(0, layouts, indexes, layoutIds);
        // Views without expressions are mapped to slots 2 to 10 by resource id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layoutHeader, 2);
        viewIds.put(R.id.tvCount, 3);
        viewIds.put(R.id.btnAdd, 4);
        viewIds.put(R.id.divider, 5);
        viewIds.put(R.id.rvFolder, 6);
        viewIds.put(R.id.layoutEmpty, 7);
        viewIds.put(R.id.tvEmptyLabel, 8);
        viewIds.put(R.id.btnEmpty, 9);
        viewIds.put(R.id.tvToastMessage, 10);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the toolbar changed and bit 2 means invalidateAll. The initial -1 reports
     * pending until the first pass.
     */
    private long dirtyFlags = -1;

    public FolderEditBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, includes, viewIds));
    }

    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int fieldId) {
        // Only a whole-binding change (BR._all) marks bit 1. Returning true tells the base class
        // the change was handled and a rebind is needed.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The toolbar's pending work counts too, so the screen is not reported settled while the
        // toolbar still has to rebind.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // The fixed title is written only on bit 2. A pass started by a toolbar change (bit 1
        // alone) skips it and only runs the toolbar's bindings.
        if ((2L & dirty) != 0L) {
            this.toolbar.setTitle("폴더 편집");
        }

        // Runs after this binding's own work on every pass, so the title set above is applied in
        // the same frame.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // The included binding is invalidated as well, so its own expressions are re-evaluated and
        // not just its title.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Passes the same owner to the toolbar so its observers follow this screen's lifecycle.
        this.toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar registered by setContainedBinding; any other id is ignored.
        return localFieldId != 0 ? false : this.onToolbarChanged((ToolbarBinding) object, fieldId);
    }

    private FolderEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the toolbar.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (TextView) bindings[9], (View) bindings[5], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (RecyclerView) bindings[6], (ToolbarBinding) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as observed field 0 and links it to this binding, so its changes
        // reach onFieldChange.
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
