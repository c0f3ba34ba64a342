/*
 * Binds an eight-slot layout (a root ConstraintLayout, one LinearLayout, two plain Views and four
 * TextViews) into RegisterDialogBinding. It observes nothing and takes no variables. invalidateAll
 * sets a one-bit dirty flag and requests a rebind, and executeBindings does no view work beyond
 * clearing that flag, so all content comes from the layout or from code that uses the superclass's
 * fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemSummaryBinding extends RegisterDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Initial -1 keeps the binding pending before the constructor's invalidateAll sets it to 1.
     */
    private long pendingFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ItemSummaryBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 8 slots: the root at 0 and the seven views found by id at 1 to 7.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewIdMap));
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

    private ItemSummaryBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Passed in the superclass's parameter order: slots 7, 5, 6, 4, 1, 3 and 2; the two plain
        // View arguments are slots 6 and 4, which viewIdMap fills from the two divider ids.
        super(component, view, 0, (TextView) bindings[7], (TextView) bindings[5], (View) bindings[6], (View) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root needs its tag cleared, because every other slot is filled through
        // viewIdMap.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Slot numbers follow the order of the views in the layout, not the superclass's parameter
        // order, so both have to be kept in step when a view is added.
        sparseIntArray.put(R.id.layoutContent, 1);
        sparseIntArray.put(R.id.tvTitle, 2);
        sparseIntArray.put(R.id.tvMessage, 3);
        sparseIntArray.put(R.id.dividerVertical, 4);
        sparseIntArray.put(R.id.btnRegister, 5);
        sparseIntArray.put(R.id.dividerHorizontal, 6);
        sparseIntArray.put(R.id.btnClose, 7);
    }
}
