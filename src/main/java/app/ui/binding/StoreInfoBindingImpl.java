/*
 * Attaches to an inflated seller result screen and finds its twenty-five identified views: a map,
 * a seller info panel and a service-type tab list, plus an included search toolbar. The toolbar's
 * binding sits in slot 17. It is made a contained binding, and invalidateAll, hasPendingBindings
 * and executeBindings forward to it. No variable is accepted and executeBindings writes nothing of
 * its own, so this class sets no view content.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

import shaker.bar.com.R;


/** Binds activity_search_seller_result: finds its views by id; the screen sets their content. */
public class StoreInfoBindingImpl extends StoreInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Twenty-seven slots: 0 for the root, 17 for the toolbar include, and 1 to 16 and 18 to 26
        // for ids.
        INCLUDES = new ViewDataBinding.IncludedLayouts(27);
        // The include in the root is bound from layout_toolbar_search and stored at slot 17, so
        // VIEW_IDS jumps from 16 to 18.
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar_search"}, new int[]{17}, new int[]{R.layout.layout_toolbar_search});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnBottomLayoutClose, 1);
        VIEW_IDS.put(R.id.btnCorkage, 2);
        VIEW_IDS.put(R.id.btnLocation, 3);
        VIEW_IDS.put(R.id.btnMoveSeller, 4);
        VIEW_IDS.put(R.id.btnOtherSellerShow, 5);
        VIEW_IDS.put(R.id.imgClock, 6);
        VIEW_IDS.put(R.id.imgLocationIcon, 7);
        VIEW_IDS.put(R.id.imgNotice, 8);
        VIEW_IDS.put(R.id.imgPhone, 9);
        VIEW_IDS.put(R.id.imgSubNotice, 10);
        VIEW_IDS.put(R.id.layoutButtons, 11);
        VIEW_IDS.put(R.id.layoutSellerInfo, 12);
        VIEW_IDS.put(R.id.layoutSubNotice, 13);
        VIEW_IDS.put(R.id.map, 14);
        VIEW_IDS.put(R.id.progress, 15);
        VIEW_IDS.put(R.id.rvServiceTypeTab, 16);
        VIEW_IDS.put(R.id.tvCorkage, 18);
        VIEW_IDS.put(R.id.tvEmptyToast, 19);
        VIEW_IDS.put(R.id.tvSellerAddress, 20);
        VIEW_IDS.put(R.id.tvSellerName, 21);
        VIEW_IDS.put(R.id.tvSellerNotice, 22);
        VIEW_IDS.put(R.id.tvSellerOperation, 23);
        VIEW_IDS.put(R.id.tvSellerPhone, 24);
        VIEW_IDS.put(R.id.tvSubNotice, 25);
        VIEW_IDS.put(R.id.tvTag, 26);
    }

    public StoreInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, INCLUDES, VIEW_IDS));
    }

    private StoreInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in slot order and must match the superclass parameter order. For example,
        // btnLocation at slot 3 is an ImageView while its neighbours at 2 and 4 are a LinearLayout
        // and a TextView. A misplaced cast fails at runtime with ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (FrameLayout) bindings[14]
                , (ProgressBar) bindings[15]
                , (RecyclerView) bindings[16]
                , (SearchBarBinding) bindings[17]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (ServiceTypeTagView) bindings[26]);
        // Linking makes the toolbar's rebind requests run through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Invalidates the toolbar before scheduling this binding's own rebind.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the toolbar can have pending work; this binding keeps no flags.
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the toolbar's bindings only; nothing else is written.
        executeBindingsOn(this.toolbar);
    }
}
