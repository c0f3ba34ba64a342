/*
 * Exposes the two views of the item_filter_menu layout, an AppCompatTextView and a plain View, as
 * a data binding object. Each static bind or inflate overload funnels into the library call for
 * item_filter_menu and casts the result to this abstract type. The forms without a component
 * argument pass a null binding component to their deprecated counterparts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class MenuItemBinding2 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvMenuName;

    @NonNull
    public final View viewDot;

    protected MenuItemBinding2(Object bindingComponent, View view, int localFieldCount, AppCompatTextView tvMenuName, View viewDot) {
        super(bindingComponent, view, localFieldCount);
        this.tvMenuName = tvMenuName;
        this.viewDot = viewDot;
    }

    /**
     * Wraps an already inflated item_filter_menu view instead of inflating a new one.
     */
    public static MenuItemBinding2 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, (Object) null);
    }

    @NonNull
    public static MenuItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToParent, (Object) null);
    }

    @Deprecated
    public static MenuItemBinding2 bind(@NonNull View view, Object bindingComponent) {
        return (MenuItemBinding2) ViewDataBinding.bind(bindingComponent, view, R.layout.item_filter_menu);
    }

    /**
     * A non-null viewGroup supplies layout params to the inflated root even when attachToParent is
     * false. With true, the root is also added to it.
     */
    @Deprecated
    @NonNull
    public static MenuItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (MenuItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter_menu, viewGroup, attachToParent, bindingComponent);
    }

    @NonNull
    public static MenuItemBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, (Object) null);
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, Object bindingComponent) {
        return (MenuItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_filter_menu, (ViewGroup) null, false, bindingComponent);
    }
}
