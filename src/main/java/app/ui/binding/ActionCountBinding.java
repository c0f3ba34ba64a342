/*
 * Binds an optional count and a title onto a toolbar-style layout that also holds back, assistant
 * and action buttons. Each setter records the variable it changed in a bit set and requests a
 * rebind. executeBindings later reads and clears those bits and updates only the text views that
 * depend on them. Bit 1 marks count, bit 2 marks title, and bit 4 marks a full refresh.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ActionCountBinding extends ToolbarBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * Maps view ids that carry no binding expression to slots in the bindings array, here slots 3
     * to 5. Slot 0 is the root, and slots 1 and 2 hold the tagged text views.
     */
    private static final SparseIntArray VIEW_ID_SPARSE_ARRAY;

    static {
        VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnBack, 3);
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnAssistantAction, 4);
        VIEW_ID_SPARSE_ARRAY.put(R.id.btnAction, 5);
    }

    private long mDirtyFlags;

    public ActionCountBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View view) {
        // mapBindings walks the view tree once and fills an array of 6 views, which the private
        // constructor casts and hands to the base class.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 6, INCLUDED_LAYOUTS, VIEW_ID_SPARSE_ARRAY));
    }

    private ActionCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);
        // Starts with every bit set, so the binding counts as pending until invalidateAll narrows
        // the flags to the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the layout tags that mapBindings used to locate these views.
        this.container.setTag(null);
        this.tvActionCount.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so both text views are filled even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means the views are stale, including a bit left by a setter whose rebind
            // has not run yet.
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

        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flags under the lock, so a change made during this pass sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Integer count = this.count;
        String title = this.title;
        int countValue = 0;
        boolean countOverLimit = false;
        boolean countVisible = false;

        // Mask 5 matches a count change or a full refresh, so a change to the title alone skips
        // the count work.
        if ((dirtyFlags & 5) != 0) {
            // read count, null counts as 0
            int countUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(count);
            countOverLimit = countUnboxed > 99;
            countVisible = countUnboxed > 0;
            if ((dirtyFlags & 5) != 0) {
                // Bit 16 marks the over-limit branch and bit 8 the normal one, so the numeric
                // string is built only when it will be shown. For example, count 150 sets bit 16
                // and the text becomes "99", while count 5 sets bit 8 and the text becomes "5".
                dirtyFlags |= countOverLimit ? 16L : 8L;
            }
            countValue = countUnboxed;
        }
        String countText = null;
        String countString = (dirtyFlags & 8L) != 0 ? String.valueOf(countValue) : null;
        if ((dirtyFlags & 5) != 0) {
            // counts above 99 are shown as "99"
            countText = countOverLimit ? "99" : countString;
        }
        if ((dirtyFlags & 5) != 0) {
            // A null or zero count gives the text "0" with countVisible false, and any positive
            // count makes the badge visible.
            TextViewBindingAdapter.setText(this.tvActionCount, countText);
            ItemDecorationHelper.BindingAdapters.setBindVisible(this.tvActionCount, countVisible);
        }
        // Mask 6 matches a title change or a full refresh.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them, because the full-refresh bit already
            // covers any pending per-variable bits.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 7 is the variable id of count, 24 the one of title
        if (BR.count == variableId) {
            setCount((Integer) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized (this) {
            // Marks only the count bit, so this change alone does not rewrite the title.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.count);
        // Schedules a pass instead of binding now, so several setter calls made before the next
        // frame are applied together.
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 2 is the title's own bit and is matched by mask 6 in executeBindings.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

}
