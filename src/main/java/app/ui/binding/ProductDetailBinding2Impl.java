/*
 * Gives the screen typed access to 24 views of one layout, including a ChipGroup, a ThumbnailView
 * and a ServiceTypeTagView. It also accepts two variables, an Item and a Seller. mapBindings fills
 * a 25-slot array through VIEW_IDS, and the private constructor casts slots 1 to 24 in that order
 * to the superclass. setItem and setSeller write their names into tvProductName and tvSellerName
 * at once, so executeBindings stays empty and nothing is queued. The screen sets every other view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.seller.Seller;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds item_seller_of_product: finds its views by id and shows the item's and seller's names; the screen sets the rest. */
public class ProductDetailBinding2Impl extends ProductDetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // Each number is the slot mapBindings fills and the position of the matching cast in the
        // private constructor. Slot 17 feeds tvProductName and slot 21 feeds tvSellerName, the two
        // views the setters below write.
        VIEW_IDS.put(R.id.btnQuantityMinus, 1);
        VIEW_IDS.put(R.id.btnQuantityPlus, 2);
        VIEW_IDS.put(R.id.chipGroup, 3);
        VIEW_IDS.put(R.id.divider2, 4);
        VIEW_IDS.put(R.id.divider3, 5);
        VIEW_IDS.put(R.id.imgMapPin, 6);
        VIEW_IDS.put(R.id.imgSellerArrow, 7);
        VIEW_IDS.put(R.id.layoutCartCoupon, 8);
        VIEW_IDS.put(R.id.layoutCount, 9);
        VIEW_IDS.put(R.id.layoutCoupon, 10);
        VIEW_IDS.put(R.id.layoutProduct, 11);
        VIEW_IDS.put(R.id.scrollTags, 12);
        VIEW_IDS.put(R.id.tvCouponName, 13);
        VIEW_IDS.put(R.id.tvDisplayVolume, 14);
        VIEW_IDS.put(R.id.tvDistance, 15);
        VIEW_IDS.put(R.id.tvExpectedDate, 16);
        VIEW_IDS.put(R.id.tvProductName, 17);
        VIEW_IDS.put(R.id.tvProductPrice, 18);
        VIEW_IDS.put(R.id.tvQuantity, 19);
        VIEW_IDS.put(R.id.tvQuantityLabel, 20);
        VIEW_IDS.put(R.id.tvSellerName, 21);
        VIEW_IDS.put(R.id.tvServiceType, 22);
        VIEW_IDS.put(R.id.tvUnit, 23);
        VIEW_IDS.put(R.id.viewThumb, 24);
    }

    public ProductDetailBinding2Impl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot is 24, so the array has 25 entries. Slot 0 is not read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_IDS));
    }

    private ProductDetailBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so changes made inside an Item or Seller after it
        // is set do not refresh the views. Calling the setter again does.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (ChipGroup) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (HorizontalScrollView) bindings[12]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[21]
                , (ServiceTypeTagView) bindings[22]
                , (AppCompatTextView) bindings[23]
                , (ThumbnailView) bindings[24]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays false even after a setter runs, because the setters write the views at once rather
        // than marking work for a later pass.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.item and BR.seller are routed to their setters and return true; any other id returns
        // false and nothing is stored. The cast throws ClassCastException if the value has the
        // wrong type for its id. Null passes the cast and clears the matching text.
        if (BR.item == variableId) {
            setItem((Item) variable);
            return true;
        }
        if (BR.seller == variableId) {
            setSeller((Seller) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Item item) {
        // Stores the item and notifies listeners of BR.item, then sets the text on the calling
        // thread, so call this on the UI thread. A null item sets null text, which a TextView
        // shows as empty.
        this.item = item;
        notifyPropertyChanged(BR.item);
        tvProductName.setText(item == null ? null : item.getName());
    }

    @Override
    public void setSeller(Seller seller) {
        this.seller = seller;
        notifyPropertyChanged(BR.seller);
        // Works like setItem but for the seller. The two setters are independent, so either can be
        // called alone or in any order.
        tvSellerName.setText(seller == null ? null : seller.getName());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
