/*
 * Binding type for the fragment_location_dummy layout that exposes no child views, only the root
 * held by the base class. Its static factories inflate that layout or map an existing view. Each
 * one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_location_dummy and casts the result to PlaceholderBinding2.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class PlaceholderBinding2 extends androidx.databinding.ViewDataBinding {

    protected PlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // There are no view fields to store, so construction is entirely the base class's work.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @androidx.annotation.NonNull
    public static PlaceholderBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload with a null component, giving an
        // unattached root.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PlaceholderBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root and attachToRoot behave as in LayoutInflater.inflate: attaching happens only when
        // root is non-null and attachToRoot is true.
        return (PlaceholderBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_dummy, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static PlaceholderBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static PlaceholderBinding2 inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and no attachment. The caller is responsible for placing the returned root.
        return (PlaceholderBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_location_dummy, null, false, component);
    }
    public static PlaceholderBinding2 bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. view should be an inflated fragment_location_dummy
        // root.
        return bind(view, null);
    }
    @Deprecated
    public static PlaceholderBinding2 bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the existing view by layout id rather than inflating.
        return (PlaceholderBinding2)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.fragment_location_dummy);
    }
}
