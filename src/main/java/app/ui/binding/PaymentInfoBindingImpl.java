/*
 * Gives the screen typed access to seventeen views of one layout, among them several
 * LinearLayouts, two ImageViews and five TextViews. mapBindings scans the inflated tree into an
 * 18-slot array by VIEW_IDS. The private constructor casts slots 1 to 17 in that order into the
 * superclass. There are no variables or watched fields, so the rebind requested at construction
 * runs an empty executeBindings.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;


/** Binds item_cart_footer: finds its views by id; the screen sets their content. */
public class PaymentInfoBindingImpl extends PaymentInfoBinding {

    /**
     * Null tells mapBindings there are no included layouts to turn into nested bindings here.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        // Each id's number is both its slot in the array and the position of its cast below. Keep
        // the two lists in the same order when adding a view.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.btnEcoBag, 1);
        VIEW_IDS.put(R.id.btnNoneEcoBag, 2);
        VIEW_IDS.put(R.id.divider1, 3);
        VIEW_IDS.put(R.id.divider2, 4);
        VIEW_IDS.put(R.id.imgCoupon, 5);
        VIEW_IDS.put(R.id.layoutCouponInfo, 6);
        VIEW_IDS.put(R.id.layoutDutyfreeshopNotice, 7);
        VIEW_IDS.put(R.id.layoutEcoBag, 8);
        VIEW_IDS.put(R.id.layoutPaymentInfo, 9);
        VIEW_IDS.put(R.id.layoutRadioGroup, 10);
        VIEW_IDS.put(R.id.radioEcoBag, 11);
        VIEW_IDS.put(R.id.radioNoneEcoBag, 12);
        VIEW_IDS.put(R.id.tvAmount, 13);
        VIEW_IDS.put(R.id.tvAmountLabel, 14);
        VIEW_IDS.put(R.id.tvAmountUsdConvert, 15);
        VIEW_IDS.put(R.id.tvCouponInfoLabel, 16);
        VIEW_IDS.put(R.id.tvDutyfreeshopNotice, 17);
    }

    public PaymentInfoBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is the highest slot, 17, plus one. Slot 0 is not passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDES, VIEW_IDS));
    }

    private PaymentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange never has a
        // field to handle. A view absent from the inflated tree leaves its slot and its field
        // null.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[17]);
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
