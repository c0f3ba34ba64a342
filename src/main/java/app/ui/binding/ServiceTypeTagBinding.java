/*
 * Declares view handles and factory methods for custom_view_service_type_tag: an icon, a text and
 * a LinearLayout. No layout variables exist, so there are no setters. The public inflate and bind
 * overloads forward a null binding component to the deprecated bridges, which call
 * ViewDataBinding.inflateInternal or bind with the fixed layout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import shaker.bar.com.R;

public abstract class ServiceTypeTagBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView imgServiceTypeTag;
    @NonNull
    public final LinearLayout layoutThumbnailRoot;
    @NonNull
    public final TextView tvServiceTypeTag;

    /**
     * The three views differ in type, so a subclass that passes them out of order fails to compile
     * rather than binding the wrong view.
     */
    protected ServiceTypeTagBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imgServiceTypeTag
            , LinearLayout layoutThumbnailRoot
            , TextView tvServiceTypeTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgServiceTypeTag = imgServiceTypeTag;
        this.layoutThumbnailRoot = layoutThumbnailRoot;
        this.tvServiceTypeTag = tvServiceTypeTag;
    }

    // Non-deprecated inflate/bind
    @NonNull
    public static ServiceTypeTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Picks inflate(LayoutInflater, Object) with null: no parent, not attached and no binding
        // component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ServiceTypeTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ServiceTypeTagBinding bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    // Deprecated bridge inflate/bind
    @Deprecated
    @NonNull
    public static ServiceTypeTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object _bindingComponent) {
        return (ServiceTypeTagBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_service_type_tag, null, false, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ServiceTypeTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root gives the inflated view its layout parameters; the view is added to root
        // only when attachToRoot is true.
        return (ServiceTypeTagBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.custom_view_service_type_tag, root, attachToRoot, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ServiceTypeTagBinding bind(@NonNull android.view.View view, @Nullable Object _bindingComponent) {
        // The cast fails with ClassCastException if the mapper for this layout id returns another
        // binding type.
        return (ServiceTypeTagBinding)bind(_bindingComponent, view, R.layout.custom_view_service_type_tag);
    }

}
