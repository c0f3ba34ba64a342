/*
 * Binds the empty-search-result header directly on ViewDataBinding, keeping its six views in final
 * fields and offering its own inflate factory. Construction runs in two steps: the public
 * constructor collects views with mapBindings, and the private one assigns each slot to its field.
 * The private constructor then clears the root's tag and links the root to this binding. There are
 * no variables, so every binding hook either requests a rebind or reports nothing to do.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

/** Binds item_search_result_empty_header: the header of an empty search result; no variables. */
public class ItemSearchResultEmptyHeaderBinding extends ViewDataBinding {

    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvTotalCount, 1);
        VIEW_IDS.put(R.id.tvEmptyMessage, 2);
        VIEW_IDS.put(R.id.tvEmptyMessageDesc, 3);
        VIEW_IDS.put(R.id.btnSearchStore, 4);
        VIEW_IDS.put(R.id.divider2, 5);
        VIEW_IDS.put(R.id.tvDailyOrderProductTitleLabel, 6);
    }

    @NonNull public final TextView tvTotalCount;
    @NonNull public final TextView tvEmptyMessage;
    @NonNull public final TextView tvEmptyMessageDesc;
    @NonNull public final TextView btnSearchStore;
    @NonNull public final View divider2;
    @NonNull public final TextView tvDailyOrderProductTitleLabel;

    public ItemSearchResultEmptyHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six ids at 1 to 6. The null means this layout
        // includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    private ItemSearchResultEmptyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable local fields means onFieldChange never has a field to report.
        super(bindingComponent, root, 0);
        this.tvTotalCount = (TextView) bindings[1];
        this.tvEmptyMessage = (TextView) bindings[2];
        this.tvEmptyMessageDesc = (TextView) bindings[3];
        this.btnSearchStore = (TextView) bindings[4];
        this.divider2 = (View) bindings[5];
        this.tvDailyOrderProductTitleLabel = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // The tag on slot 0, the root, was cleared just before this line. This call then links the
        // root to this binding so the library can find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemSearchResultEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal returns the binding created for this layout, cast to this type, and no
        // binding component is passed.
        return (ItemSearchResultEmptyHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_result_empty_header, root, attachToRoot, null);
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
