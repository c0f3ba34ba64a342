/*
 * Abstract binding for the seller_info layout, holding final references to nineteen views. These
 * include five seller TextViews, four image views and a location ImageView, a map FrameLayout
 * inside another FrameLayout, two ConstraintLayouts, a LinearLayout cover, a progress bar, a
 * divider, a ServiceTypeTagView and the included toolbar binding. It declares no variables, unlike
 * the banner and partner bindings, so it has no getters or setters beyond these fields. Instances
 * come from the static inflate methods for R.layout.seller_info or from bind on an existing view.
 * The overloads without a component forward a null component to the deprecated forms.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;
import shaker.bar.com.presentation.support.view.ServiceTypeTagView;

public abstract class SellerInfoBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView btnLocation;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imgClock;
    @NonNull
    public final ImageView imgLocationIcon;
    @NonNull
    public final ImageView imgNotice;
    @NonNull
    public final ImageView imgPhone;
    @NonNull
    public final LinearLayout layoutCover;
    @NonNull
    public final ConstraintLayout layoutMap;
    @NonNull
    public final ConstraintLayout layoutSellerInfo;
    /**
     * Binding of the included toolbar layout; the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final FrameLayout map;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final View toolbarDivider;
    @NonNull
    public final TextView tvSellerAddress;
    @NonNull
    public final TextView tvSellerName;
    @NonNull
    public final TextView tvSellerNotice;
    @NonNull
    public final TextView tvSellerOperation;
    @NonNull
    public final TextView tvSellerPhone;
    /**
     * Typed as the app's ServiceTypeTagView, so callers get that class's methods directly without
     * a cast.
     */
    @NonNull
    public final ServiceTypeTagView tvTag;

    /**
     * Nineteen views arrive in declaration order. Several share a type (five TextViews, five
     * ImageViews including btnLocation, two FrameLayouts, two ConstraintLayouts), so a subclass
     * that swaps arguments still compiles but fills the wrong fields.
     */
    protected SellerInfoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnLocation, FrameLayout frameLayout, ImageView imgClock,
        ImageView imgLocationIcon, ImageView imgNotice, ImageView imgPhone, LinearLayout layoutCover,
        ConstraintLayout layoutMap, ConstraintLayout layoutSellerInfo, ToolbarBinding layoutToolbar,
        FrameLayout map, ProgressBar progress, View toolbarDivider, TextView tvSellerAddress,
        TextView tvSellerName, TextView tvSellerNotice, TextView tvSellerOperation,
        TextView tvSellerPhone, ServiceTypeTagView tvTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.frameLayout = frameLayout;
        this.imgClock = imgClock;
        this.imgLocationIcon = imgLocationIcon;
        this.imgNotice = imgNotice;
        this.imgPhone = imgPhone;
        this.layoutCover = layoutCover;
        this.layoutMap = layoutMap;
        this.layoutSellerInfo = layoutSellerInfo;
        this.layoutToolbar = layoutToolbar;
        this.map = map;
        this.progress = progress;
        this.toolbarDivider = toolbarDivider;
        this.tvSellerAddress = tvSellerAddress;
        this.tvSellerName = tvSellerName;
        this.tvSellerNotice = tvSellerNotice;
        this.tvSellerOperation = tvSellerOperation;
        this.tvSellerPhone = tvSellerPhone;
        this.tvTag = tvTag;
    }

    @NonNull
    public static SellerInfoBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static SellerInfoBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast relies on the binding created for R.layout.seller_info being a
        // SellerInfoBinding3; any other type throws ClassCastException.
        return (SellerInfoBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.seller_info, root, attachToRoot, component);
    }

    @NonNull
    public static SellerInfoBinding3 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static SellerInfoBinding3 inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached with no parent, so the root receives no container layout params.
        return (SellerInfoBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.seller_info, null, false, component);
    }

    public static SellerInfoBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static SellerInfoBinding3 bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view already inflated from seller_info rather than inflating a new tree.
        return (SellerInfoBinding3) ViewDataBinding.bind(component, view, R.layout.seller_info);
    }
}
