/*
 * Holds typed references to the call, close and contact buttons, a divider, a content container
 * and two text labels from the dialog_call layout. Static factories either inflate that layout or
 * bind an existing view to it. All of them finish in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_call and a cast to ShopInfoBinding. The protected
 * constructor only records the seven references a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class ShopInfoBinding extends androidx.databinding.ViewDataBinding {

    /**
     * btnCall, btnClose and btnContact are TextViews, so click handling comes from listeners set
     * on them.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView btnCall;
    @androidx.annotation.NonNull
    public final android.widget.TextView btnClose;
    @androidx.annotation.NonNull
    public final android.widget.TextView btnContact;
    /**
     * A plain View, so it offers only generic View methods such as visibility changes.
     */
    @androidx.annotation.NonNull
    public final android.view.View dividerVertical;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutContent;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvDescription;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvOperatingTime;
    /**
     * Five of the seven parameters are TextView, so a subclass passing them out of order would
     * compile yet mix up the buttons and labels.
     */
    protected ShopInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView btnCall, android.widget.TextView btnClose, android.widget.TextView btnContact
        , android.view.View dividerVertical, android.widget.LinearLayout layoutContent
        , android.widget.TextView tvDescription, android.widget.TextView tvOperatingTime
    ) {
        // The base class receives the component, root and observed-field count before the final
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCall = btnCall;
        this.btnClose = btnClose;
        this.btnContact = btnContact;
        this.dividerVertical = dividerVertical;
        this.layoutContent = layoutContent;
        this.tvDescription = tvDescription;
        this.tvOperatingTime = tvOperatingTime;
    }

    @androidx.annotation.NonNull
    public static ShopInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Resolves to the (LayoutInflater, Object) overload with a null component, so the view is
        // created unattached.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ShopInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With a non-null root and attachToRoot true, the view joins root. With false, root only
        // supplies layout params. With a null root, neither applies.
        return (ShopInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_call, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static ShopInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static ShopInfoBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent is used, so any layout params come only from the layout's own root attributes.
        return (ShopInfoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_call, null, false, component);
    }
    public static ShopInfoBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // view should be the root of an inflated dialog_call layout.
        return bind(view, null);
    }
    @Deprecated
    public static ShopInfoBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the existing view tree by id instead of inflating, then casts.
        return (ShopInfoBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.dialog_call);
    }
}
