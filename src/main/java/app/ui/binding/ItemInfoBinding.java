/*
 * Binds a six-slot layout (a root ConstraintLayout, one LinearLayout and four TextViews) into
 * PaymentNoticeBinding, with no variables and no observed fields. The only state is a dirty flag:
 * the constructor's invalidateAll sets it to 1 and requests a pass, and executeBindings just
 * clears it, because no view value here depends on data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemInfoBinding extends PaymentNoticeBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * Starts at -1 so that the binding reports pending even before invalidateAll assigns 1.
     */
    private long pendingFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ItemInfoBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 6 slots: the root at 0 and the five views found by id at 1 to 5.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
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

    private ItemInfoBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slots are handed over in the superclass's parameter order, not index order; for example
        // slot 5 is the first view argument and slot 1 is the third.
        super(component, view, 0, (TextView) bindings[5], (TextView) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root is the only view here without an entry in viewIdMap, and its binding tag is
        // cleared once the mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Every non-root slot comes from this map, so renaming a view id in the layout also needs
        // the matching entry changed here, or mapBindings leaves that slot null.
        sparseIntArray.put(R.id.layoutPaymentNotice, 1);
        sparseIntArray.put(R.id.tvNoticeLabel, 2);
        sparseIntArray.put(R.id.tvNoticeMessage, 3);
        sparseIntArray.put(R.id.btnOrderCancel, 4);
        sparseIntArray.put(R.id.btnChangeDepartureInfo, 5);
    }
}
