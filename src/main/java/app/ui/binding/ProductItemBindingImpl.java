/*
 * Copies one product Item into a product card: name, won and USD prices, discount, review rate and
 * count, sales count, coupons, tags, service-type badge, thumbnail and a payment button styled by
 * status. setItem and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, derives every text and boolean from the item
 * in one pass, and writes them to the views only when bit 0 or 1 was set. The item's status adds
 * derived bits that decide whether the won or the USD price layout appears.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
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

import shaker.bar.com.presentation.support.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.list.ThumbnailViewKt;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import shaker.bar.com.domain.model.coupon.Coupon;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.product.Tag;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductItemBindingImpl extends ProductItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts bindingComponent = null;
    private static final SparseIntArray viewIdIndexes;
    // Bit 0: item changed, bit 1: invalidateAll; higher bits track derived visibility state
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView tvDiscountPercent;
    @NonNull
    private final AppCompatTextView tvNetPriceUsd;
    @NonNull
    private final AppCompatTextView tvReviewCount;
    @NonNull
    private final AppCompatImageView viewBadgeAll;
    @NonNull
    private final TextView tvCouponTag;
    @NonNull
    private final AppCompatTextView tvServiceType;
    @NonNull
    private final AppCompatTextView tvDiscountRate;
    @NonNull
    private final AppCompatTextView tvPriceKrw;
    @NonNull
    private final LinearLayoutCompat layoutDiscount;

    static {
        viewIdIndexes = new SparseIntArray();
        // Only the four views with no bound expressions are registered by id, in slots 24 to 27.
        // mapBindings fills slots 0 to 23 without entries here.
        viewIdIndexes.put(R.id.layoutProductInfo, 24);
        viewIdIndexes.put(R.id.layoutProductServiceType, 25);
        viewIdIndexes.put(R.id.imgNotice, 26);
        viewIdIndexes.put(R.id.btnDelete, 27);
    }

    public ProductItemBindingImpl(DataBindingComponent component, @NonNull View view) {
        // 28 is the slot count: slot 0 is the root and slots 1 to 27 are child views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 28, bindingComponent, viewIdIndexes));
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that setItem and invalidateAll use, so flags set on another
        // thread are seen.
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Stays 0 when neither bit 0 nor bit 1 is set. It reaches the button only under that same
        // condition, so the 0 is never applied.
        int paymentTextColor = 0;
        long dirty;
        // Takes and clears the flags atomically, so a setItem that arrives during this pass marks
        // the binding dirty again and gets its own pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Item item = this.item;
        // Mask 3 covers bit 0 and bit 1. Either bit recomputes every value from the current item.
        long itemDirty = dirty & 3;
        boolean hasReviewRate;
        boolean isOnSale;
        boolean hasDiscount;
        String couponTagText;
        Drawable paymentBackground;
        String reviewRateText;
        boolean hasItemCoupon;
        boolean hasNetPriceUSD;
        List<Tag> tags;
        boolean hasPriceUSD;
        String salesCount;
        String priceWonText;
        String priceUSDText;
        String name;
        String reviewCountText;
        String discountRateText;
        boolean hasSalesCount;
        boolean notNotice;
        boolean isNotice;
        boolean hasCartCoupon;
        String discountPercentText;
        String priceKRWText;
        String netPriceUSDText;
        int serviceType;
        boolean hasPrice;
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
            // A null item yields zero numbers and null texts. Status 0 then enables the button and
            // shows the won layout, while the won price text stays hidden because hasPrice is
            // false.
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
                netPriceUSD = 0.0f;
                priceUSD = 0.0f;
                reviewRate = 0.0f;
                netPriceUSDText = null;
                tags = null;
                salesCount = null;
                itemCoupon = null;
                cartCoupon = null;
                priceUSDText = null;
                name = null;
            }
            hasNetPriceUSD = netPriceUSD > 0.0f;
            hasPriceUSD = priceUSD > 0.0f;
            // Each format string is resolved through its target view's Resources, with the count,
            // percent or price passed as an Integer argument.
            reviewCountText = this.tvReviewCount.getResources().getString(R.string.str_product_reviews, new Object[]{Integer.valueOf(reviewCount)});
            hasReviewRate = reviewRate > 0.0f;
            reviewRateText = String.valueOf(reviewRate);
            // Status 0 enables the payment button and status 3 shows the notice layout. Any other
            // value does neither and gets the disabled styling.
            isOnSale = status == 0;
            isNotice = status == 3;
            boolean notOnSale = status != 0;
            notNotice = status != 3;
            hasItemCoupon = itemCoupon != null;
            hasCartCoupon = cartCoupon != null;
            discountRateText = this.tvDiscountRate.getResources().getString(R.string.discount_percent_format, new Object[]{Integer.valueOf(discountPercent)});
            hasDiscount = discountPercent > 0;
            discountPercentText = this.tvDiscountPercent.getResources().getString(R.string.discount_percent_format, new Object[]{Integer.valueOf(discountPercent)});
            priceKRWText = this.tvPriceKrw.getResources().getString(R.string.str_price, new Object[]{Integer.valueOf(price)});
            hasPrice = price > 0;
            // The won and KRW texts format the same price with different strings. Both are hidden
            // when price is 0 or negative.
            priceWonText = this.tvPriceWon.getResources().getString(R.string.str_price_won, new Object[]{Integer.valueOf(price)});
            if (itemDirty != 0) {
                // 544 is 0x220 (bits 5 and 9) and is added when status is not 0. Otherwise 272,
                // which is 0x110 (bits 4 and 8), is added.
                dirty = dirty | (notOnSale ? 544 : 272);
            }
            if ((dirty & 3) != 0) {
                // A non-notice adds 136 (0x88, bits 3 and 7) and a notice adds 68 (0x44, bits 2
                // and 6). Only mask 0x88 opens the won/USD choice below, so a notice item leaves
                // both price layouts hidden.
                dirty = dirty | (notNotice ? 136 : 68);
            }
            // A null salesCount gives salesCountEmpty false, so hasSalesCount comes out true.
            boolean salesCountEmpty = salesCount != null ? salesCount.isEmpty() : false;
            // With no item coupon the tag text is null, and layoutItemCoupon is hidden by
            // hasItemCoupon.
            couponTagText = itemCoupon != null ? itemCoupon.getCouponTagText() : null;
            // The payment button uses its disabled style unless the item is on sale
            paymentBackground = AppCompatResources.getDrawable(this.btnPayment.getContext(), notOnSale ? R.drawable.bg_button_payment_disabled : R.drawable.bg_button_payment_enabled);
            // The text color follows the same test as the background: gray400 when status is not
            // 0, gray900 when it is 0.
            if (notOnSale) {
                paymentTextColor = ViewDataBinding.getColorFromResource(this.btnPayment, R.color.gray400);
            } else {
                paymentTextColor = ViewDataBinding.getColorFromResource(this.btnPayment, R.color.gray900);
            }
            hasSalesCount = !salesCountEmpty;
        } else {
            // These defaults are never written to views, because every write below is guarded by
            // the same mask-3 test that failed here.
            hasCartCoupon = false;
            hasReviewRate = false;
            hasDiscount = false;
            hasItemCoupon = false;
            isOnSale = false;
            hasNetPriceUSD = false;
            isNotice = false;
            hasSalesCount = false;
            notNotice = false;
            hasPrice = false;
            hasPriceUSD = false;
            serviceType = 0;
            discountPercentText = null;
            paymentBackground = null;
            tags = null;
            netPriceUSDText = null;
            salesCount = null;
            priceKRWText = null;
            discountRateText = null;
            couponTagText = null;
            reviewCountText = null;
            priceWonText = null;
            priceUSDText = null;
            name = null;
            reviewRateText = null;
        }
        boolean usdVisible;
        boolean krwVisible;
        // Reached when bit 3 or bit 7 is set, meaning the item is not a notice. For example,
        // isUsdProduct true gives usdVisible true and krwVisible false, and false gives the
        // reverse.
        if ((dirty & 0x88) != 0) {
            boolean usdProduct;
            if (item != null) {
                usdProduct = item.isUsdProduct();
            } else {
                usdProduct = false;
            }
            if ((dirty & 0x80) != 0 && usdProduct) {
                usdVisible = true;
            } else {
                usdVisible = false;
            }
            krwVisible = (dirty & 8) != 0 ? !usdProduct : false;
        } else {
            krwVisible = false;
            usdVisible = false;
        }
        long bindDirty = dirty & 3;
        boolean priceUsdVisible;
        if (bindDirty != 0) {
            // Prices are hidden while a notice is shown
            if (!notNotice) {
                krwVisible = false;
            }
            // priceUsdVisible feeds layoutPriceUsd. tvPriceUsd inside it has its own test on
            // hasPriceUSD.
            priceUsdVisible = !notNotice ? false : usdVisible;
        } else {
            priceUsdVisible = false;
            krwVisible = false;
        }
        // Every view write runs only when bit 0 or 1 was set, and uses the values derived above.
        if (bindDirty != 0) {
            // Background, enabled state and text color all come from the status. For example,
            // status 3 gives the disabled drawable, setEnabled(false) and gray400 text.
            ViewBindingAdapter.setBackground(this.btnPayment, paymentBackground);
            this.btnPayment.setEnabled(isOnSale);
            this.btnPayment.setTextColor(paymentTextColor);
            BindingAdapters.bindTags(this.groupTagChip, tags);
            BindingAdapters.setBindVisible(this.layoutCartCoupon, hasCartCoupon);
            BindingAdapters.setBindVisible(this.layoutItemCoupon, hasItemCoupon);
            BindingAdapters.setBindVisible(this.layoutNotice, isNotice);
            BindingAdapters.setBindVisible(this.layoutPriceKrw, krwVisible);
            BindingAdapters.setBindVisible(this.layoutPriceUsd, priceUsdVisible);
            BindingAdapters.setBindVisible(this.layoutRate, hasReviewRate);
            TextViewBindingAdapter.setText(this.tvDiscountPercent, discountPercentText);
            BindingAdapters.setBindVisible(this.tvDiscountPercent, hasDiscount);
            BindingAdapters.setBindVisible(this.tvNetPriceUsd, hasNetPriceUSD);
            // The net USD price goes through setStrikethroughText rather than a plain setText. It
            // is shown only when netPriceUSD is above 0.
            app.binding.ViewExtensionsKt.setStrikethroughText(this.tvNetPriceUsd, netPriceUSDText);
            TextViewBindingAdapter.setText(this.tvReviewCount, reviewCountText);
            // serviceType drives both the badge image and the service-type label.
            BindingAdapters.setServiceTypeImage(this.viewBadgeAll, serviceType);
            TextViewBindingAdapter.setText(this.tvCouponTag, couponTagText);
            BindingAdapters.setServiceTypeName(this.tvServiceType, serviceType);
            TextViewBindingAdapter.setText(this.tvDiscountRate, discountRateText);
            BindingAdapters.setBindVisible(this.tvDiscountRate, hasDiscount);
            TextViewBindingAdapter.setText(this.tvPriceKrw, priceKRWText);
            BindingAdapters.setBindVisible(this.tvPriceKrw, hasPrice);
            BindingAdapters.setBindVisible(this.layoutDiscount, hasDiscount);
            TextViewBindingAdapter.setText(this.tvPriceUsd, priceUSDText);
            BindingAdapters.setBindVisible(this.tvPriceUsd, hasPriceUSD);
            TextViewBindingAdapter.setText(this.tvPriceWon, priceWonText);
            BindingAdapters.setBindVisible(this.tvPriceWon, hasPrice);
            TextViewBindingAdapter.setText(this.tvProductName, name);
            TextViewBindingAdapter.setText(this.tvRate, reviewRateText);
            TextViewBindingAdapter.setText(this.tvSalesCount, salesCount);
            BindingAdapters.setBindVisible(this.tvSalesCount, hasSalesCount);
            // The thumbnail receives the whole item, including null.
            ThumbnailViewKt.setItem(this.viewThumb, item);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone. executeBindings treats this like a new item and recomputes every
            // value.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setItem(Item item) {
        // The field is assigned before the flag is set, so the pass triggered below reads this
        // item.
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // If setItem is called several times before the pass runs, only the last item is bound,
        // because each call overwrites the field and sets bit 0 again.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int n, Object object) {
        boolean handled = false;
        // Only variable id 14 is handled. Its value must be an Item or null, or the cast throws
        // ClassCastException. Any other id returns false and changes nothing.
        if (14 == n) {
            setItem((Item)object);
            handled = true;
        }
        return handled;
    }

    private ProductItemBindingImpl(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (AppCompatImageView) objArr[27], (TextView) objArr[22], (ChipGroup) objArr[18],
                (AppCompatImageView) objArr[26], (LinearLayout) objArr[21], (LinearLayout) objArr[19],
                (ConstraintLayout) objArr[23], (LinearLayoutCompat) objArr[5], (LinearLayoutCompat) objArr[8],
                (ConstraintLayout) objArr[24], (LinearLayoutCompat) objArr[25], (LinearLayoutCompat) objArr[14],
                (AppCompatTextView) objArr[12], (AppCompatTextView) objArr[13], (AppCompatTextView) objArr[4],
                (AppCompatTextView) objArr[15], (TextView) objArr[17], (ThumbnailView) objArr[1]);
        // -1 sets every bit until invalidateAll below replaces it with 2 and schedules the first
        // pass.
        this.dirtyFlags = -1;
        // Clears the tags these bound views carried from the inflated layout, now that mapBindings
        // has located them.
        this.btnPayment.setTag(null);
        this.groupTagChip.setTag(null);
        this.layoutCartCoupon.setTag(null);
        this.layoutItemCoupon.setTag(null);
        this.layoutNotice.setTag(null);
        this.layoutPriceKrw.setTag(null);
        this.layoutPriceUsd.setTag(null);
        this.layoutRate.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        // Views bound only here are kept in private fields. The rest are fields of the superclass,
        // filled by the super call above.
        this.tvDiscountPercent = (AppCompatTextView) objArr[10];
        this.tvDiscountPercent.setTag(null);
        this.tvNetPriceUsd = (AppCompatTextView) objArr[11];
        this.tvNetPriceUsd.setTag(null);
        this.tvReviewCount = (AppCompatTextView) objArr[16];
        this.tvReviewCount.setTag(null);
        this.viewBadgeAll = (AppCompatImageView) objArr[2];
        this.viewBadgeAll.setTag(null);
        this.tvCouponTag = (TextView) objArr[20];
        this.tvCouponTag.setTag(null);
        this.tvServiceType = (AppCompatTextView) objArr[3];
        this.tvServiceType.setTag(null);
        this.tvDiscountRate = (AppCompatTextView) objArr[6];
        this.tvDiscountRate.setTag(null);
        this.tvPriceKrw = (AppCompatTextView) objArr[7];
        this.tvPriceKrw.setTag(null);
        this.layoutDiscount = (LinearLayoutCompat) objArr[9];
        this.layoutDiscount.setTag(null);
        this.tvPriceUsd.setTag(null);
        this.tvPriceWon.setTag(null);
        this.tvProductName.setTag(null);
        this.tvRate.setTag(null);
        this.tvSalesCount.setTag(null);
        this.viewThumb.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int n, Object obj, int n2) {
        return false;
    }
}
