/*
 * Wraps the inflated restock-request dialog: it finds confirm and cancel buttons, item and seller
 * label/name pairs, and a ServiceTypeTagView by id. These are exposed as fields of the parent
 * class. The constructor tags the root and requests one rebind. No variables or observed fields
 * exist, so the dialog code sets every value and handler itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

import shaker.bar.com.R;


/** Binds dialog_request_restock: finds its views by id; the screen sets their content. */
public class TransactionConfirmBindingImpl extends TransactionConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Ids are numbered 1 to 7 in alphabetical order. The service tag, slot 7, is the only view
        // that is not a TextView.
        VIEW_IDS.put(R.id.btnCancel, 1);
        VIEW_IDS.put(R.id.btnConfirm, 2);
        VIEW_IDS.put(R.id.tvItemLabel, 3);
        VIEW_IDS.put(R.id.tvItemName, 4);
        VIEW_IDS.put(R.id.tvSellerLabel, 5);
        VIEW_IDS.put(R.id.tvSellerName, 6);
        VIEW_IDS.put(R.id.tvServiceTag, 7);
    }

    public TransactionConfirmBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the seven views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private TransactionConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must be a ServiceTypeTagView in the layout; any other view type makes this cast
        // throw when the dialog is created.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (ServiceTypeTagView) bindings[7]);
        // Tags the root so the binding can be retrieved from the dialog's view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
