/*
 * Holds a close-button text, a divider, a title text and a web view from R.layout.dialog_webview.
 * Static factories either inflate that layout or bind an existing view. There are no variables, so
 * loading pages and handling the close action are left to whoever holds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class WebPageBinding3 extends ViewDataBinding {

    /**
     * Each view is stored once in a final field, so the references stay fixed for as long as the
     * binding lives.
     */
    protected WebPageBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView btnClose, android.view.View divider, android.widget.TextView tvTitle, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.divider = divider;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    // views
    @NonNull
    public final android.widget.TextView btnClose;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.webkit.WebView webView;

    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WebPageBinding3 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the hierarchy is added to root; with false root only supplies the
        // layout params.
        return (WebPageBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview, root, attachToRoot, component);
    }

    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // No parent is given, so the root comes back unattached.
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding3 inflate(@NonNull LayoutInflater inflater, Object component) {
        return (WebPageBinding3) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_webview, null, false, component);
    }

    @Deprecated
    public static WebPageBinding3 bind(@NonNull View view, Object component) {
        // The cast expects the view's root to come from dialog_webview.
        return (WebPageBinding3) ViewDataBinding.bind(component, view, R.layout.dialog_webview);
    }
}
