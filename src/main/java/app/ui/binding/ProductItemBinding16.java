/*
 * Typed holder for the product_item layout's views: a thumbnail image, a product-info container,
 * and text views for the name, discount, service type and low price. The static bind and inflate
 * overloads go through ViewDataBinding with R.layout.product_item and cast the result to this
 * type. The non-deprecated overloads pass a null binding component. The protected constructor only
 * assigns the six views.
 */
package app.ui.binding;

import shaker.bar.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProductItemBinding16 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgThumb;

    @NonNull
    public final AppCompatTextView layoutLowPrice;

    @NonNull
    public final ConstraintLayout layoutProductInfo;

    @NonNull
    public final AppCompatTextView tvProductDiscount;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvProductServiceType;

    /**
     * Argument order matters. The first AppCompatTextView becomes layoutLowPrice, and the next
     * three fill discount, name and service type in that order. A caller that mixes them up would
     * bind the wrong views, with no type error to catch it.
     */
    protected ProductItemBinding16(Object bindingComponent, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(bindingComponent, view, localFieldCount);
        this.imgThumb = appCompatImageView;
        this.layoutLowPrice = appCompatTextView;
        this.layoutProductInfo = constraintLayout;
        this.tvProductDiscount = appCompatTextView2;
        this.tvProductName = appCompatTextView3;
        this.tvProductServiceType = appCompatTextView4;
    }

    public static ProductItemBinding16 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static ProductItemBinding16 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static ProductItemBinding16 bind(@NonNull View view, Object bindingComponent) {
        // Expects a view tree inflated from product_item, since ViewDataBinding uses that layout
        // id to choose the binding class it builds.
        return (ProductItemBinding16) ViewDataBinding.bind(bindingComponent, view, R.layout.product_item);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding16 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // viewGroup provides layout params for the root, and attachToParent decides whether the
        // root is added to it right away.
        return (ProductItemBinding16) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_item, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ProductItemBinding16 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding16 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates without a parent, so the root view is returned detached and the caller must
        // attach it.
        return (ProductItemBinding16) ViewDataBinding.inflateInternal(layoutInflater, R.layout.product_item, (ViewGroup) null, false, bindingComponent);
    }
}
