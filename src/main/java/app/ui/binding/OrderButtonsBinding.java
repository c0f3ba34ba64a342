/*
 * Typed holder for the views of the order_buttons layout: a LinearLayoutCompat order button and
 * two text views. Callers get it through the static bind or inflate methods, which rely on
 * ViewDataBinding to create the concrete binding for R.layout.order_buttons and cast the result.
 * The constructor only stores the views it is handed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class OrderButtonsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat btnOrder;

    @NonNull
    public final AppCompatTextView btnProductEdit;

    @NonNull
    public final AppCompatTextView tvOrder;

    /**
     * localFieldCount goes to the base class to size its observer slots. The three views are
     * stored as given, in argument order, so swapping the two text views would bind them to the
     * wrong fields without any type error.
     */
    protected OrderButtonsBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(bindingComponent, view, localFieldCount);
        this.btnOrder = linearLayoutCompat;
        this.btnProductEdit = appCompatTextView;
        this.tvOrder = appCompatTextView2;
    }

    public static OrderButtonsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static OrderButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static OrderButtonsBinding bind(@NonNull View view, Object bindingComponent) {
        // The cast holds only when the view tree was inflated from order_buttons.
        return (OrderButtonsBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.order_buttons);
    }

    @Deprecated
    @NonNull
    public static OrderButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // viewGroup supplies the layout params for the inflated root, and attachToParent decides
        // whether the root is also added to it.
        return (OrderButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_buttons, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static OrderButtonsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static OrderButtonsBinding inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        // No parent is given, so the root returns detached and its layout params are not resolved
        // against a container.
        return (OrderButtonsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.order_buttons, (ViewGroup) null, false, bindingComponent);
    }
}
