/*
 * Gives the screen typed access to the views of one layout plus a nested toolbar binding, and
 * holds a view model reference. mapBindings fills a 32-slot array, using VIEW_IDS for plain views
 * and INCLUDES for the toolbar, which lands in slot 25 as a ToolbarBinding. The private
 * constructor casts all slots to the superclass fields. invalidateAll, hasPendingBindings and
 * executeBindings each pass through to the toolbar binding, so its pending work runs whenever this
 * binding rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import shaker.bar.com.presentation.view.payment.history.PaymentViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds activity_payment_history: finds its views by id; the screen sets their content. */
public class PaymentHistoryBindingImpl extends PaymentHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The 32 matches the array size passed to mapBindings below. setIncludes on slot 0, the
        // root, turns the include tagged layout_toolbar into a nested binding built from
        // R.layout.layout_toolbar and stored at slot 25.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{25}, new int[]{R.layout.layout_toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnAddReview, 1);
        VIEW_IDS.put(R.id.btnCu, 2);
        VIEW_IDS.put(R.id.btnCuBar, 3);
        VIEW_IDS.put(R.id.btnDutyfreeshop, 4);
        VIEW_IDS.put(R.id.btnGlobalShipment, 5);
        VIEW_IDS.put(R.id.btnInitFilter, 6);
        VIEW_IDS.put(R.id.btnMoveHome, 7);
        VIEW_IDS.put(R.id.btnPartner, 8);
        VIEW_IDS.put(R.id.btnReview, 9);
        VIEW_IDS.put(R.id.btnReviewClose, 10);
        VIEW_IDS.put(R.id.btnReviewableCase, 11);
        VIEW_IDS.put(R.id.btnServiceType, 12);
        VIEW_IDS.put(R.id.btnShipment, 13);
        VIEW_IDS.put(R.id.btnStore, 14);
        VIEW_IDS.put(R.id.imgReviewableCaseArrow, 15);
        VIEW_IDS.put(R.id.imgServiceType, 16);
        VIEW_IDS.put(R.id.layoutCover, 17);
        VIEW_IDS.put(R.id.layoutEmpty, 18);
        VIEW_IDS.put(R.id.layoutFilterCategory, 19);
        VIEW_IDS.put(R.id.layoutFilterSubCategory, 20);
        VIEW_IDS.put(R.id.layoutReviewFilter, 21);
        VIEW_IDS.put(R.id.layoutReviewableCount, 22);
        VIEW_IDS.put(R.id.layoutServiceFilterList, 23);
        VIEW_IDS.put(R.id.layoutSwipeRefresh, 24);
        // Slot 25 is skipped because INCLUDES already assigns it to the toolbar binding, and a
        // plain view given that slot would clash with it.
        VIEW_IDS.put(R.id.progress, 26);
        VIEW_IDS.put(R.id.rvPayment, 27);
        VIEW_IDS.put(R.id.tvEmptyLabel, 28);
        VIEW_IDS.put(R.id.tvReviewableCase, 29);
        VIEW_IDS.put(R.id.tvReviewableCount, 30);
        VIEW_IDS.put(R.id.tvServiceType, 31);
    }

    public PaymentHistoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 31, plus one gives 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
    }

    private PaymentHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (AppCompatImageView) bindings[15]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (LinearLayout) bindings[21]
                , (ConstraintLayout) bindings[22]
                , (LinearLayout) bindings[23]
                , (SwipeRefreshLayout) bindings[24]
                , (ToolbarBinding) bindings[25]
                , (ProgressBar) bindings[26]
                , (RecyclerView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]);
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this one. It must come after super, which assigns layoutToolbar.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The toolbar is invalidated first so its dirty state is set before this binding schedules
        // the pass that runs it.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the toolbar can hold pending work, because this binding keeps no dirty flags of its
        // own.
        return this.layoutToolbar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; a value of another type under that id throws
        // ClassCastException. Any other id returns false and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((PaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        // Stores the reference and notifies property listeners only. executeBindings never reads
        // it, so setting it changes nothing shown.
        this.viewModel = viewModel;
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the toolbar's pending bindings as part of this pass; this binding has no
        // expressions of its own to evaluate.
        executeBindingsOn(this.layoutToolbar);
    }
}
