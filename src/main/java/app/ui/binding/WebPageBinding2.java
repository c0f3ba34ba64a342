/*
 * Gives typed access to the dialog_barcode layout, which holds a WebView, a progress bar and a
 * confirm button. The bind and inflate overloads all hand that layout id to ViewDataBinding, which
 * builds the concrete subclass and passes in the three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import shaker.bar.com.R;

public abstract class WebPageBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ProgressBar progress;

  /**
   * A platform WebView, so content loading and page callbacks are configured on it by the code
   * using this binding.
   */
  @NonNull
  public final WebView webView;

  /**
   * Stores the three views in field order after the superclass arguments.
   */
  protected WebPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, ProgressBar progress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.progress = progress;
    this.webView = webView;
  }

  public static WebPageBinding2 bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static WebPageBinding2 bind(@NonNull View view, Object component) {
    // Looks up the binding for dialog_barcode; the cast fails with ClassCastException if that
    // binding is another type.
    return (WebPageBinding2) ViewDataBinding.bind(component, view, R.layout.dialog_barcode);
  }

  @Deprecated
  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (WebPageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_barcode, root,
        attachToRoot, component);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes no parent and attachToRoot false, so the view comes back detached and without parent
    // layout params.
    return (WebPageBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_barcode, null, false,
        component);
  }
}
