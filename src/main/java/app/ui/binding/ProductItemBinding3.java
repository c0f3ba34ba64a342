/*
 * Fills a product list row from one Item. setItem stores the item and marks bit 1, and
 * invalidateAll marks bit 2. When either bit is set, executeBindings reads the price, rating,
 * coupon, tag and sales fields, derives visibility flags and formatted strings, and writes them to
 * the views. The price layout is chosen in two steps: status decides whether any price shows, then
 * isUsdProduct picks the USD or KRW layout. A null item is bound as zeros and nulls rather than
 * skipped.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.domain.model.coupon.Coupon;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.product.Tag;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import app.ui.list.ThumbnailViewKt;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductItemBinding3 extends ProductItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 22 and 23 hold views that have ids but no expressions. 24 is the total slot count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is setItem and bit 2 a full invalidation. Bits 0x04 to 0x20 are set only on the local
     * copy inside executeBindings. The -1 start value is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;
    /**
     * These views are bound only by this class and are assigned from fixed slots in the
     * constructor.
     */
    private final AppCompatTextView tvDiscount;
    private final AppCompatTextView tvNetPriceUsd;
    private final AppCompatTextView tvReviewCount;
    private final AppCompatImageView imgServiceType;
    private final TextView tvCouponTag;
    private final AppCompatTextView tvServiceTypeName;
    private final AppCompatTextView tvDiscountPercent;
    private final AppCompatTextView tvPriceUsdNet;
    private final LinearLayoutCompat layoutDiscount;

    static {
        sViewsWithIds.put(R.id.layoutProductInfo, 22);
        sViewsWithIds.put(R.id.layoutProductServiceType, 23);
    }

    public ProductItemBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under one lock, so a setItem during the pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Item item = this.mItem;
        // The mask 3 covers both setItem and a full invalidation. Item fields are read only when
        // one of them is set.
        long itemDirty = dirtyFlags & 3L;
        boolean rateVisible;
        boolean showPrice;
        boolean discountVisible;
        String rateText;
        boolean cartCouponVisible;
        boolean netPriceUsdVisible;
        boolean priceUsdVisible;
        String reviewCountText;
        int serviceType;
        String name;
        String discountText;
        String priceUsdNetText;
        String priceWonText;
        boolean salesCountVisible;
        List<Tag> tags;
        String salesCount;
        String priceUSDText;
        String discountPercentText;
        boolean itemCouponVisible;
        String netPriceUSDText;
        String couponTagText;
        boolean priceVisible;
        if (itemDirty != 0L) {
            float netPriceUSD;
            float priceUSD;
            int reviewCount;
            float reviewRate;
            Coupon itemCoupon;
            Coupon cartCoupon;
            int discountPercent;
            int price;
            int status;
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
                // With a null item the status is 0, so showPrice is true. isUsdProduct is then
                // treated as false, so layoutPriceKrw is shown, and the price of 0 hides
                // tvPriceWon.
                status = 0;
                reviewCount = 0;
                serviceType = 0;
                discountPercent = 0;
                price = 0;
                netPriceUSD = 0.0F;
                priceUSD = 0.0F;
                reviewRate = 0.0F;
                netPriceUSDText = null;
                tags = null;
                salesCount = null;
                itemCoupon = null;
                cartCoupon = null;
                priceUSDText = null;
                name = null;
            }
            // Example: a netPriceUSD of 0 hides tvNetPriceUsd, while a priceUSD of 12.5 shows
            // tvPriceUsd. Each check is strictly greater than zero, so negative values also hide
            // the view.
            netPriceUsdVisible = netPriceUSD > 0.0F;
            priceUsdVisible = priceUSD > 0.0F;
            reviewCountText = tvReviewCount.getResources().getString(R.string.str_product_reviews, Integer.valueOf(reviewCount));
            rateVisible = reviewRate > 0.0F;
            // Example: a rate of 4.5f renders as "4.5". layoutRate shows only when the rate is
            // above 0.
            rateText = String.valueOf(reviewRate);
            // Status 3 is the only value that hides both price layouts.
            showPrice = status != 3;
            itemCouponVisible = itemCoupon != null;
            cartCouponVisible = cartCoupon != null;
            // tvDiscountPercent and tvDiscount get the same string from the same format. Both of
            // them, and layoutDiscount, show only when discountPercent > 0.
            discountPercentText = tvDiscountPercent.getResources().getString(R.string.discount_percent_format, Integer.valueOf(discountPercent));
            discountVisible = discountPercent > 0;
            discountText = tvDiscount.getResources().getString(R.string.discount_percent_format, Integer.valueOf(discountPercent));
            // Both price strings use the int price, and tvPriceUsdNet and tvPriceWon both show
            // only when price > 0.
            priceUsdNetText = tvPriceUsdNet.getResources().getString(R.string.str_price, Integer.valueOf(price));
            priceVisible = price > 0;
            priceWonText = tvPriceWon.getResources().getString(R.string.str_price_won, Integer.valueOf(price));
            if (itemDirty != 0L) {
                if (showPrice) {
                    // 0x28 marks the branch where a price layout may show and 0x14 the branch
                    // where both are hidden. Only these local bits gate the isUsdProduct read
                    // below.
                    dirtyFlags |= 0x28L;
                } else {
                    dirtyFlags |= 0x14L;
                }
            }
            // A null salesCount counts as not empty, so tvSalesCount stays visible with null text.
            // Only an empty string hides it.
            boolean salesCountEmpty = salesCount != null ? salesCount.isEmpty() : false;
            // The tag text comes from the item coupon, so it is null whenever layoutItemCoupon is
            // hidden.
            couponTagText = itemCoupon != null ? itemCoupon.getCouponTagText() : null;
            salesCountVisible = !salesCountEmpty;
        } else {
            cartCouponVisible = false;
            rateVisible = false;
            netPriceUsdVisible = false;
            showPrice = false;
            serviceType = 0;
            discountVisible = false;
            itemCouponVisible = false;
            salesCountVisible = false;
            priceVisible = false;
            priceUsdVisible = false;
            tags = null;
            couponTagText = null;
            discountText = null;
            netPriceUSDText = null;
            reviewCountText = null;
            salesCount = null;
            priceWonText = null;
            priceUSDText = null;
            priceUsdNetText = null;
            discountPercentText = null;
            name = null;
            rateText = null;
        }
        boolean usdProductLayout;
        boolean krwProductLayout;
        // isUsdProduct is read only when the showPrice branch set 0x28 in this pass.
        if ((dirtyFlags & 0x28L) != 0L) {
            boolean usdProduct;
            if (item != null) {
                usdProduct = item.isUsdProduct();
            } else {
                usdProduct = false;
            }
            // Bits 0x20 and 0x08 are set together, so usdProductLayout equals isUsdProduct and
            // krwProductLayout is its opposite. Example: status 1 with a USD item shows
            // layoutPriceUsd and hides layoutPriceKrw.
            usdProductLayout = (dirtyFlags & 0x20L) != 0L && usdProduct;
            krwProductLayout = (dirtyFlags & 8L) != 0L ? !usdProduct : false;
        } else {
            krwProductLayout = false;
            usdProductLayout = false;
        }
        long bindDirty = dirtyFlags & 3L;
        boolean priceUsdLayoutVisible;
        if (bindDirty != 0L) {
            // Forces both price layouts off when showPrice is false, whatever the USD check left.
            if (!showPrice) {
                krwProductLayout = false;
            }
            priceUsdLayoutVisible = showPrice ? usdProductLayout : false;
        } else {
            krwProductLayout = false;
            priceUsdLayoutVisible = false;
        }
        // All writes share the item mask, so each pass rewrites every view from the same item
        // snapshot.
        if (bindDirty != 0L) {
            BindingAdapters.bindTags(groupTagChip, tags);
            BindingAdapters.setBindVisible(layoutCartCoupon, cartCouponVisible);
            BindingAdapters.setBindVisible(layoutItemCoupon, itemCouponVisible);
            BindingAdapters.setBindVisible(layoutPriceKrw, krwProductLayout);
            BindingAdapters.setBindVisible(layoutPriceUsd, priceUsdLayoutVisible);
            BindingAdapters.setBindVisible(layoutRate, rateVisible);
            TextViewBindingAdapter.setText(tvDiscount, discountText);
            BindingAdapters.setBindVisible(tvDiscount, discountVisible);
            BindingAdapters.setBindVisible(tvNetPriceUsd, netPriceUsdVisible);
            // The net USD text goes through ViewExtensionsKt.setStrikethroughText instead of the
            // text adapter. Its visibility still follows netPriceUSD > 0.
            app.binding.ViewExtensionsKt.setStrikethroughText(tvNetPriceUsd, netPriceUSDText);
            TextViewBindingAdapter.setText(tvReviewCount, reviewCountText);
            // The same int service type feeds both the icon and the name.
            BindingAdapters.setServiceTypeImage(imgServiceType, serviceType);
            TextViewBindingAdapter.setText(tvCouponTag, couponTagText);
            BindingAdapters.setServiceTypeName(tvServiceTypeName, serviceType);
            TextViewBindingAdapter.setText(tvDiscountPercent, discountPercentText);
            BindingAdapters.setBindVisible(tvDiscountPercent, discountVisible);
            TextViewBindingAdapter.setText(tvPriceUsdNet, priceUsdNetText);
            BindingAdapters.setBindVisible(tvPriceUsdNet, priceVisible);
            BindingAdapters.setBindVisible(layoutDiscount, discountVisible);
            TextViewBindingAdapter.setText(tvPriceUsd, priceUSDText);
            BindingAdapters.setBindVisible(tvPriceUsd, priceUsdVisible);
            TextViewBindingAdapter.setText(tvPriceWon, priceWonText);
            BindingAdapters.setBindVisible(tvPriceWon, priceVisible);
            TextViewBindingAdapter.setText(tvProductName, name);
            TextViewBindingAdapter.setText(tvRate, rateText);
            TextViewBindingAdapter.setText(tvSalesCount, salesCount);
            BindingAdapters.setBindVisible(tvSalesCount, salesCountVisible);
            // The thumbnail receives the item itself, including null.
            ThumbnailViewKt.setItem(viewThumb, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 makes the next pass run the full item branch.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(Item item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 1 alone is enough, because itemDirty tests both low bits.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    /**
     * Only BR.item is handled. Other ids return false, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (BR.item == variableId) {
            setItem((Item) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * No observable fields are registered (0 is passed to super), so no field change ever marks a
     * bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call receives views in its parameter order, not slot order. This includes the
        // slot 22 and 23 layouts.
        super(bindingComponent, root, 0, (ChipGroup) bindings[18], (LinearLayout) bindings[21],
                (LinearLayout) bindings[19], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[8],
                (ConstraintLayout) bindings[22], (LinearLayoutCompat) bindings[23],
                (LinearLayoutCompat) bindings[14], (AppCompatTextView) bindings[12],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[15], (TextView) bindings[17], (ThumbnailView) bindings[1]);
        groupTagChip.setTag(null);
        layoutCartCoupon.setTag(null);
        layoutItemCoupon.setTag(null);
        layoutPriceKrw.setTag(null);
        layoutPriceUsd.setTag(null);
        layoutRate.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Each view held locally is read from its fixed slot before its tag is cleared.
        tvDiscount = (AppCompatTextView) bindings[10];
        tvDiscount.setTag(null);
        tvNetPriceUsd = (AppCompatTextView) bindings[11];
        tvNetPriceUsd.setTag(null);
        tvReviewCount = (AppCompatTextView) bindings[16];
        tvReviewCount.setTag(null);
        imgServiceType = (AppCompatImageView) bindings[2];
        imgServiceType.setTag(null);
        tvCouponTag = (TextView) bindings[20];
        tvCouponTag.setTag(null);
        tvServiceTypeName = (AppCompatTextView) bindings[3];
        tvServiceTypeName.setTag(null);
        tvDiscountPercent = (AppCompatTextView) bindings[6];
        tvDiscountPercent.setTag(null);
        tvPriceUsdNet = (AppCompatTextView) bindings[7];
        tvPriceUsdNet.setTag(null);
        layoutDiscount = (LinearLayoutCompat) bindings[9];
        layoutDiscount.setTag(null);
        tvPriceUsd.setTag(null);
        tvPriceWon.setTag(null);
        tvProductName.setTag(null);
        tvRate.setTag(null);
        tvSalesCount.setTag(null);
        viewThumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
