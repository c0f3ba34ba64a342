/*
 * Wraps the inflated update dialog: twelve views are found by id and handed to the parent class.
 * They are the close and update buttons, two dividers, an arrow image, three ConstraintLayout
 * containers for the top area and the extra section, and four text views. The binding tags the
 * root and requests a rebind. With no variables, the dialog code fills the texts and toggles the
 * extra section itself.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_update: finds its views by id; the screen sets their content. */
public class UpdateDialogBindingImpl extends UpdateDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Twelve ids fill slots 1 to 12. Each slot's number is the index the constructor reads for
        // that view.
        VIEW_IDS.put(R.id.btnClose, 1);
        VIEW_IDS.put(R.id.btnUpdate, 2);
        VIEW_IDS.put(R.id.divider1, 3);
        VIEW_IDS.put(R.id.divider2, 4);
        VIEW_IDS.put(R.id.imgDown, 5);
        VIEW_IDS.put(R.id.layoutExtra, 6);
        VIEW_IDS.put(R.id.layoutExtraTitle, 7);
        VIEW_IDS.put(R.id.topLayout, 8);
        VIEW_IDS.put(R.id.tvContent, 9);
        VIEW_IDS.put(R.id.tvExtraContentLabel, 10);
        VIEW_IDS.put(R.id.tvExtraTitleLabel, 11);
        VIEW_IDS.put(R.id.tvTitleLabel, 12);
    }

    public UpdateDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: twelve views plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private UpdateDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are plain Views, and slots 6 to 8 are ConstraintLayouts. A type change in
        // the layout must be matched here or the cast fails.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (ImageView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        // Tags the root so the binding can be recovered from the dialog's view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules the empty pass; nothing in the views changes as a result.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every id, since the layout has no variables.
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
