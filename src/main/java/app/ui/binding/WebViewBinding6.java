/*
 * Types the swipe-refresh container, progress bar and WebView of layout fragment_webview_tab, and
 * builds instances through the data binding library. The overloads without a component forward
 * null to deprecated overloads that pass the layout id to ViewDataBinding. The constructor sets
 * each view once.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import shaker.bar.com.R;

public abstract class WebViewBinding6 extends ViewDataBinding {
  /**
   * SwipeRefreshLayout from androidx. Callers drive its refreshing state through this field.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final ProgressBar progress;

  /**
   * Android's platform WebView. Loading and settings are done by callers through this reference.
   */
  @NonNull
  public final WebView webView;

  /**
   * The view arguments come in the order layoutRefresh, progress, webView, each a distinct type.
   */
  protected WebViewBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout layoutRefresh, ProgressBar progress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRefresh = layoutRefresh;
    this.progress = progress;
    this.webView = webView;
  }

  @NonNull
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is forwarded, so the library's default component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_tab, root, attachToRoot, component);
  }

  @NonNull
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static WebViewBinding6 inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates detached, with no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_webview_tab, null, false, component);
  }

  public static WebViewBinding6 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static WebViewBinding6 bind(@NonNull View view, Object component) {
    // view should be the root of fragment_webview_tab for the cast to this type to hold.
    return (WebViewBinding6)bind(component, view, R.layout.fragment_webview_tab);
  }
}
