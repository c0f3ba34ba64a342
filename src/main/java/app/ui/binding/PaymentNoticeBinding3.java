/*
 * Exposes a container ConstraintLayout, a LinearLayout and two TextViews from the
 * item_order_no_button layout as final fields. The static factories either wrap an existing view
 * or inflate the layout. Each path ends in a ViewDataBinding call with the item_order_no_button
 * id, followed by a cast to this type. Each overload without a component argument passes null to
 * its deprecated counterpart.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PaymentNoticeBinding3 extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LinearLayout layoutPaymentNotice;

    @NonNull
    public final TextView tvNoticeLabel;

    @NonNull
    public final TextView tvNoticeMessage;

    /**
     * Builds the base class with localFieldCount first, then stores the four view arguments as
     * given, in the order the parameters list them.
     */
    protected PaymentNoticeBinding3(Object bindingComponent, View view, int localFieldCount, ConstraintLayout container, LinearLayout layoutPaymentNotice, TextView tvNoticeLabel, TextView tvNoticeMessage) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.layoutPaymentNotice = layoutPaymentNotice;
        this.tvNoticeLabel = tvNoticeLabel;
        this.tvNoticeMessage = tvNoticeMessage;
    }

    /**
     * Binds a view tree that was already inflated from item_order_no_button, using a null binding
     * component.
     */
    public static PaymentNoticeBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static PaymentNoticeBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static PaymentNoticeBinding3 bind(@NonNull View view, Object bindingComponent) {
        return (PaymentNoticeBinding3) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_no_button);
    }

    @Deprecated
    @NonNull
    public static PaymentNoticeBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Every inflate path that has a parent reaches this call, so this is where the layout id
        // for that kind of inflation is set.
        return (PaymentNoticeBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_no_button, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PaymentNoticeBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static PaymentNoticeBinding3 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // Uses a null parent and attachToParent false, so the root keeps default layout parameters
        // until it is placed in a container.
        return (PaymentNoticeBinding3) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_no_button, null, false, bindingComponent);
    }
}
