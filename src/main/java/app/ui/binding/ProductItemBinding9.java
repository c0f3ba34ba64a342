/*
 * Holds typed references to the eight views of the item_recently_product_grid layout. These are
 * two AppCompatImageViews, two ConstraintLayouts, two AppCompatTextViews for a name and a score, a
 * CardView thumbnail frame and a plain View background. Every inflate path ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind path ends in
 * ViewDataBinding.bind with the same id. The fields are final, so after construction the binding
 * always points at the same view instances.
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

public abstract class ProductItemBinding9 extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgThumbnail;

    @NonNull
    public final AppCompatImageView imgVivino;

    @NonNull
    public final ConstraintLayout layoutProductInfo;

    @NonNull
    public final ConstraintLayout layoutVivino;

    @NonNull
    public final AppCompatTextView tvProductName;

    @NonNull
    public final AppCompatTextView tvVivinoScore;

    /**
     * A CardView, which is a separate object from the imgThumbnail image view.
     */
    @NonNull
    public final CardView viewThumb;

    /**
     * Typed only as View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewThumbBackground;

    /**
     * Eight view arguments are copied into the fields in declaration order. A subclass must supply
     * them in exactly this sequence, since the two ConstraintLayouts and the two text views share
     * types and a swap would still compile.
     */
    protected ProductItemBinding9(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView imgThumbnail, AppCompatImageView imgVivino,
            ConstraintLayout layoutProductInfo, ConstraintLayout layoutVivino,
            AppCompatTextView tvProductName, AppCompatTextView tvVivinoScore, CardView viewThumb,
            View viewThumbBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumbnail = imgThumbnail;
        this.imgVivino = imgVivino;
        this.layoutProductInfo = layoutProductInfo;
        this.layoutVivino = layoutVivino;
        this.tvProductName = tvProductName;
        this.tvVivinoScore = tvVivinoScore;
        this.viewThumb = viewThumb;
        this.viewThumbBackground = viewThumbBackground;
    }

    @NonNull
    public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The null passed here is the component argument; root and attachToRoot reach
        // inflateInternal as given.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recently_product_grid, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ProductItemBinding9 inflate(@NonNull LayoutInflater inflater, Object component) {
        // Always inflates with a null parent and attachToRoot false, so the returned view is not
        // yet part of any hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_recently_product_grid, null, false, component);
    }

    public static ProductItemBinding9 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ProductItemBinding9 bind(@NonNull View view, Object component) {
        return (ProductItemBinding9) ViewDataBinding.bind(component, view, R.layout.item_recently_product_grid);
    }
}
