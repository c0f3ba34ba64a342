/*
 * Holds the single image view of R.layout.item_banner together with a Banner item and a ratio
 * string. Static factories either inflate that layout or bind a view that already exists.
 * Subclasses supply setItem and setRatio, and getItem and getRatio return the stored fields, which
 * are null until something assigns them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.promo.Banner;
import shaker.bar.com.R;

public abstract class BannerBinding4 extends ViewDataBinding {

    protected BannerBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imgBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBanner = imgBanner;
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBanner;
    // variables
    protected Banner mItem;
    protected String mRatio;

    @NonNull
    public static BannerBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component, as each short overload here does, so every path ends in
        // inflateInternal or ViewDataBinding.bind with component null.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static BannerBinding4 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static BannerBinding4 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BannerBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, root, attachToRoot, component);
    }

    public Banner getItem() {
        return mItem;
    }

    @NonNull
    public static BannerBinding4 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // With no parent, the root is not attached and its layout_ attributes are not resolved
        // against any container.
        return inflate(inflater, null);
    }

    public String getRatio() {
        return mRatio;
    }

    @Deprecated
    @NonNull
    public static BannerBinding4 inflate(@NonNull LayoutInflater inflater, Object component) {
        return (BannerBinding4) ViewDataBinding.inflateInternal(inflater, R.layout.item_banner, null, false, component);
    }

    @Deprecated
    public static BannerBinding4 bind(@NonNull View view, Object component) {
        // Reuses an existing item_banner hierarchy rather than inflating one; the cast expects the
        // result to be this binding type.
        return (BannerBinding4) ViewDataBinding.bind(component, view, R.layout.item_banner);
    }

    public abstract void setItem(Banner item);

    public abstract void setRatio(String ratio);
}
