/*
 * Fills a product grid cell from a single Item. The constructor finds sixteen views by id, and
 * setItem or setVariable stores the item and marks the binding dirty. A later executeBindings pass
 * then writes the name, prices, rating, tags, coupon flags and thumbnail into those views. The
 * dirty flag is read and written only under this object's lock, so setters and the rebind pass see
 * one consistent value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.chip.ChipGroup;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.ViewExtensionsKt;
import app.ui.list.ThumbnailViewKt;

import shaker.bar.com.BR;

import shaker.bar.com.R;


/** Binds item_product_grid: finds its views by id and writes the item into them. */
public class ContentBindingImpl extends ContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * True after any invalidation or new item until the next executeBindings clears it;
     * hasPendingBindings reports it.
     */
    private boolean dirty;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.groupTagChip, 1);
        VIEW_IDS.put(R.id.imgRate, 2);
        VIEW_IDS.put(R.id.layoutCartCoupon, 3);
        VIEW_IDS.put(R.id.layoutItemCoupon, 4);
        VIEW_IDS.put(R.id.layoutPriceKrw, 5);
        VIEW_IDS.put(R.id.layoutPriceUsd, 6);
        VIEW_IDS.put(R.id.layoutProductInfo, 7);
        VIEW_IDS.put(R.id.layoutProductServiceType, 8);
        VIEW_IDS.put(R.id.layoutRate, 9);
        VIEW_IDS.put(R.id.tvPriceUsd, 10);
        VIEW_IDS.put(R.id.tvPriceWon, 11);
        VIEW_IDS.put(R.id.tvProductName, 12);
        VIEW_IDS.put(R.id.tvRate, 13);
        VIEW_IDS.put(R.id.tvRateCount, 14);
        VIEW_IDS.put(R.id.tvSalesCount, 15);
        VIEW_IDS.put(R.id.viewThumbnail, 16);
    }

    public ContentBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: index 0 holds the root, and 1 to 16 hold the views whose ids VIEW_IDS maps to
        // those numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEW_IDS));
    }

    private ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ChipGroup) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
                , (LinearLayoutCompat) bindings[5]
                , (LinearLayoutCompat) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (LinearLayoutCompat) bindings[8]
                , (LinearLayoutCompat) bindings[9]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[14]
                , (TextView) bindings[15]
                , (ThumbnailView) bindings[16]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { dirty = true; }
        requestRebind();
    }

    @Override
    public synchronized boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.item is accepted; any other id returns false, telling the caller that this
        // layout has no such variable. A value that is not an Item throws ClassCastException on
        // the cast.
        if (BR.item == variableId) {
            setItem((Item) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(Item item) {
        // The item is stored before the binding is marked dirty, so the scheduled rebind reads the
        // new value.
        this.item = item;
        synchronized (this) { dirty = true; }
        // Tells observers of this binding that the item property changed, then asks the base class
        // for a rebind.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared first, so a setItem arriving during this pass marks the binding
        // dirty again and gets its own rebind.
        synchronized (this) { dirty = false; }
        Item item = this.item;
        // With no item, the views keep whatever they last showed.
        if (item == null) return;
        // A status of 3 hides both price rows; otherwise exactly one shows, chosen by
        // isUsdProduct. For example, a non-USD item with status 1 passes true for layoutPriceKrw
        // and false for layoutPriceUsd.
        boolean priced = item.getStatus() != 3;
        ViewExtensionsKt.bindTags(groupTagChip, item.getTags());
        ViewExtensionsKt.setBindVisible(layoutCartCoupon, item.getCartCoupon() != null);
        ViewExtensionsKt.setBindVisible(layoutItemCoupon, item.getItemCoupon() != null);
        ViewExtensionsKt.setBindVisible(layoutPriceKrw, priced && !item.isUsdProduct());
        ViewExtensionsKt.setBindVisible(layoutPriceUsd, priced && item.isUsdProduct());
        // A review rate of 0 or below hides the rate row: 0.0 hides it and 4.5 shows it.
        ViewExtensionsKt.setBindVisible(layoutRate, item.getReviewRate() > 0f);
        TextViewBindingAdapter.setText(tvPriceUsd, item.getPriceUSDText());
        ViewExtensionsKt.setBindVisible(tvPriceUsd, item.getPriceUSD() > 0f);
        // The price is formatted into str_price_won through the view's resources. The won text is
        // hidden when the price is 0 or negative, independent of the KRW row above.
        TextViewBindingAdapter.setText(tvPriceWon, tvPriceWon.getResources().getString(R.string.str_price_won, item.getPrice()));
        ViewExtensionsKt.setBindVisible(tvPriceWon, item.getPrice() > 0);
        TextViewBindingAdapter.setText(tvProductName, item.getName());
        // String.valueOf always prints a decimal part, so a rate of 4f shows as 4.0 and 4.5f shows
        // as 4.5.
        TextViewBindingAdapter.setText(tvRate, String.valueOf(item.getReviewRate()));
        TextViewBindingAdapter.setText(tvRateCount, tvRateCount.getResources().getString(R.string.str_product_reviews, item.getReviewCount()));
        TextViewBindingAdapter.setText(tvSalesCount, item.getSalesCount());
        // Hidden only when the sales text equals the empty string; a null value fails the equals
        // check and leaves the view shown.
        ViewExtensionsKt.setBindVisible(tvSalesCount, !"".equals(item.getSalesCount()));
        ThumbnailViewKt.setItem(viewThumbnail, item);
    }
}
