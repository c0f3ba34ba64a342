/*
 * Declares a Hilt entry point on the activity component whose one method injects an
 * InputShippingInfoWebView's dependencies.
 */
package shaker.bar.com.presentation.view.webview.shipping;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface InputShippingInfoWebViewInjector { void injectInputShippingInfoWebView(
            InputShippingInfoWebView activity); }
