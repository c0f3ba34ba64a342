/*
 * Attaches to an inflated map screen, finding its twenty-eight identified views and exposing them
 * through the fields of SellerMapBinding. The public constructor walks the view tree once with
 * mapBindings, which places each view at the slot VIEW_IDS gives its id. The private constructor
 * then casts those slots, in order, into the superclass. The only variable accepted is a
 * CuMapViewModel, which is stored and announced; executeBindings is empty, so this class never
 * writes to a view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;
import shaker.bar.com.presentation.view.cu.map.CuMapViewModel;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds fragment_cu_map: finds its views by id; the screen sets their content. */
public class SellerMapBindingImpl extends SellerMapBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot numbers here must match the casts in the private constructor. Slot 0 is left for the
     * root, so btnBottomLayoutClose, for example, lands in bindings[1] and is cast to TextView.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnBottomLayoutClose, 1);
        VIEW_IDS.put(R.id.btnLocation, 2);
        VIEW_IDS.put(R.id.btnOtherSellerShow, 3);
        VIEW_IDS.put(R.id.btnSearchClear, 4);
        VIEW_IDS.put(R.id.btnSelectSeller, 5);
        VIEW_IDS.put(R.id.frameLayout, 6);
        VIEW_IDS.put(R.id.imgClock, 7);
        VIEW_IDS.put(R.id.imgLocationIcon, 8);
        VIEW_IDS.put(R.id.imgNotice, 9);
        VIEW_IDS.put(R.id.imgPhone, 10);
        VIEW_IDS.put(R.id.imgSearch, 11);
        VIEW_IDS.put(R.id.imgSubNotice, 12);
        VIEW_IDS.put(R.id.layoutButtons, 13);
        VIEW_IDS.put(R.id.layoutSearch, 14);
        VIEW_IDS.put(R.id.layoutSellerInfo, 15);
        VIEW_IDS.put(R.id.layoutSubNotice, 16);
        VIEW_IDS.put(R.id.map, 17);
        VIEW_IDS.put(R.id.progress, 18);
        VIEW_IDS.put(R.id.tvEmptySellerLabel, 19);
        VIEW_IDS.put(R.id.tvSearchKeyword, 20);
        VIEW_IDS.put(R.id.tvSellerAddress, 21);
        VIEW_IDS.put(R.id.tvSellerName, 22);
        VIEW_IDS.put(R.id.tvSellerNotice, 23);
        VIEW_IDS.put(R.id.tvSellerOperation, 24);
        VIEW_IDS.put(R.id.tvSellerPhone, 25);
        VIEW_IDS.put(R.id.tvSellerServiceTag, 26);
        VIEW_IDS.put(R.id.tvSubNotice, 27);
        VIEW_IDS.put(R.id.viewPager, 28);
    }

    public SellerMapBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 29 is the highest slot, 28 for viewPager, plus one for slot 0. If the layout
        // lacks a view with one of these ids, that slot stays null and so does its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, INCLUDES, VIEW_IDS));
    }

    private SellerMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked, which fits onFieldChange always
        // returning false. A view whose class differs from its cast, such as a non-ProgressBar at
        // progress, throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[9]
                , (ImageView) bindings[10]
                , (AppCompatImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (FrameLayout) bindings[17]
                , (ProgressBar) bindings[18]
                , (TextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (ServiceTypeTagView) bindings[26]
                , (TextView) bindings[27]
                , (ViewPager2) bindings[28]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Schedules a pass of executeBindings, which is empty, so the pass changes no view.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is applied; any other id returns false. An object of the wrong
        // type for this id throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((CuMapViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CuMapViewModel viewModel) {
        this.viewModel = viewModel;
        // Informs property listeners on this binding; no view is refreshed, as nothing here reads
        // the view model.
        notifyPropertyChanged(BR.viewModel);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
