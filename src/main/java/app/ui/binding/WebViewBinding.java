/*
 * Binding type for the activity_webview layout that exposes an included toolbar binding and a
 * WebView, and declares a title variable. Subclasses must implement setTitle, while getTitle
 * returns the protected title field directly. Static factories inflate the layout or bind an
 * existing view. Each one ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_webview and a cast to WebViewBinding.
 */
package app.ui.binding;

import android.view.View;
import shaker.bar.com.R;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Protected so that a subclass's setTitle can write it. It stays null until something assigns
     * it.
     */
    protected String title;
    @androidx.annotation.NonNull
    public final app.ui.binding.ToolbarBinding layoutToolbar;
    @androidx.annotation.NonNull
    public final android.webkit.WebView webView;
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.ui.binding.ToolbarBinding layoutToolbar, android.webkit.WebView webView
    ) {
        // The base class receives the component, root and observed-field count before the two
        // final fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.webView = webView;
    }

    /**
     * Abstract, so storing the value in title and refreshing any views that show it is left
     * entirely to the subclass.
     */
    public abstract void setTitle(String s);

    public String getTitle() {
        // Returns the field as it stands, which is null when no subclass has assigned it yet.
        return title;
    }

    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Only the (LayoutInflater, Object) overload fits two arguments, so this inflates with a
        // null component and no parent.
        return inflate(inflater, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // A non-null root with attachToRoot true adds the view to root. With false, root only
        // supplies layout params. With a null root, neither happens.
        return (WebViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, root, attachToRoot, component);
    }
    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static WebViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return (WebViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview, null, false, component);
    }
    public static WebViewBinding bind(@androidx.annotation.NonNull android.view.View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. view should be the root of an inflated activity_webview
        // layout.
        return bind(view, null);
    }
    @Deprecated
    public static WebViewBinding bind(@androidx.annotation.NonNull android.view.View view, Object component) {
        // Maps the existing tree by id rather than inflating, then casts.
        return (WebViewBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_webview);
    }
}
