/*
 * Holds the progress bar and web view of the activity_auth layout and offers bind and inflate
 * factories. Each factory reaches the ViewDataBinding helper bind or inflateInternal with that
 * layout id and casts the result to this abstract type. Overloads without a component pass null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class WebViewBinding5 extends ViewDataBinding {

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webview;

    protected WebViewBinding5(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progress,
            WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.webview = webview;
    }

    /**
     * The cast in the overload below assumes the view is the root of an inflated activity_auth
     * layout.
     */
    public static WebViewBinding5 bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WebViewBinding5 bind(@NonNull View view, Object component) {
        return (WebViewBinding5)bind(component, view, R.layout.activity_auth);
    }

    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, Object component) {
        // The view is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return (WebViewBinding5)inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WebViewBinding5 inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (WebViewBinding5)inflateInternal(inflater, R.layout.activity_auth, null, false, component);
    }
}
