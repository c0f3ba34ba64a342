/*
 * Wraps the inflated QR code dialog view. mapBindings collects six views by id into a seven-slot
 * array, and the private constructor hands slots 1 to 6 to the base class. There are no includes,
 * variables or expressions, so bind passes change nothing and the views must be set directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_qrcode: finds its views by id; the screen sets their content. */
public class QrCodeBindingImpl extends QrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The dialog includes no other layouts.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnConfirm, 1);
        VIEW_IDS.put(R.id.imgQrCode, 2);
        VIEW_IDS.put(R.id.layoutContent, 3);
        VIEW_IDS.put(R.id.progress, 4);
        VIEW_IDS.put(R.id.tvDescription, 5);
        VIEW_IDS.put(R.id.tvTitle, 6);
    }

    public QrCodeBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private QrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the id map; for example, bindings[4] is the view with id progress,
        // cast to ProgressBar.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing is tracked as dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to bind.
     */
    @Override
    protected void executeBindings() {
    }
}
