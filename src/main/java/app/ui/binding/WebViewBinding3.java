/*
 * Holds typed handles for the activity_input_shipping_info_webview layout: an included toolbar
 * binding, a ProgressBar and a WebView, stored by the constructor. The static inflate and bind
 * overloads without a component fetch the default component, ignore it and forward null to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * fixed layout id and cast the result to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class WebViewBinding3 extends ViewDataBinding {

    /**
     * The toolbar comes from an included layout and is exposed as its own binding object.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final WebView webView;

    protected WebViewBinding3(Object component, View view, int i, ToolbarBinding layoutToolbar, ProgressBar progress, WebView webView) {
        super(component, view, i);
        this.layoutToolbar = layoutToolbar;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // When b is true, the inflated root is attached to viewGroup.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object object) {
        return (WebViewBinding3)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_input_shipping_info_webview, viewGroup, b, object);
    }

    public static WebViewBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WebViewBinding3 bind(@NonNull View view, Object object) {
        // The binding found for view is cast to this type, so a view from another layout fails at
        // the cast.
        return (WebViewBinding3)ViewDataBinding.bind(object, view, R.layout.activity_input_shipping_info_webview);
    }

    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding3 inflate(@NonNull LayoutInflater layoutInflater, Object object) {
        // The root is inflated with no parent and not attached, so its layout params are not
        // resolved against any container.
        return (WebViewBinding3)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_input_shipping_info_webview, null, false, object);
    }
}
