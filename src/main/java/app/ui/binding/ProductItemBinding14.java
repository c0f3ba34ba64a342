/*
 * Binds one product Item onto a product card: thumbnail, name, tags, sales count, rating, reviews,
 * coupons, service type, discount and KRW or USD prices. setItem marks bit 0x1 and invalidateAll
 * marks 0x2. When either bit is set, executeBindings reads every item field once, derives strings
 * and visibility flags, and writes all views in one block. A status of 3 hides both price layouts.
 * With any other status, a USD product shows the USD layout and any other product shows the KRW
 * layout. Local bits 0x4 to 0x20 carry that status choice within executeBindings and are not
 * stored back into the field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.chip.ChipGroup;

import java.util.List;

import shaker.bar.com.presentation.support.BindingAdapters;
import shaker.bar.com.domain.model.coupon.Coupon;
import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.domain.model.product.Tag;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.list.ThumbnailViewKt;
import shaker.bar.com.R;
import shaker.bar.com.BR;

public class ProductItemBinding14 extends ProductItemBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // These two views get fixed slots 22 and 23; slots 1 to 21 are filled from layout tags and
        // slot 0 is the root.
        viewIdMap.put(R.id.layoutProductInfo, 22);
        viewIdMap.put(R.id.layoutProductServiceType, 23);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView serviceTypeImage;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView serviceTypeName;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView discountText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView netPriceUsdText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView rateText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView reviewCountText;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView discountLabel;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView priceKrwText;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat discountLayout;
    @NonNull
    private final TextView couponTagText;

    private long dirtyFlags = -1;
    public ProductItemBinding14(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size and must exceed the highest slot used, which is 23.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 24, includes, viewIdMap));
    }
    private ProductItemBinding14(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[18]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[19]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[8]
            , (ConstraintLayout) bindings[22]
            , (LinearLayoutCompat) bindings[23]
            , (LinearLayoutCompat) bindings[14]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[4]
            , (TextView) bindings[17]
            , (ThumbnailView) bindings[1]
            );
        this.groupTagChip.setTag(null);
        this.layoutCartCoupon.setTag(null);
        this.layoutItemCoupon.setTag(null);
        this.layoutPriceKrw.setTag(null);
        this.layoutPriceUsd.setTag(null);
        this.layoutRate.setTag(null);
        // The private views are assigned from their slots and have their tags cleared here, after
        // the base class has taken its own views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.discountText.setTag(null);
        this.netPriceUsdText = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.netPriceUsdText.setTag(null);
        this.rateText = (androidx.appcompat.widget.AppCompatTextView) bindings[15];
        this.rateText.setTag(null);
        this.reviewCountText = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.reviewCountText.setTag(null);
        this.serviceTypeImage = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.serviceTypeImage.setTag(null);
        this.couponTagText = (android.widget.TextView) bindings[20];
        this.couponTagText.setTag(null);
        this.serviceTypeName = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.serviceTypeName.setTag(null);
        this.discountLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.discountLabel.setTag(null);
        this.priceKrwText = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.priceKrwText.setTag(null);
        this.discountLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[9];
        this.discountLayout.setTag(null);
        this.tvPriceUsd.setTag(null);
        this.tvPriceWon.setTag(null);
        this.tvProductName.setTag(null);
        this.tvSalesCount.setTag(null);
        this.viewThumb.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all bit; together with setItem's 0x1 it makes up mask 0x3, which
                // gates every view update.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable Item Item) {
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Item item = this.item;
        // Nonzero when the item changed or everything was invalidated; only then are item fields
        // read.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        boolean isRateGreaterThan;
        boolean isStatusNotOut;
        boolean isDiscountGreaterThan;
        String rateString;
        boolean isCartCouponNotNull;
        boolean isNetUsdGreaterThan;
        boolean isPriceUsdGreaterThan;
        String couponTag;
        String reviewCountString;
        String itemName;
        String discountTextString;
        String discountLabelString;
        String priceKrwString;
        String priceWonString;
        boolean isSalesCountNotEmpty;
        List<Tag> itemTags;
        String itemSalesCount;
        String itemPriceUSDText;
        boolean isItemCouponNotNull;
        String itemNetPriceUSDText;
        int itemServiceType;
        boolean isPriceKrwGreaterThan;
        if (itemDirtyFlags != 0) {
            float itemNetPriceUSD;
            float itemPriceUSD;
            int itemReviewCount;
            float itemReviewRate;
            Coupon itemItemCoupon;
            Coupon itemCartCoupon;
            int itemDiscountPercent;
            int itemPrice;
            int itemStatus;
            // With a null item every number is 0 and every string is null. Status 0 is not 3 and
            // isUsdProduct is false, so the KRW layout still shows, while the price texts inside
            // it hide because the price is 0.
            if (item != null) {
                itemNetPriceUSDText = item.getNetPriceUSDText();
                itemNetPriceUSD = item.getNetPriceUSD();
                itemTags = item.getTags();
                itemPriceUSD = item.getPriceUSD();
                itemSalesCount = item.getSalesCount();
                itemReviewCount = item.getReviewCount();
                itemReviewRate = item.getReviewRate();
                itemStatus = item.getStatus();
                itemItemCoupon = item.getItemCoupon();
                itemCartCoupon = item.getCartCoupon();
                itemServiceType = item.getServiceType();
                itemPriceUSDText = item.getPriceUSDText();
                itemDiscountPercent = item.getDiscountPercent();
                itemName = item.getName();
                itemPrice = item.getPrice();
            }
            else {
                itemStatus = 0;
                itemReviewCount = 0;
                itemServiceType = 0;
                itemDiscountPercent = 0;
                itemPrice = 0;
                itemNetPriceUSD = 0f;
                itemPriceUSD = 0f;
                itemReviewRate = 0f;
                itemNetPriceUSDText = null;
                itemTags = null;
                itemSalesCount = null;
                itemItemCoupon = null;
                itemCartCoupon = null;
                itemPriceUSDText = null;
                itemName = null;
            }
            isNetUsdGreaterThan = itemNetPriceUSD > 0;
            isPriceUsdGreaterThan = itemPriceUSD > 0;
            // The review count is formatted through a string resource with an integer argument,
            // using the resources of the view that will show it.
            reviewCountString = reviewCountText.getResources().getString(R.string.str_product_reviews, itemReviewCount);
            isRateGreaterThan = itemReviewRate > 0;
            // The rating is shown as the raw float string, for example 4.5f gives "4.5" and 4f
            // gives "4.0", and it is visible only when above 0.
            rateString = java.lang.String.valueOf(itemReviewRate);
            // Only status 3 takes the branch that hides both price layouts; every other status
            // falls through to the currency choice.
            isStatusNotOut = itemStatus != 3;
            isItemCouponNotNull = itemItemCoupon != null;
            isCartCouponNotNull = itemCartCoupon != null;
            // The label and the text use the same format and percent, and both, along with
            // discountLayout, are visible only when the percent is above 0.
            discountLabelString = discountLabel.getResources().getString(R.string.discount_percent_format, itemDiscountPercent);
            isDiscountGreaterThan = itemDiscountPercent > 0;
            discountTextString = discountText.getResources().getString(R.string.discount_percent_format, itemDiscountPercent);
            priceKrwString = priceKrwText.getResources().getString(R.string.str_price, itemPrice);
            isPriceKrwGreaterThan = itemPrice > 0;
            priceWonString = tvPriceWon.getResources().getString(R.string.str_price_won, itemPrice);
            if (itemDirtyFlags != 0) {
                // 0x28: status is not 3, 0x14: status is 3
                if (isStatusNotOut) {
                        // For example, status 1 sets 0x28, so both the 0x20 test and the 0x8 test
                        // below pass.
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }
            // A null sales count counts as not empty, so tvSalesCount stays visible with null
            // text; only "" hides it.
            boolean isSalesCountEmpty = itemSalesCount != null ? itemSalesCount.isEmpty() : false;
            // The tag text comes only from the item coupon; the cart coupon only toggles
            // layoutCartCoupon.
            couponTag = itemItemCoupon != null ? itemItemCoupon.getCouponTagText() : null;
            isSalesCountNotEmpty = !isSalesCountEmpty;
        }
        else {
            itemServiceType = 0;
            isRateGreaterThan = false;
            isCartCouponNotNull = false;
            isStatusNotOut = false;
            isNetUsdGreaterThan = false;
            isDiscountGreaterThan = false;
            isItemCouponNotNull = false;
            isSalesCountNotEmpty = false;
            isPriceKrwGreaterThan = false;
            isPriceUsdGreaterThan = false;
            itemTags = null;
            discountTextString = null;
            rateString = null;
            itemNetPriceUSDText = null;
            reviewCountString = null;
            itemSalesCount = null;
            priceWonString = null;
            itemPriceUSDText = null;
            priceKrwString = null;
            discountLabelString = null;
            couponTag = null;
            itemName = null;
        }
        boolean isUsdProductShown;
        boolean isKrwProductShown;
        // isUsdProduct is read only when the status-not-3 bits were set in this pass.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isUsdProduct;
            if (item != null) {
                isUsdProduct = item.isUsdProduct();
            }
            else {
                isUsdProduct = false;
            }
            // For example, a USD product with status 1 gives isUsdProductShown true and
            // isKrwProductShown false, and a KRW product gives the reverse.
            isUsdProductShown = (dirtyFlags & 0x20L) != 0 && isUsdProduct;
            isKrwProductShown = (dirtyFlags & 0x8L) != 0 ? !isUsdProduct : false;
        }
        else {
            isKrwProductShown = false;
            isUsdProductShown = false;
        }
        long bindDirtyFlags = dirtyFlags & 0x3L;
        boolean isPriceUsdLayoutShown;
        if (bindDirtyFlags != 0) {
            // Status 3 forces both price layouts hidden, whatever the currency.
            if (!isStatusNotOut) {
                isKrwProductShown = false;
            }
            isPriceUsdLayoutShown = !isStatusNotOut ? false : isUsdProductShown;
        }
        else {
            isKrwProductShown = false;
            isPriceUsdLayoutShown = false;
        }
        // With a single variable there is only one mask, so every view is rewritten whenever the
        // item changes.
        if (bindDirtyFlags != 0)
        {
            BindingAdapters.bindTags(this.groupTagChip, itemTags);
            BindingAdapters.setBindVisible(this.layoutCartCoupon, isCartCouponNotNull);
            BindingAdapters.setBindVisible(this.layoutItemCoupon, isItemCouponNotNull);
            BindingAdapters.setBindVisible(this.layoutPriceKrw, isKrwProductShown);
            BindingAdapters.setBindVisible(this.layoutPriceUsd, isPriceUsdLayoutShown);
            BindingAdapters.setBindVisible(this.layoutRate, isRateGreaterThan);
            TextViewBindingAdapter.setText(this.discountText, discountTextString);
            BindingAdapters.setBindVisible(this.discountText, isDiscountGreaterThan);
            // The visibility follows the numeric net USD price, while the struck-through text
            // comes from the separate text getter.
            BindingAdapters.setBindVisible(this.netPriceUsdText, isNetUsdGreaterThan);
            app.binding.ViewExtensionsKt.setStrikethroughText(this.netPriceUsdText, itemNetPriceUSDText);
            TextViewBindingAdapter.setText(this.rateText, rateString);
            TextViewBindingAdapter.setText(this.reviewCountText, reviewCountString);
            BindingAdapters.setServiceTypeImage(this.serviceTypeImage, itemServiceType);
            TextViewBindingAdapter.setText(this.couponTagText, couponTag);
            BindingAdapters.setServiceTypeName(this.serviceTypeName, itemServiceType);
            TextViewBindingAdapter.setText(this.discountLabel, discountLabelString);
            BindingAdapters.setBindVisible(this.discountLabel, isDiscountGreaterThan);
            TextViewBindingAdapter.setText(this.priceKrwText, priceKrwString);
            // priceKrwText and tvPriceWon share the price > 0 condition but use different string
            // resources.
            BindingAdapters.setBindVisible(this.priceKrwText, isPriceKrwGreaterThan);
            BindingAdapters.setBindVisible(this.discountLayout, isDiscountGreaterThan);
            TextViewBindingAdapter.setText(this.tvPriceUsd, itemPriceUSDText);
            BindingAdapters.setBindVisible(this.tvPriceUsd, isPriceUsdGreaterThan);
            TextViewBindingAdapter.setText(this.tvPriceWon, priceWonString);
            BindingAdapters.setBindVisible(this.tvPriceWon, isPriceKrwGreaterThan);
            TextViewBindingAdapter.setText(this.tvProductName, itemName);
            TextViewBindingAdapter.setText(this.tvSalesCount, itemSalesCount);
            BindingAdapters.setBindVisible(this.tvSalesCount, isSalesCountNotEmpty);
            // The thumbnail receives the whole item, including null.
            ThumbnailViewKt.setItem(this.viewThumb, item);
        }
    }
}
