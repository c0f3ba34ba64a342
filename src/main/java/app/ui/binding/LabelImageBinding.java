/*
 * Binds a search keyword row, an image plus keyword and category texts under a ConstraintLayout
 * root, to the fields of SearchKeywordBinding. Views are found once by id through mapBindings into
 * a four-slot array, then cast to AppCompat types and stored by the parent constructor. The
 * binding has no variables, so the only state it keeps is the pendingFlags cycle: 1 after
 * invalidateAll, 0 after executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import shaker.bar.com.R;

public class LabelImageBinding extends SearchKeywordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Keys are view ids and values are slot indexes; an id absent from the inflated layout
        // leaves its slot null, and that null is what the cast later passes to the parent.
        viewIdMap.put(R.id.imgSearch, 1);
        viewIdMap.put(R.id.tvSearchKeyword, 2);
        viewIdMap.put(R.id.tvCategory, 3);
    }

    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LabelImageBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        // Four slots: the root and the three mapped ids.
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 4, includedLayouts, viewIdMap));
    }

    private LabelImageBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        // Slot 3 (tvCategory) comes before slot 2 (tvSearchKeyword) to match the parent's
        // parameter order.
        super(
                component,
                rootView,
                0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Sets the flag to 1 and schedules executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set; the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because there is nothing to write to the views.
            this.pendingFlags = 0L;
        }
    }
}
