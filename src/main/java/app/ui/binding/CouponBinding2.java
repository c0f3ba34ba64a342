/*
 * Wraps the item_coupon layout in a typed binding whose fields are a download ConstraintLayout
 * with its AppCompatImageView, a dashed-line ImageView, a count-status TextView and a nested
 * CouponInfoBinding. The inflate overloads without a component all end in
 * ViewDataBinding.inflateInternal with R.layout.item_coupon. The bind overloads attach the same
 * type to a view that was already inflated. The constructor fills all five final fields once, and
 * no member here changes them afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class CouponBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout btnCouponDownload;

    @NonNull
    public final AppCompatImageView imgCouponDownload;

    @NonNull
    public final ImageView imgDashLine;

    /**
     * Unlike the other fields, this one holds a CouponInfoBinding object rather than a view, so
     * the caller reaches that part of the layout through that object's own members.
     */
    @NonNull
    public final CouponInfoBinding layoutCoupon;

    @NonNull
    public final TextView tvCouponCountStatus;

    protected CouponBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout btnCouponDownload, AppCompatImageView imgCouponDownload,
            ImageView imgDashLine, CouponInfoBinding layoutCoupon, TextView tvCouponCountStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCouponDownload = btnCouponDownload;
        this.imgCouponDownload = imgCouponDownload;
        this.imgDashLine = imgDashLine;
        this.layoutCoupon = layoutCoupon;
        this.tvCouponCountStatus = tvCouponCountStatus;
    }

    @NonNull
    public static CouponBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static CouponBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // When attachToRoot is true, the inflated layout is added to root as a child. When it is
        // false, root is used only for the layout parameters and may be null. In both cases the
        // binding is returned, not the parent.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static CouponBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CouponBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflating without a parent means the root element's layout parameters are not resolved
        // against any container until the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_coupon, null, false, component);
    }

    public static CouponBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static CouponBinding2 bind(@NonNull View view, Object component) {
        // The cast assumes the view came from item_coupon; a view from any other layout cannot
        // yield this type.
        return (CouponBinding2) ViewDataBinding.bind(component, view, R.layout.item_coupon);
    }
}
