/*
 * Holds the views of the payment web view screen: an included ToolbarBinding, a progress bar and a
 * WebView. The static inflate and bind overloads funnel into the deprecated forms, which pass
 * R.layout.activity_payment_webview to the base class so it builds the concrete subclass. The
 * toolbar field is a binding object, not a view, so its own views are reached through it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import shaker.bar.com.R;

public abstract class WebViewBinding9 extends androidx.databinding.ViewDataBinding {

    /**
     * The included toolbar's own binding, through which the toolbar's views are reached.
     */
    @NonNull
    public final ToolbarBinding layoutToolbar;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final WebView webView;

    /**
     * Receives views already cast by the concrete subclass and passes localFieldCount to the base
     * class.
     */
    protected WebViewBinding9(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ToolbarBinding layoutToolbar,
            ProgressBar progress,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.progress = progress;
        this.webView = webView;
    }

    @NonNull
    public static WebViewBinding9 inflate(@NonNull LayoutInflater inflater) {
        // The component returned here is not kept; null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding9 inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so container-dependent layout attributes
        // on the root are not applied.
        return inflateInternal(inflater, R.layout.activity_payment_webview, null, false, component);
    }

    @NonNull
    public static WebViewBinding9 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding9 inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
            Object component) {
        // With attachToParent true the inflated root is added to parent; with false, parent is
        // only used for layout params.
        return inflateInternal(inflater, R.layout.activity_payment_webview, parent, attachToParent, component);
    }

    public static WebViewBinding9 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WebViewBinding9 bind(@NonNull View view, Object component) {
        // The cast assumes the view was inflated from the payment web view layout.
        return (WebViewBinding9) bind(component, view, R.layout.activity_payment_webview);
    }
}
