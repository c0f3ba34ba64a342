/*
 * Gives typed access to the five views of the item_recently_product layout: a thumbnail image
 * inside a card with a background view, a product-info container and a name text. Instances are
 * built either by inflating that layout or by binding a view already inflated from it. The
 * overloads without a binding component pass null on to the deprecated overloads, which hand the
 * layout id to ViewDataBinding and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ProductItemBinding8 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgThumbnail;

    @NonNull
    public final ConstraintLayout layoutProductInfo;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final CardView viewThumb;

    @NonNull
    public final View viewThumbBackground;

    /**
     * A concrete subclass calls this with views it has already looked up. The base constructor
     * first stores the root and the number of observed local fields.
     */
    protected ProductItemBinding8(Object bindingComponent, View view, int localFieldCount, AppCompatImageView imgThumbnail, ConstraintLayout layoutProductInfo, AppCompatTextView tvProductName, CardView viewThumb, View viewThumbBackground) {
        super(bindingComponent, view, localFieldCount);
        this.imgThumbnail = imgThumbnail;
        this.layoutProductInfo = layoutProductInfo;
        this.tvProductName = tvProductName;
        this.viewThumb = viewThumb;
        this.viewThumbBackground = viewThumbBackground;
    }

    /**
     * The view must come from item_recently_product, because the two-argument bind passes that
     * layout id on to choose the binding.
     */
    public static ProductItemBinding8 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductItemBinding8 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @NonNull
    public static ProductItemBinding8 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ProductItemBinding8 bind(@NonNull View view, Object bindingComponent) {
        return (ProductItemBinding8) ViewDataBinding.bind(bindingComponent, view, R.layout.item_recently_product);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding8 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // viewGroup supplies the layout params for the inflated root even when attachToParent is
        // false.
        return (ProductItemBinding8) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recently_product, viewGroup, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ProductItemBinding8 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and no attach, the root is inflated on its own and gets layout params
        // only when it is added to a parent later.
        return (ProductItemBinding8) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_recently_product, null, false, bindingComponent);
    }
}
