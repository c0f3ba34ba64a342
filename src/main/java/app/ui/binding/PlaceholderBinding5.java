/*
 * Wraps the dialog_progress layout in a data binding object that exposes no child views, only the
 * root held by ViewDataBinding. The static bind and inflate overloads pass the dialog_progress
 * layout id to the library and cast the result to this abstract type. Where the caller gives no
 * binding component, null is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class PlaceholderBinding5 extends ViewDataBinding {
    /**
     * Forwards only the root and localFieldCount. With no child fields, callers reach the layout's
     * views through getRoot() alone.
     */
    protected PlaceholderBinding5(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public static PlaceholderBinding5 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static PlaceholderBinding5 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static PlaceholderBinding5 bind(@NonNull View view, Object bindingComponent) {
        return (PlaceholderBinding5) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_progress);
    }

    /**
     * When viewGroup is non-null it lends its layout params to the root; attachToParent then
     * decides whether the root is also added to it.
     */
    @Deprecated
    @NonNull
    public static PlaceholderBinding5 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (PlaceholderBinding5) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_progress, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static PlaceholderBinding5 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding5 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (PlaceholderBinding5) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_progress, (ViewGroup) null, false, bindingComponent);
    }
}
