/*
 * Base binding type for the item_product_linear_delete layout. It exposes eighteen child views of
 * a product row (thumbnail, name, prices, rating, sales count, tag chips, coupon and notice areas,
 * delete and payment buttons) plus one bound Item. Static inflate and bind helpers get an instance
 * for that layout through the data binding library. Each overload without a component forwards to
 * the one that takes it, passing null. The Item is written through the abstract setItem, which a
 * subclass implements, and read back with getItem.
 */
package app.ui.binding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

import shaker.bar.com.domain.model.product.Item;
import shaker.bar.com.presentation.feature.thumbnail.ThumbnailView;
import shaker.bar.com.R;

public abstract class ProductItemBinding5 extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnDelete;

    @NonNull
    public final TextView btnPayment;

    @NonNull
    public final ChipGroup groupTagChip;

    @NonNull
    public final AppCompatImageView imgNotice;

    @NonNull
    public final LinearLayout layoutCartCoupon;

    @NonNull
    public final LinearLayout layoutItemCoupon;

    @NonNull
    public final ConstraintLayout layoutNotice;

    @NonNull
    public final LinearLayoutCompat layoutPriceKrw;

    @NonNull
    public final LinearLayoutCompat layoutPriceUsd;

    @NonNull
    public final ConstraintLayout layoutProductInfo;

    @NonNull
    public final LinearLayoutCompat layoutProductServiceType;

    @NonNull
    public final LinearLayoutCompat layoutRate;

    @NonNull
    public final AppCompatTextView tvPriceUsd;

    @NonNull
    public final AppCompatTextView tvPriceWon;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvRate;

    @NonNull
    public final TextView tvSalesCount;

    @NonNull
    public final ThumbnailView viewThumb;

    /**
     * Holds the bound product. It starts as null and this class never writes it, so the value
     * getItem returns depends on the subclass's setItem.
     */
    protected Item item;

    /**
     * Every view argument is stored unchanged in the matching final field. The NonNull annotations
     * rely on the inflated layout containing each of these views.
     */
    protected ProductItemBinding5(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatImageView btnDelete, TextView btnPayment,
            ChipGroup groupTagChip, AppCompatImageView imgNotice, LinearLayout layoutCartCoupon,
            LinearLayout layoutItemCoupon, ConstraintLayout layoutNotice,
            LinearLayoutCompat layoutPriceKrw, LinearLayoutCompat layoutPriceUsd,
            ConstraintLayout layoutProductInfo, LinearLayoutCompat layoutProductServiceType,
            LinearLayoutCompat layoutRate, AppCompatTextView tvPriceUsd, AppCompatTextView tvPriceWon,
            AppCompatTextView tvProductName, AppCompatTextView tvRate, TextView tvSalesCount,
            ThumbnailView viewThumb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.btnPayment = btnPayment;
        this.groupTagChip = groupTagChip;
        this.imgNotice = imgNotice;
        this.layoutCartCoupon = layoutCartCoupon;
        this.layoutItemCoupon = layoutItemCoupon;
        this.layoutNotice = layoutNotice;
        this.layoutPriceKrw = layoutPriceKrw;
        this.layoutPriceUsd = layoutPriceUsd;
        this.layoutProductInfo = layoutProductInfo;
        this.layoutProductServiceType = layoutProductServiceType;
        this.layoutRate = layoutRate;
        this.tvPriceUsd = tvPriceUsd;
        this.tvPriceWon = tvPriceWon;
        this.tvProductName = tvProductName;
        this.tvRate = tvRate;
        this.tvSalesCount = tvSalesCount;
        this.viewThumb = viewThumb;
    }

    public abstract void setItem(Item item);

    public Item getItem() {
        return this.item;
    }

    /**
     * Inflates item_product_linear_delete under root. With attachToRoot false, root only supplies
     * layout parameters and the caller adds the view later.
     */
    @NonNull
    public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_linear_delete, root, attachToRoot, component);
    }

    /**
     * Use this on a view already inflated from item_product_linear_delete, for example a row view
     * handed back for reuse. The library result is cast to this type.
     */
    public static ProductItemBinding5 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProductItemBinding5 bind(@NonNull View view, Object component) {
        return (ProductItemBinding5) ViewDataBinding.bind(component, view, R.layout.item_product_linear_delete);
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout parameters apply until the
     * root is added to a container.
     */
    @NonNull
    public static ProductItemBinding5 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding5 inflate(
            @NonNull LayoutInflater inflater,
            Object dataBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_linear_delete, null, false, dataBindingComponent);
    }
}
