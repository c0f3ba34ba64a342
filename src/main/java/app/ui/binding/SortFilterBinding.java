/*
 * Holds typed references to the nine views of the item_seller_price_comparison_header layout.
 * These are three LinearLayoutCompat containers, three AppCompatImageView images and three
 * AppCompatTextView texts. The static bind and inflate overloads look up the binding for that
 * layout id through ViewDataBinding and cast it to this abstract class, passing null as the
 * binding component when the caller gives none. All fields are final and set once in the
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class SortFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat btnOrder;

    /**
     * Despite the btn prefix, btnSamePriceCheck and btnSoldOutCheck are AppCompatImageView. The
     * btn fields that act as containers are LinearLayoutCompat.
     */
    @NonNull
    public final AppCompatImageView btnSamePriceCheck;

    @NonNull
    public final LinearLayoutCompat btnSamePriceGroupFilter;

    @NonNull
    public final AppCompatImageView btnSoldOutCheck;

    @NonNull
    public final LinearLayoutCompat btnSoldOutFilter;

    @NonNull
    public final AppCompatImageView imgDownArrow;

    @NonNull
    public final AppCompatTextView tvOrder;

    @NonNull
    public final AppCompatTextView tvSamePrice;

    @NonNull
    public final AppCompatTextView tvSoldOut;

    /**
     * The LinearLayoutCompat, AppCompatImageView and AppCompatTextView types each appear in three
     * arguments, so reordering arguments of the same type compiles but binds fields to the wrong
     * views.
     */
    protected SortFilterBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat btnOrder, AppCompatImageView btnSamePriceCheck, LinearLayoutCompat btnSamePriceGroupFilter,
                                AppCompatImageView btnSoldOutCheck, LinearLayoutCompat btnSoldOutFilter, AppCompatImageView imgDownArrow, AppCompatTextView tvOrder, AppCompatTextView tvSamePrice, AppCompatTextView tvSoldOut) {
        super(bindingComponent, view, localFieldCount);
        this.btnOrder = btnOrder;
        this.btnSamePriceCheck = btnSamePriceCheck;
        this.btnSamePriceGroupFilter = btnSamePriceGroupFilter;
        this.btnSoldOutCheck = btnSoldOutCheck;
        this.btnSoldOutFilter = btnSoldOutFilter;
        this.imgDownArrow = imgDownArrow;
        this.tvOrder = tvOrder;
        this.tvSamePrice = tvSamePrice;
        this.tvSoldOut = tvSoldOut;
    }

    /**
     * Binds an existing header view rather than inflating one.
     */
    public static SortFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static SortFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static SortFilterBinding bind(@NonNull View view, Object bindingComponent) {
        return (SortFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_seller_price_comparison_header);
    }

    /**
     * A non-null viewGroup provides layout params for the root, and attachToParent set to true
     * also adds the root to it.
     */
    @Deprecated
    @NonNull
    public static SortFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (SortFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller_price_comparison_header, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static SortFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Inflates with no parent, so the root comes back detached and without parent layout params.
     */
    @Deprecated
    @NonNull
    public static SortFilterBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (SortFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller_price_comparison_header, (ViewGroup) null, false, bindingComponent);
    }
}
