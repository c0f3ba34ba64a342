/*
 * Binds one Item to a product list row: the views are mapped once, and each rebind derives texts
 * and visibility flags from the Item and pushes them into the views. setItem and invalidateAll set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock, and only touches views when bit 0x1 or 0x2 was set. Price layout visibility depends on
 * both the item status and whether it is a USD product, worked out through extra bits added to a
 * local copy of the flags.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewExtensionsKt;

import java.util.List;

import shaker.bar.com.domain.model.coupon.Coupon;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.product.Tag;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.list.ThumbnailViewKt;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductItemBinding extends ProductItemBinding15  {

    /**
     * No included layouts, so mapBindings resolves views only by their binding tags and by the ids
     * listed below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids without binding expressions go to slots 22, 23 and 24 of the 25-slot bindings array.
        sViewsWithIds.put(app.R.id.layoutFreeBadge, 22);
        sViewsWithIds.put(app.R.id.layoutImageMark, 23);
        sViewsWithIds.put(app.R.id.serviceTypeImage, 24);
    }
    // views
    private final AppCompatTextView tvDiscount;
    private final AppCompatTextView tvNetPriceUsd;
    private final AppCompatImageView serviceTypeImage;
    private final TextView tvCouponTag;
    private final AppCompatTextView serviceTypeName;
    private final AppCompatTextView tvDiscountRate;
    private final AppCompatTextView tvPriceKrw;
    private final LinearLayoutCompat layoutDiscount;
    // state
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;


    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 25-element array, indexes 0 to 24,
        // which the private constructor unpacks by fixed position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, sViewsWithIds));
    }
    /**
     * Hands the shared views to the superclass by array position, then keeps the rest in this
     * class's own fields; every index here must match the slot mapBindings filled.
     */
    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (ThumbnailView) bindings[1]
            );
        // Each setTag(null) clears the tag mapBindings used to locate the view, so the tag is free
        // once mapping is done.
        this.groupTagChip.setTag(null);
        this.layoutCartCoupon.setTag(null);
        this.layoutItemCoupon.setTag(null);
        this.layoutPriceKrw.setTag(null);
        this.layoutPriceUsd.setTag(null);
        this.layoutRate.setTag(null);
        // Slot 0 is always the root ConstraintLayout of the row.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDiscount = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.tvDiscount.setTag(null);
        this.tvNetPriceUsd = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.tvNetPriceUsd.setTag(null);
        this.serviceTypeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.serviceTypeImage.setTag(null);
        this.tvCouponTag = (android.widget.TextView) bindings[20];
        this.tvCouponTag.setTag(null);
        this.serviceTypeName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.serviceTypeName.setTag(null);
        this.tvDiscountRate = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.tvDiscountRate.setTag(null);
        this.tvPriceKrw = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.tvPriceKrw.setTag(null);
        this.layoutDiscount = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.layoutDiscount.setTag(null);
        this.tvPriceUsd.setTag(null);
        this.tvPriceWon.setTag(null);
        this.tvProductName.setTag(null);
        this.tvRate.setTag(null);
        this.tvRateCount.setTag(null);
        this.tvSalesCount.setTag(null);
        this.viewThumb.setTag(null);
        // Stores this binding on the root view so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the initial -1 with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * dirtyFlags starts at -1, so a new binding reports pending work before its first pass; bit
     * 0x1 means the item changed and 0x2 a full invalidation. It is read under the same lock as
     * the writers, so this stays true until executeBindings swaps the flags to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, but it falls inside the 0x3 mask that makes executeBindings
            // refresh every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Accepts only the item variable id; any other id returns false and leaves state untouched. A
     * value that is not an Item throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(Item Item) {
        // The field is assigned before the flag is set, so the rebind that follows reads the new
        // item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear about the change and a pass is scheduled; the views themselves change
        // only when executeBindings runs.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and no observable fields are registered, so there is no field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock: a setItem during this pass sets a fresh bit and
        // schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Item item = this.item;
        // Non-zero when setItem (0x1) or invalidateAll (0x2) ran since the last pass; it gates
        // both the value computation and all view writes.
        long itemDirty = dirtyFlags & 0x3L;
        String netPriceUSDText;
        boolean rateVisible;
        boolean active;
        boolean discountVisible;
        String rateText;
        boolean netPriceVisible;
        boolean priceUsdVisible;
        String rateCountText;
        int serviceType;
        String priceUSDText;
        String name;
        String discountText;
        boolean salesCountVisible;
        String couponTagText;
        String priceKrwText;
        String priceWonText;
        List<Tag> tags;
        String salesCount;
        boolean itemCouponVisible;
        boolean cartCouponVisible;
        String discountRateText;
        boolean priceVisible;
        if (itemDirty != 0) {
            float netPriceUSD;
            float priceUSD;
            int reviewCount;
            float reviewRate;
            Coupon itemCoupon;
            Coupon cartCoupon;
            int discountPercent;
            int price;
            int status;
            // A null item falls back to zeros and nulls. Status 0 still counts as active, and
            // usdProduct is false further down, so the KRW price layout stays visible for a null
            // item.
            if (item != null) {
                netPriceUSDText = item.getNetPriceUSDText();
                netPriceUSD = item.getNetPriceUSD();
                tags = item.getTags();
                priceUSD = item.getPriceUSD();
                salesCount = item.getSalesCount();
                reviewCount = item.getReviewCount();
                reviewRate = item.getReviewRate();
                status = item.getStatus();
                itemCoupon = item.getItemCoupon();
                cartCoupon = item.getCartCoupon();
                serviceType = item.getServiceType();
                priceUSDText = item.getPriceUSDText();
                discountPercent = item.getDiscountPercent();
                name = item.getName();
                price = item.getPrice();
            } else {
                status = 0;
                reviewCount = 0;
                serviceType = 0;
                discountPercent = 0;
                price = 0;
                netPriceUSD = 0f;
                priceUSD = 0f;
                reviewRate = 0f;
                netPriceUSDText = null;
                tags = null;
                salesCount = null;
                itemCoupon = null;
                cartCoupon = null;
                priceUSDText = null;
                name = null;
            }
            // Prices and rating show only when strictly positive; e.g. priceUSD 0f hides
            // tvPriceUsd while its text is still set.
            netPriceVisible = netPriceUSD > 0f;
            priceUsdVisible = priceUSD > 0f;
            // Format strings are resolved through each target view's own resources.
            rateCountText = tvRateCount.getResources().getString(R.string.str_product_reviews, Integer.valueOf(reviewCount));
            rateVisible = reviewRate > 0f;
            // String.valueOf gives e.g. "4.5" for 4.5f and "0.0" when there is no rating.
            rateText = String.valueOf(reviewRate);
            // status 3 hides both price layouts
            active = status != 3;
            itemCouponVisible = itemCoupon != null;
            cartCouponVisible = cartCoupon != null;
            // One format string and value feed both tvDiscountRate and tvDiscount. With
            // discountPercent 0 both get the zero text but stay hidden, along with layoutDiscount.
            discountRateText = tvDiscountRate.getResources().getString(R.string.discount_percent_format, Integer.valueOf(discountPercent));
            discountVisible = discountPercent > 0;
            discountText = tvDiscount.getResources().getString(R.string.discount_percent_format, Integer.valueOf(discountPercent));
            // One price value feeds tvPriceKrw and tvPriceWon, and both are hidden when the price
            // is 0 or negative.
            priceKrwText = tvPriceKrw.getResources().getString(R.string.str_price, Integer.valueOf(price));
            priceVisible = price > 0;
            priceWonText = tvPriceWon.getResources().getString(R.string.str_price_won, Integer.valueOf(price));
            // 0x8 and 0x20 mark that the currency decides the price layouts
            if (active) {
                // An active item gets bits 0x20 and 0x8, any other gets 0x10 and 0x4; these live
                // only in the local copy, never in the field.
                dirtyFlags |= 0x28L;
            }
            else {
                dirtyFlags |= 0x14L;
            }
            // A null salesCount counts as not empty, so tvSalesCount stays visible with null text;
            // only an empty string hides it.
            boolean salesCountEmpty = salesCount != null ? salesCount.isEmpty() : false;
            // The tag text comes only from the item coupon, and is null without one, even if a
            // cart coupon exists.
            couponTagText = itemCoupon != null ? itemCoupon.getCouponTagText() : null;
            salesCountVisible = !salesCountEmpty;
        } else {
            netPriceVisible = false;
            rateVisible = false;
            serviceType = 0;
            active = false;
            discountVisible = false;
            cartCouponVisible = false;
            itemCouponVisible = false;
            salesCountVisible = false;
            priceVisible = false;
            priceUsdVisible = false;
            tags = null;
            couponTagText = null;
            discountRateText = null;
            discountText = null;
            netPriceUSDText = null;
            salesCount = null;
            rateCountText = null;
            priceWonText = null;
            priceUSDText = null;
            priceKrwText = null;
            name = null;
            rateText = null;
        }
        boolean usdLayoutVisible;
        boolean krwLayoutVisible;
        // Entered only when the active branch set 0x28; an inactive item (0x14) or a pass with no
        // item change skips the USD check and leaves both flags false.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean usdProduct;
            if (item != null) {
                usdProduct = item.isUsdProduct();
            } else {
                usdProduct = false;
            }
            // E.g. status 1 with isUsdProduct true gives usdLayoutVisible true and
            // krwLayoutVisible false; with isUsdProduct false the KRW layout shows instead. A null
            // item counts as not USD.
            usdLayoutVisible = (dirtyFlags & 0x20L) != 0 && usdProduct;
            krwLayoutVisible = (dirtyFlags & 0x8L) != 0 ? !usdProduct : false;
        } else {
            krwLayoutVisible = false;
            usdLayoutVisible = false;
        }
        boolean priceUsdLayoutVisible;
        // Gates the currency result by active once more; this is where an inactive item's layout
        // flags end up false whatever the currency.
        if (itemDirty != 0) {
            if (!active) {
                krwLayoutVisible = false;
            }
            priceUsdLayoutVisible = active ? usdLayoutVisible : false;
        } else {
            priceUsdLayoutVisible = false;
            krwLayoutVisible = false;
        }
        // Views are written only when the item bits were set; a pass with neither bit leaves them
        // as they were.
        if (itemDirty != 0) {
            // A null tag list is passed to bindTags as it is.
            ViewExtensionsKt.bindTags(groupTagChip, tags);
            ViewExtensionsKt.setBindVisible(layoutCartCoupon, cartCouponVisible);
            ViewExtensionsKt.setBindVisible(layoutItemCoupon, itemCouponVisible);
            ViewExtensionsKt.setBindVisible(layoutPriceKrw, krwLayoutVisible);
            ViewExtensionsKt.setBindVisible(layoutPriceUsd, priceUsdLayoutVisible);
            ViewExtensionsKt.setBindVisible(layoutRate, rateVisible);
            TextViewBindingAdapter.setText(tvDiscount, discountText);
            ViewExtensionsKt.setBindVisible(tvDiscount, discountVisible);
            ViewExtensionsKt.setBindVisible(tvNetPriceUsd, netPriceVisible);
            // The net USD price goes through setStrikethroughText rather than plain setText.
            ViewExtensionsKt.setStrikethroughText(tvNetPriceUsd, netPriceUSDText);
            // serviceType drives both the icon and the name; a null item gives 0 for both.
            ViewExtensionsKt.setServiceTypeImage(serviceTypeImage, serviceType);
            TextViewBindingAdapter.setText(tvCouponTag, couponTagText);
            ViewExtensionsKt.setServiceTypeName(serviceTypeName, serviceType);
            TextViewBindingAdapter.setText(tvDiscountRate, discountRateText);
            ViewExtensionsKt.setBindVisible(tvDiscountRate, discountVisible);
            TextViewBindingAdapter.setText(tvPriceKrw, priceKrwText);
            ViewExtensionsKt.setBindVisible(tvPriceKrw, priceVisible);
            ViewExtensionsKt.setBindVisible(layoutDiscount, discountVisible);
            TextViewBindingAdapter.setText(tvPriceUsd, priceUSDText);
            ViewExtensionsKt.setBindVisible(tvPriceUsd, priceUsdVisible);
            TextViewBindingAdapter.setText(tvPriceWon, priceWonText);
            ViewExtensionsKt.setBindVisible(tvPriceWon, priceVisible);
            TextViewBindingAdapter.setText(tvProductName, name);
            TextViewBindingAdapter.setText(tvRate, rateText);
            TextViewBindingAdapter.setText(tvRateCount, rateCountText);
            TextViewBindingAdapter.setText(tvSalesCount, salesCount);
            ViewExtensionsKt.setBindVisible(tvSalesCount, salesCountVisible);
            // The thumbnail receives the whole item, null included.
            ThumbnailViewKt.setItem(viewThumb, item);
        }
    }
}
