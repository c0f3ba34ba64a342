/*
 * Binds a list screen made of a RecyclerView, an empty-message TextView, a ProgressBar and an
 * included ToolbarBinding, passing them to NotifyListBinding. It takes no variables. A full
 * invalidation sets bit 2, and the next pass then configures the RecyclerView, sets a fixed
 * toolbar title, and runs the toolbar's bindings, which happens on every pass. Changes in the
 * toolbar reach onFieldChange as local field id 0 and set bit 1, which only marks this binding
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class NotificationBinding extends NotifyListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a toolbar change and bit 2 a full invalidation; the value stays -1 until the
     * constructor's invalidateAll sets 2.
     */
    private long pendingFlags = -1L;
    private final ConstraintLayout rootLayout;

    public NotificationBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    /**
     * The second argument is the fieldId forwarded from onFieldChange; only 0 sets bit 1 and
     * returns true.
     */
    private boolean onToolbarChanged(ToolbarBinding toolbarBinding, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                pendingFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
        }
        // A pending toolbar makes this binding pending too, so updates confined to the toolbar
        // still get a pass.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so this block runs on the first pass and after later full
        // invalidations, not after toolbar changes (flags 1 gives 1 & 2 = 0).
        if ((flags & 2L) != 0L) {
            BindingAdapters.setRecyclerViewItemAnimator(this.rvNotify, null);
            RecyclerView rvNotify = this.rvNotify;
            // The divider color is read from the gray200 color resource through the RecyclerView
            // at bind time.
            BindingAdapters.setVerticalItemDecoration(rvNotify, 0, 1, 0, 1, 1, androidx.databinding.ViewDataBinding.getColorFromResource(rvNotify, R.color.gray200));
            // The title is set before executeBindingsOn below, so the toolbar's bindings run after
            // it has the title.
            toolbar.setTitle("알림");
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment drops bit 1; the toolbar is invalidated right after, and its own pending
            // state covers that bit.
            pendingFlags = 2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwards the owner so the included toolbar binding observes under the same lifecycle.
        toolbar.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field id 0, the toolbar, is the only id tracked, which matches the count of 1
        // passed to the superclass.
        if (localFieldId != 0) {
            return false;
        }
        return onToolbarChanged((ToolbarBinding) observable, fieldId);
    }

    private NotificationBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 is the toolbar binding built from the include, slots 3 and 4 come from viewIdMap,
        // and slot 1 is located by tag, as its setTag(null) below shows.
        super(component, view, 1, (ProgressBar) bindings[4], (RecyclerView) bindings[1], (ToolbarBinding) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvNotify.setTag(null);
        // Makes this binding the toolbar's container, so ViewDataBinding passes the toolbar's
        // rebind requests up to this binding.
        setContainedBinding(this.toolbar);
        setRootTag(view);
        invalidateAll();
    }

    static {
        androidx.databinding.ViewDataBinding.IncludedLayouts layouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includedLayouts = layouts;
        // The include sits directly in the root at slot 0, and its binding is stored in slot 2.
        layouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvEmptyMessage, 3);
        sparseIntArray.put(R.id.progress, 4);
    }
}
