/*
 * Declares view handles and factory methods for a layout with an arrow image and a name text,
 * inflated from item_cu_discount_group. There are no layout variables, so the class has no
 * setters. The public inflate and bind overloads pass a null binding component to the deprecated
 * bridges, which call ViewDataBinding.inflateInternal or bind with that fixed layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import shaker.bar.com.R;

public abstract class MenuItemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatImageView imgRightArrow;
    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Both views are stored as given and must be passed in this order; their types differ, so a
     * swapped pair fails to compile.
     */
    protected MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imgRightArrow
            , AppCompatTextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgRightArrow = imgRightArrow;
        this.tvName = tvName;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to inflate(LayoutInflater, Object): no parent, not attached and a null binding
        // component.
        return inflate(inflater, null);
    }

    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (MenuItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_cu_discount_group, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root lends layout parameters; the view is added to it only when attachToRoot
        // is true.
        return (MenuItemBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_cu_discount_group, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MenuItemBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast throws ClassCastException unless the mapper for item_cu_discount_group produces
        // a MenuItemBinding.
        return (MenuItemBinding)bind(_bindingComponent, view, R.layout.item_cu_discount_group);
    }

}
