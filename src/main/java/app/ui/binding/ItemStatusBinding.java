/*
 * Binds a five-slot layout (a root ConstraintLayout, one ImageView and three TextViews) into
 * AgreementDialogBinding. It has no variables and no observed fields. A single dirty flag is set
 * to 1 by invalidateAll, which also requests a rebind, and executeBindings only resets the flag to
 * 0, since no view is written from data.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import shaker.bar.com.R;

public class ItemStatusBinding extends AgreementDialogBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    /**
     * -1 makes hasPendingBindings return true until the constructor's invalidateAll assigns 1.
     */
    private long pendingFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ItemStatusBinding(androidx.databinding.DataBindingComponent component, @NonNull View view) {
        // 5 slots: the root at 0 plus the four views found by id at 1 to 4.
        this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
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

    private ItemStatusBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the superclass's order: slot 3, then 4, 2 and 1, so the slot numbers do
        // not run in sequence.
        super(component, view, 0, (TextView) bindings[3], (TextView) bindings[4], (ImageView) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's binding tag after mapping; the other four views are found through
        // viewIdMap instead.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // tvTitle, imgBenefit, btnAgree and btnDisagree fill slots 1 to 4; a missing id would
        // leave its slot null when the constructor casts it.
        sparseIntArray.put(R.id.tvTitle, 1);
        sparseIntArray.put(R.id.imgBenefit, 2);
        sparseIntArray.put(R.id.btnAgree, 3);
        sparseIntArray.put(R.id.btnDisagree, 4);
    }
}
