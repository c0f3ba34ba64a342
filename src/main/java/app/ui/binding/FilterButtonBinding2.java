/*
 * Wraps a layout of three views (a LinearLayoutCompat root at slot 0, a TextView at slot 1 and an
 * AppCompatImageView at slot 2) and hands them to FilterButtonBinding. It takes no variables and
 * observes no fields, so a pass only clears the dirty flag that the constructor's invalidateAll
 * set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import shaker.bar.com.R;

public class FilterButtonBinding2 extends FilterButtonBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Filled in the static block: tvFilterName goes to slot 1 and ivFilterArrow to slot 2; slot 0
     * is the root view passed in.
     */
    private static final SparseIntArray viewIdMap;
    /**
     * Starts with every bit set, so the binding counts as pending before invalidateAll assigns 1;
     * executeBindings brings it back to 0.
     */
    private long pendingFlags = -1L;

    public FilterButtonBinding2(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 3 is the size of the slot array, one more than the highest index in viewIdMap.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    private FilterButtonBinding2(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (LinearLayoutCompat) bindings[0], (AppCompatImageView) bindings[2], (TextView) bindings[1]);
        this.btnFilter.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.tvFilterName, 1);
        sparseIntArray.put(R.id.ivFilterArrow, 2);
    }
}
