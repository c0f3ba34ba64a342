/*
 * Builds the typed binding for one cart item row. mapBindings walks the row's view tree once into
 * a 40-slot array. The private constructor casts slots 1 to 39 into the base class fields in id
 * order. The row has no included layouts, no variables and no observed fields, so after
 * construction the binding only holds view references. executeBindings does nothing and
 * hasPendingBindings always returns false, so callers fill the views themselves.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;

import shaker.bar.com.R;


/** Binds item_cart: finds its views by id; the screen sets their content. */
public class ProductItemBinding6Impl extends ProductItemBinding6 {

    /**
     * Set to null below because the row includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Slot 0 is reserved for the root view, so the numbering of the mapped ids starts at 1 and
        // runs to 39 in the order listed.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnAddCount, 1);
        VIEW_IDS.put(R.id.btnDateInfoTooltip, 2);
        VIEW_IDS.put(R.id.btnDelete, 3);
        VIEW_IDS.put(R.id.btnOperationTime, 4);
        VIEW_IDS.put(R.id.btnSubCount, 5);
        VIEW_IDS.put(R.id.cbProduct, 6);
        VIEW_IDS.put(R.id.dividerTop, 7);
        VIEW_IDS.put(R.id.imgCheck, 8);
        VIEW_IDS.put(R.id.imgNotice, 9);
        VIEW_IDS.put(R.id.imgServiceType, 10);
        VIEW_IDS.put(R.id.layoutCartCount, 11);
        VIEW_IDS.put(R.id.layoutDate, 12);
        VIEW_IDS.put(R.id.layoutDiscountNotice, 13);
        VIEW_IDS.put(R.id.layoutKrwPrice, 14);
        VIEW_IDS.put(R.id.layoutNotice, 15);
        VIEW_IDS.put(R.id.layoutProduct, 16);
        VIEW_IDS.put(R.id.layoutRemainStock, 17);
        VIEW_IDS.put(R.id.layoutSellerServiceTag, 18);
        VIEW_IDS.put(R.id.layoutUsdPrice, 19);
        VIEW_IDS.put(R.id.tvCount, 20);
        VIEW_IDS.put(R.id.tvDate, 21);
        VIEW_IDS.put(R.id.tvDateLabel, 22);
        VIEW_IDS.put(R.id.tvDateSuffix, 23);
        VIEW_IDS.put(R.id.tvDiscountNotice, 24);
        VIEW_IDS.put(R.id.tvDisplayVolume, 25);
        VIEW_IDS.put(R.id.tvKrwOriginalProductPrice, 26);
        VIEW_IDS.put(R.id.tvKrwProductPrice, 27);
        VIEW_IDS.put(R.id.tvKrwSalePercent, 28);
        VIEW_IDS.put(R.id.tvNotice, 29);
        VIEW_IDS.put(R.id.tvProductName, 30);
        VIEW_IDS.put(R.id.tvRemainStock, 31);
        VIEW_IDS.put(R.id.tvRemainStockPrefix, 32);
        VIEW_IDS.put(R.id.tvSellerName, 33);
        VIEW_IDS.put(R.id.tvServiceType, 34);
        VIEW_IDS.put(R.id.tvUsdOriginalProductPrice, 35);
        VIEW_IDS.put(R.id.tvUsdProductConverPrice, 36);
        VIEW_IDS.put(R.id.tvUsdProductPrice, 37);
        VIEW_IDS.put(R.id.tvUsdSalePercent, 38);
        VIEW_IDS.put(R.id.viewThumb, 39);
    }

    public ProductItemBinding6Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is one more than the highest slot, 39, so every mapped id has a place. An id absent
        // from the inflated layout leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, INCLUDES, VIEW_IDS));
    }

    private ProductItemBinding6Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor's parameter order, with slot k going to
        // the k-th view parameter; for example, bindings[20] holds the view with id tvCount. The
        // leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (View) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (ImageView) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (AppCompatTextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[36]
                , (TextView) bindings[37]
                , (TextView) bindings[38]
                , (ThumbnailView) bindings[39]);
        // Tags the root so that DataBindingUtil.getBinding on it returns this binding.
        setRootTag(root);
        // Schedules a bind pass, which finds nothing to do here.
        invalidateAll();
    }

    /**
     * Only asks for a rebind, since there are no flags to set.
     */
    @Override
    public void invalidateAll() {
        requestRebind();
    }

    /**
     * Nothing is ever marked dirty, so this is false even right after invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable field is registered, so a change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Left empty because the layout has no binding expressions, so a bind pass sets nothing.
     */
    @Override
    protected void executeBindings() {
    }
}
