/*
 * Gives typed access to the views of the dialog_bottom_sheet_coupon_filter layout, here a single
 * ChipGroup. The static bind and inflate methods either attach to an already inflated view or
 * inflate the layout. Every overload ends in a ViewDataBinding call with that layout ID, and the
 * short forms pass a null component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import shaker.bar.com.R;

public abstract class CouponBinding5 extends ViewDataBinding {

    @NonNull
    public final ChipGroup cgCoupon;

    protected CouponBinding5(Object _bindingComponent, View _root, int _localFieldCount,
            ChipGroup cgCoupon) {
        // The three leading arguments go to ViewDataBinding unchanged; only the chip group is kept
        // here, and as a final field it cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.cgCoupon = cgCoupon;
    }

    public static CouponBinding5 bind(@NonNull View view) {
        // The default component is fetched but its value is discarded, so the null passed below is
        // what reaches the library.
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static CouponBinding5 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static CouponBinding5 bind(@NonNull View view, Object component) {
        // The cast holds only when the binding the library returns for this view and layout ID is
        // a CouponBinding5.
        return (CouponBinding5)ViewDataBinding.bind(component, view, R.layout.dialog_bottom_sheet_coupon_filter);
    }

    @Deprecated
    @NonNull
    public static CouponBinding5 inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (CouponBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_coupon_filter, root, attachToRoot, component);
    }

    @NonNull
    public static CouponBinding5 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static CouponBinding5 inflate(@NonNull LayoutInflater inflater,
            Object component) {
        return (CouponBinding5)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_coupon_filter, null, false, component);
    }
}
