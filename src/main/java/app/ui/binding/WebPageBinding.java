/*
 * Abstract binding for a layout holding a ProgressBar, a WebView and an included toolbar binding.
 * The views are handed in once through the constructor and kept in final public fields. The static
 * factories bind or inflate the same layout id through ViewDataBinding, casting the result to this
 * type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import shaker.bar.com.R;

public abstract class WebPageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view is assigned once in the constructor; the toolbar is its own binding, not a bare
     * view.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final WebView webview;

    protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progress
        , ToolbarBinding toolbar
        , WebView webview
        ) {
        // The superclass gets the root and local field count before the three views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    public static WebPageBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Routes through the deprecated overload with a null component; both shorter inflate
        // overloads do the same.
        return bind(view, null);
    }

    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static WebPageBinding bind(@NonNull View view, Object component) {
        return (WebPageBinding) androidx.databinding.ViewDataBinding.bind(component, view, R.layout.activity_full_webview);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return (WebPageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_webview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return (WebPageBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_full_webview, null, false, component);
    }


    @NonNull
    public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
