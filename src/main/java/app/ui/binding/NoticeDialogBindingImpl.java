/*
 * Connects the notice dialog's confirm button, divider, scroll container, notice text and title to
 * its abstract binding, looking each up once by id. The public constructor collects views through
 * mapBindings, and the private one casts slots 1 to 5 in the order the base constructor expects.
 * With no variables and zero observable fields, the overrides only schedule a rebind or report
 * that nothing is bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds dialog_dutyfreeshop_notice: finds its views by id; the screen sets their content. */
public class NoticeDialogBindingImpl extends NoticeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnConfirm, 1);
        VIEW_IDS.put(R.id.divider, 2);
        VIEW_IDS.put(R.id.svNotice, 3);
        VIEW_IDS.put(R.id.tvNotice, 4);
        VIEW_IDS.put(R.id.tvTitle, 5);
    }

    public NoticeDialogBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids mapped to slots 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private NoticeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observable field count, which is why onFieldChange never has anything to
        // handle.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (ScrollView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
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
