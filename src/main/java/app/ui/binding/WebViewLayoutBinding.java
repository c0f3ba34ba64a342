/*
 * Gives typed access to the single WebView of the web_view_layout layout. Static factories either
 * inflate that layout or bind an existing root view of it. The concrete binding sets the WebView
 * reference once in the constructor. Overloads without a component pass null as the binding
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import shaker.bar.com.R;

public abstract class WebViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  protected WebViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static WebViewLayoutBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated web_view_layout.
    return bind(view, null);
  }

  @Deprecated
  public static WebViewLayoutBinding bind(@NonNull View view, Object component) {
    return (WebViewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.web_view_layout);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // There is no parent and attachToRoot is false, so the caller must add the returned root to a
    // hierarchy.
    return (WebViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_view_layout, null, false, component);
  }

  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the view joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static WebViewLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    return (WebViewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.web_view_layout, root, attachToRoot, component);
  }
}
