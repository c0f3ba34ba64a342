/*
 * Binds a filter section header. The views with ids btnReset, header and tvName are found by id
 * into a four-slot array and kept as typed fields. The layout has no variables or expressions, so
 * bind passes do nothing and text and listeners must be set on the fields directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds item_filter_section_header: finds its views by id; the screen sets their content. */
public class ResetButtonBindingBaseImpl extends ResetButtonBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnReset, 1);
        VIEW_IDS.put(R.id.header, 2);
        VIEW_IDS.put(R.id.tvName, 3);
    }

    public ResetButtonBindingBaseImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ResetButtonBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[3] are cast to AppCompatTextView and bindings[2] to
        // ConstraintLayout. These casts must match the layout's view types.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (AppCompatTextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because invalidateAll marks nothing dirty.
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
     * Empty, because nothing in the layout is bound to data.
     */
    @Override
    protected void executeBindings() {
    }
}
