/*
 * Exposes a text view and a WebView from the dialog_bottom_sheet_webview layout, with inflate and
 * bind helpers. It declares no variables, so only the two view fields are offered. The short forms
 * ignore the default component lookup and forward a null component to the deprecated forms, which
 * call inflateInternal or bind with that layout id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public abstract class WebViewBinding10 extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnDrag;
    @NonNull
    public final android.webkit.WebView webView;

    /**
     * Both views are kept in final fields, set once here after the base constructor runs.
     */
    protected WebViewBinding10(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView btnDrag
        , android.webkit.WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDrag = btnDrag;
        this.webView = webView;
    }
    @NonNull
    public static WebViewBinding10 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static WebViewBinding10 inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes null as the parent, so the inflated view is returned unattached.
        return inflate(inflater, null);
    }
    public static WebViewBinding10 bind(@NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    @NonNull
    public static WebViewBinding10 inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Every inflate path ends here or in the two-argument form below, and both name
        // dialog_bottom_sheet_webview.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_webview, root, attachToRoot, component);
    }

    @Deprecated

    @NonNull
    public static WebViewBinding10 inflate(@NonNull android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bottom_sheet_webview, null, false, component);
    }

    @Deprecated
    public static WebViewBinding10 bind(@NonNull android.view.View view, Object component) {
        // The cast fails with ClassCastException if the binding for this view is of another type.
        return (WebViewBinding10)bind(component, view, R.layout.dialog_bottom_sheet_webview);
    }
}
