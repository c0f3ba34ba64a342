/*
 * Finds the eleven id-tagged views of a dialog layout in one walk of the tree and passes them,
 * cast, to the base binding's constructor. The layout has no includes, variables or observed
 * fields, so after construction nothing is ever bound. executeBindings does nothing, and
 * hasPendingBindings always returns false. The code holding the binding sets the content of the
 * views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_change_payment_domain: finds its views by id; the screen sets their content. */
public class AddressEditBindingImpl extends AddressEditBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Null because the layout has no included layouts.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnChange, 1);
        VIEW_IDS.put(R.id.btnClear, 2);
        VIEW_IDS.put(R.id.btnClose, 3);
        VIEW_IDS.put(R.id.dividerHorizontal, 4);
        VIEW_IDS.put(R.id.dividerVertical, 5);
        VIEW_IDS.put(R.id.editAddress, 6);
        VIEW_IDS.put(R.id.layoutAddress, 7);
        VIEW_IDS.put(R.id.layoutContainer, 8);
        VIEW_IDS.put(R.id.layoutContent, 9);
        VIEW_IDS.put(R.id.tvChangeDefault, 10);
        VIEW_IDS.put(R.id.tvCurrentDomain, 11);
    }

    public AddressEditBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the root at 0 and the eleven views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private AddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base constructor's parameters. bindings[6] is cast to
        // EditText, so the view with that id must be an EditText or a subclass, or the cast
        // throws.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (EditText) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays false even right after invalidateAll, since no binding expression can be stale.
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

    @Override
    protected void executeBindings() {
    }
}
