/*
 * Binds R.layout.activity_webview_event: a FrameLayout container, a progress bar, an included
 * toolbar and a WebView. The class declares no layout variables and does not configure the
 * WebView; whoever holds the binding does that. Bind and inflate both hand off to ViewDataBinding
 * for the single layout id, and the protected constructor stores the four views once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * The toolbar comes from an included layout, so its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final WebView webView;

  /**
   * localFieldCount goes to ViewDataBinding, and the four views are stored in declaration order.
   */
  protected WebContentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout layoutContainer, ProgressBar progress, ToolbarBinding toolbar, WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.layoutContainer = layoutContainer;
    this.progress = progress;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Deprecated
  public static WebContentBinding bind(@NonNull View view, Object bindingComponent) {
    return (WebContentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webview_event);
  }

  /**
   * Calls the two-argument bind with a null binding component.
   */
  public static WebContentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout parameters.
    return (WebContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_event, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static WebContentBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
    return (WebContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webview_event, null, false, bindingComponent);
  }
}
