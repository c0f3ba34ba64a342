/*
 * Declares typed view handles and factory methods for the activity_my_coupon layout; a concrete
 * subclass supplies the views through the constructor and implements setViewModel. The public
 * inflate and bind overloads all pass a null binding component to the deprecated bridge methods.
 * Those call ViewDataBinding.inflateInternal or bind with the fixed layout id and cast the result.
 * The viewModel field holds the layout variable; getViewModel only reads it, so it returns null
 * until the field is assigned.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import shaker.bar.com.presentation.view.coupon.my.MyCouponActivityViewModel;
import shaker.bar.com.R;

public abstract class CouponBinding3 extends androidx.databinding.ViewDataBinding {

    // variables
    protected MyCouponActivityViewModel viewModel;
    @NonNull
    public final ImageView btnCouponClear;
    @NonNull
    public final TextView btnCouponRegistration;
    @NonNull
    public final View divider;
    @NonNull
    public final EditText edtCoupon;
    @NonNull
    public final ConstraintLayout layoutCouponRegistration;
    @NonNull
    public final ConstraintLayout layoutInputCoupon;
    /**
     * This is the binding of the included toolbar layout, not a single view; reach its views
     * through this object.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final TextView tvCouponRegistrationLabel;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpCoupon;

    /**
     * Parameters bind by position only, and some share a type (two ConstraintLayouts, two
     * TextViews). A subclass that passes two of the same type in the wrong order still compiles
     * but wires the wrong views.
     */
    protected CouponBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnCouponClear
            , TextView btnCouponRegistration
            , View divider
            , EditText edtCoupon
            , ConstraintLayout layoutCouponRegistration
            , ConstraintLayout layoutInputCoupon
            , ToolbarBinding layoutToolbar
            , com.google.android.material.tabs.TabLayout tabLayout
            , TextView tvCouponRegistrationLabel
            , androidx.viewpager2.widget.ViewPager2 vpCoupon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCouponClear = btnCouponClear;
        this.btnCouponRegistration = btnCouponRegistration;
        this.divider = divider;
        this.edtCoupon = edtCoupon;
        this.layoutCouponRegistration = layoutCouponRegistration;
        this.layoutInputCoupon = layoutInputCoupon;
        this.layoutToolbar = layoutToolbar;
        this.tabLayout = tabLayout;
        this.tvCouponRegistrationLabel = tvCouponRegistrationLabel;
        this.vpCoupon = vpCoupon;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static CouponBinding3 inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // With one argument Java picks inflate(LayoutInflater, Object), so this inflates with a
        // null parent, no attachment and a null binding component.
        return inflate(inflater, null);
    }

    @NonNull
    public static CouponBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static CouponBinding3 bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static CouponBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (CouponBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CouponBinding3 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When root is non-null it supplies the layout parameters; the view is added to it only if
        // attachToRoot is true.
        return (CouponBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static CouponBinding3 bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // Looks up the binding for an already inflated view; the cast throws ClassCastException
        // unless the library's mapper produces a CouponBinding3 for this layout id.
        return (CouponBinding3)bind(_bindingComponent, view, R.layout.activity_my_coupon);
    }

    // VM accessors
    public MyCouponActivityViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable MyCouponActivityViewModel viewModel);
}
