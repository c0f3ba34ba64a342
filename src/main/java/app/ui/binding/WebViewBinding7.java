/*
 * Wraps the activity_payment_register_webview layout and exposes its single WebView as a final,
 * @NonNull field. Static bind and inflate methods forward, with a null component, to the overloads
 * marked @Deprecated, which call ViewDataBinding with the layout id and cast the result to this
 * type.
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

public abstract class WebViewBinding7 extends ViewDataBinding {
   @NonNull
   public final WebView webView;

   /**
    * The one view parameter after localFieldCount becomes the webView field; the base class keeps
    * the root view.
    */
   protected WebViewBinding7(Object bindingComponent, View root, int localFieldCount, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.webView = webView;
   }

   public static WebViewBinding7 bind(@NonNull View view) {
      DataBindingUtil.getDefaultComponent();
      return bind(view, null);
   }

   @NonNull
   public static WebViewBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   @Deprecated
   public static WebViewBinding7 bind(@NonNull View view, Object component) {
      // The cast only holds for a view inflated from activity_payment_register_webview.
      return (WebViewBinding7)ViewDataBinding.bind(component, view, R.layout.activity_payment_register_webview);
   }

   @Deprecated
   @NonNull
   public static WebViewBinding7 inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
      return (WebViewBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_register_webview, root, attachToRoot, component);
   }

   /**
    * With no parent, LayoutInflater drops the top-level view's XML layout_ attributes, so the
    * caller has to set layout parameters when adding it.
    */
   @NonNull
   public static WebViewBinding7 inflate(@NonNull LayoutInflater inflater) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, null);
   }

   @Deprecated
   @NonNull
   public static WebViewBinding7 inflate(@NonNull LayoutInflater inflater, Object component) {
      return (WebViewBinding7)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_register_webview, null, false, component);
   }
}
