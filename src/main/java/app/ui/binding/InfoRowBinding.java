/*
 * Binds a payment notice row to the fields of PaymentNoticeBinding4: a notice container with a
 * label, a message and a total-cancel button, all under a ConstraintLayout root. The public
 * constructor maps the views into a five-slot array through the id table and hands them to the
 * parent in its parameter order. invalidateAll, hasPendingBindings and executeBindings share
 * pendingFlags under the object lock, and that flag is the only state this class changes after
 * construction.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import shaker.bar.com.R;

public class InfoRowBinding extends PaymentNoticeBinding4 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 1 to 4; slot 0 holds the root, which mapBindings takes from rootView.
        viewIdMap.put(R.id.layoutPaymentNotice, 1);
        viewIdMap.put(R.id.tvNoticeLabel, 2);
        viewIdMap.put(R.id.tvNoticeMessage, 3);
        viewIdMap.put(R.id.btnTotalCancel, 4);
    }

    private long pendingFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InfoRowBinding(
            @NonNull androidx.databinding.DataBindingComponent component,
            @NonNull View rootView) {
        this(component, rootView, androidx.databinding.ViewDataBinding.mapBindings(component, rootView, 5, includedLayouts, viewIdMap));
    }

    private InfoRowBinding(
            androidx.databinding.DataBindingComponent component,
            View rootView,
            Object[] bindings) {
        // Slot 4, the cancel button, is passed first because the parent declares it first;
        // reordering these casts would swap views between fields.
        super(
                component,
                rootView,
                0,
                (TextView) bindings[4],
                (LinearLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // Requests the first rebind, which only clears pendingFlags since nothing is bound.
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
        // Returns true for any id and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, since localFieldCount is 0, so no field change can
        // call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
