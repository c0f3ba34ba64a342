/*
 * Binds the shortcut scroll bar layout. The constructor maps the tree into four slots, passes the
 * RecyclerView and the track and thumb views to ShortcutScrollBarBinding, and sets dirty bit 0x1.
 * On the pass that invalidateAll schedules, executeBindings hands the RecyclerView to
 * BindingAdapters.setRecyclerViewItemAnimator with a null animator argument. There are no
 * variables or observed fields, so only invalidateAll sets the flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.R;

public class ShortcutSectionBinding extends ShortcutScrollBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // Only track and thumb are looked up by id; slot 1, the RecyclerView, and slot 0, the root
        // ConstraintLayout, are found through the tags the layout gives them.
        viewsWithIds.put(R.id.track, 2);
        viewsWithIds.put(R.id.thumb, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShortcutSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private ShortcutSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags used during mapping leaves them free for other use.
        this.rootLayout.setTag(null);
        this.rvShortcut.setTag(null);
        setRootTag(root);
        // Narrows the flags to 0x1, so the first pass of executeBindings() applies the item animator.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, then applies them outside it. An
        // invalidateAll that arrives mid-pass sets the bit again and is handled by the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setRecyclerViewItemAnimator(this.rvShortcut, null);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
