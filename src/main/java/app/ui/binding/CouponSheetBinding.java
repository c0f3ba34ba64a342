/*
 * Holds typed references to the views of the dialog_bottom_sheet_coupon_list layout, which has two
 * sections, each with a ConstraintLayout, a label TextView and a RecyclerView, plus a title, a
 * divider and a drag view. The class is abstract and its constructor is protected, so callers get
 * an instance through the static bind and inflate methods. Those methods pass the layout id to
 * ViewDataBinding and cast the result. The overloads without a component argument pass null to the
 * deprecated overloads, which make the library call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import shaker.bar.com.R;

/**
 * Extends ViewDataBinding, so getRoot, setLifecycleOwner and executePendingBindings come from the
 * base class; this type adds only the view fields.
 */
public abstract class CouponSheetBinding extends ViewDataBinding {
    @NonNull
    public final View btnDrag;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout layoutCartCoupon;

    @NonNull
    public final ConstraintLayout layoutProductCoupon;

    /**
     * Shows nothing until an adapter and a layout manager are attached to it; this class sets
     * neither.
     */
    @NonNull
    public final RecyclerView rvCartCoupon;

    @NonNull
    public final RecyclerView rvProductCoupon;

    @NonNull
    public final TextView tvCartCouponLabel;

    @NonNull
    public final TextView tvCouponTitleLabel;

    @NonNull
    public final TextView tvProductCouponLabel;

    protected CouponSheetBinding(Object bindingComponent, View view, int localFieldCount, View btnDrag, View divider, ConstraintLayout layoutCartCoupon, ConstraintLayout layoutProductCoupon, RecyclerView rvCartCoupon,
            RecyclerView rvProductCoupon, TextView tvCartCouponLabel, TextView tvCouponTitleLabel, TextView tvProductCouponLabel) {
        // The base class must be built before the view fields are assigned, and localFieldCount
        // tells it how many observable variables to track.
        super(bindingComponent, view, localFieldCount);
        this.btnDrag = btnDrag;
        this.divider = divider;
        this.layoutCartCoupon = layoutCartCoupon;
        this.layoutProductCoupon = layoutProductCoupon;
        this.rvCartCoupon = rvCartCoupon;
        this.rvProductCoupon = rvProductCoupon;
        this.tvCartCouponLabel = tvCartCouponLabel;
        this.tvCouponTitleLabel = tvCouponTitleLabel;
        this.tvProductCouponLabel = tvProductCouponLabel;
    }

    /**
     * Takes a view that was already inflated from dialog_bottom_sheet_coupon_list and hands it on
     * with a null binding component.
     */
    public static CouponSheetBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static CouponSheetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static CouponSheetBinding bind(@NonNull View view, Object bindingComponent) {
        // The result is cast to this type, so the layout id here and the class must be kept in
        // step when either is renamed.
        return (CouponSheetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_bottom_sheet_coupon_list);
    }

    @Deprecated
    @NonNull
    public static CouponSheetBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Uses the same layout id as bind, so inflating and binding work on the same view tree.
        return (CouponSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_bottom_sheet_coupon_list, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static CouponSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static CouponSheetBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Sets parent to null and attachToParent to false, which matches the single-argument
        // inflate.
        return (CouponSheetBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_bottom_sheet_coupon_list, null, false, bindingComponent);
    }
}
