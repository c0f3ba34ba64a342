/*
 * Gives typed access to the views of the dialog_bottom_sheet_coupon layout through the Android
 * data binding library. Every static bind or inflate overload ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with that layout id. Each casts the result to this abstract
 * class, so callers always get back an instance of a concrete subclass. The four view references
 * are set once in the constructor and stay fixed for the life of the binding.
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

public abstract class CouponBinding4 extends ViewDataBinding {
    @NonNull
    public final View btnDrag;

    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final RecyclerView rvProductCoupon;

    @NonNull
    public final TextView tvCouponTitleLabel;

    /**
     * Called only by subclasses. The root view and localFieldCount go to ViewDataBinding, and each
     * child view is stored in its final field.
     */
    protected CouponBinding4(Object bindingComponent, View view, int localFieldCount, View btnDrag, ConstraintLayout progress, RecyclerView rvProductCoupon, TextView tvCouponTitleLabel) {
        super(bindingComponent, view, localFieldCount);
        this.btnDrag = btnDrag;
        this.progress = progress;
        this.rvProductCoupon = rvProductCoupon;
        this.tvCouponTitleLabel = tvCouponTitleLabel;
    }

    public static CouponBinding4 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static CouponBinding4 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    /**
     * The cast assumes the view was inflated from dialog_bottom_sheet_coupon; a binding of any
     * other class makes it throw ClassCastException.
     */
    @Deprecated
    public static CouponBinding4 bind(@NonNull View view, Object bindingComponent) {
        return (CouponBinding4) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_bottom_sheet_coupon);
    }

    @Deprecated
    @NonNull
    public static CouponBinding4 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (CouponBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_bottom_sheet_coupon, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static CouponBinding4 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static CouponBinding4 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (CouponBinding4) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_bottom_sheet_coupon, (ViewGroup) null, false, bindingComponent);
    }
}
