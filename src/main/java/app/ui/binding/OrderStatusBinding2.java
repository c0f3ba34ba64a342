/*
 * Holds typed references into the item_order_in_payment layout for the Android data binding
 * library. These are the btnAction TextView, a status ConstraintLayout, five status TextViews and
 * a nested ProductOrderDetailBinding. Static bind and inflate overloads resolve the binding for
 * that layout id through ViewDataBinding and cast it to this abstract type. All eight fields are
 * final and assigned once in the constructor.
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
import shaker.bar.com.R;

public abstract class OrderStatusBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView btnAction;

    /**
     * Typed as ProductOrderDetailBinding rather than as a View, so the views inside this part of
     * the layout are reached through that object instead of through fields here.
     */
    @NonNull
    public final ProductOrderDetailBinding layoutOrderProduct;

    @NonNull
    public final ConstraintLayout layoutStatus;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvStatusDate;

    @NonNull
    public final TextView tvStatusDateSuffix;

    @NonNull
    public final TextView tvStatusTelvatroPickupNotice;

    @NonNull
    public final TextView tvStatusMessage;

    /**
     * Six arguments share the TextView type, so passing them in a different order still compiles
     * but ties fields to the wrong views.
     */
    protected OrderStatusBinding2(Object bindingComponent, View view, int localFieldCount, TextView btnAction, ProductOrderDetailBinding layoutOrderProduct,
                                  ConstraintLayout layoutStatus, TextView tvStatus, TextView tvStatusDate, TextView tvStatusDateSuffix,
                                  TextView tvStatusTelvatroPickupNotice, TextView tvStatusMessage) {
        super(bindingComponent, view, localFieldCount);
        this.btnAction = btnAction;
        this.layoutOrderProduct = layoutOrderProduct;
        this.layoutStatus = layoutStatus;
        this.tvStatus = tvStatus;
        this.tvStatusDate = tvStatusDate;
        this.tvStatusDateSuffix = tvStatusDateSuffix;
        this.tvStatusTelvatroPickupNotice = tvStatusTelvatroPickupNotice;
        this.tvStatusMessage = tvStatusMessage;
    }

    public static OrderStatusBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static OrderStatusBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static OrderStatusBinding2 bind(@NonNull View view, Object bindingComponent) {
        return (OrderStatusBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_order_in_payment);
    }

    @Deprecated
    @NonNull
    public static OrderStatusBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (OrderStatusBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_in_payment, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static OrderStatusBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    /**
     * Inflates without a parent, so the root is left detached and receives no parent layout
     * params.
     */
    @Deprecated
    @NonNull
    public static OrderStatusBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (OrderStatusBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_in_payment, (ViewGroup) null, false, bindingComponent);
    }
}
