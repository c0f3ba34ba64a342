/*
 * Holds fourteen final view references from the item_seller_product_header layout:
 * LinearLayoutCompat and ConstraintLayout containers, the AppCompatImageViews inside them, their
 * text views, and a TextView for a product count. The static bind and inflate methods go through
 * the deprecated overloads to ViewDataBinding with that layout id and cast the result. When no
 * component is given they pass null. The class keeps no state besides these fields, so any check
 * state or count text is set on the views by code outside it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class ProductFilterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView btnBundleCheck;

    @NonNull
    public final LinearLayoutCompat btnBundleFilter;

    @NonNull
    public final ConstraintLayout btnFilter;

    @NonNull
    public final LinearLayoutCompat btnOrder;

    @NonNull
    public final AppCompatImageView btnSoldOutCheck;

    @NonNull
    public final LinearLayoutCompat btnSoldOutFilter;

    @NonNull
    public final AppCompatImageView imgDownArrow;

    @NonNull
    public final AppCompatImageView imgFilter;

    @NonNull
    public final AppCompatTextView tvBundle;

    @NonNull
    public final AppCompatTextView tvFilter;

    @NonNull
    public final AppCompatTextView tvFilterCount;

    @NonNull
    public final AppCompatTextView tvOrder;

    /**
     * This is the one plain TextView field; the other text fields are AppCompatTextView, which
     * matters when casting or when assigning views from another binding.
     */
    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final AppCompatTextView tvSoldOut;

    /**
     * There are fourteen view arguments, and several share a type: three LinearLayoutCompat, four
     * AppCompatImageView and five AppCompatTextView. A misordered call can therefore compile, so
     * keep the order the same as the field declarations.
     */
    protected ProductFilterBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView btnBundleCheck, LinearLayoutCompat btnBundleFilter, ConstraintLayout btnFilter,
            LinearLayoutCompat btnOrder, AppCompatImageView btnSoldOutCheck, LinearLayoutCompat btnSoldOutFilter, AppCompatImageView imgDownArrow,
            AppCompatImageView imgFilter, AppCompatTextView tvBundle, AppCompatTextView tvFilter, AppCompatTextView tvFilterCount, AppCompatTextView tvOrder,
            TextView tvProductCount, AppCompatTextView tvSoldOut) {
        // The base constructor must run first, and localFieldCount sets how many observable
        // variables it tracks.
        super(bindingComponent, view, localFieldCount);
        this.btnBundleCheck = btnBundleCheck;
        this.btnBundleFilter = btnBundleFilter;
        this.btnFilter = btnFilter;
        this.btnOrder = btnOrder;
        this.btnSoldOutCheck = btnSoldOutCheck;
        this.btnSoldOutFilter = btnSoldOutFilter;
        this.imgDownArrow = imgDownArrow;
        this.imgFilter = imgFilter;
        this.tvBundle = tvBundle;
        this.tvFilter = tvFilter;
        this.tvFilterCount = tvFilterCount;
        this.tvOrder = tvOrder;
        this.tvProductCount = tvProductCount;
        this.tvSoldOut = tvSoldOut;
    }

    /**
     * Takes a view already inflated from item_seller_product_header and forwards it with a null
     * component.
     */
    public static ProductFilterBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static ProductFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static ProductFilterBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast assumes the layout id maps to this binding type, so keep the id and the class
        // name in step.
        return (ProductFilterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_seller_product_header);
    }

    @Deprecated
    @NonNull
    public static ProductFilterBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Every inflate path with a parent ends here, using the same layout id as bind.
        return (ProductFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller_product_header, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static ProductFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Shorthand for inflating with no parent, which the two-argument overload below does.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static ProductFilterBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent and attachToParent false leave the header root detached, with unresolved
        // layout_* attributes.
        return (ProductFilterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_seller_product_header, null, false, bindingComponent);
    }
}
