/*
 * Binds a slider row: it locates the root linear layout, a label, a frame container and a seek
 * bar, and passes the three child views to the parent binding. There are no variables or observed
 * fields, so a rebind only resets the pending flag and leaves every view as inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public class SliderItemBinding extends SeekBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slots 1 to 3 follow this map and slot 0 is the root, hence an array of 4. The private
        // constructor passes them to the parent as slots 2, 3 and 1.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvLabel, 1);
        VIEW_IDS.put(R.id.layoutContainer, 2);
        VIEW_IDS.put(R.id.seekbar, 3);
    }

    // views
    @NonNull
    private final LinearLayoutCompat rootLayout;
    /**
     * Starts fully set and is narrowed to 0x1 by invalidateAll in the constructor. After
     * executeBindings zeroes it, hasPendingBindings reports false until the next invalidateAll.
     */
    private long dirtyFlags = -1;

    public SliderItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));


    }

    private SliderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (AppCompatSeekBar) bindings[3]
                , (AppCompatTextView) bindings[1]
        );

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Drops the tag on the root once mapBindings has found it.
        this.rootLayout.setTag(null);

        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, although nothing is stored and no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }


    }
}
