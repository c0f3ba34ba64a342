/*
 * Abstract binding type for a layout with no bound views or variables. Every static factory ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same layout id, and casts
 * the result to this type; the shorter overloads pass a null component down to the deprecated
 * ones.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

/**
 * Declares no fields of its own, so subclasses only carry the binding component, root view and
 * local field count through to ViewDataBinding.
 */
public abstract class PlaceholderBinding extends androidx.databinding.ViewDataBinding {

    protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlaceholderBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Routes through the deprecated two-argument overload with a null component, the same path
        // the one-argument inflate takes.
        return bind(view, null);
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PlaceholderBinding bind(@NonNull View view, Object component) {
        // Looks up the binding for this view and the fixed layout id through the given component.
        return (PlaceholderBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_transparent_coupon);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (PlaceholderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent_coupon, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a hierarchy.
        return (PlaceholderBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_transparent_coupon, null, false, component);
    }


    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
