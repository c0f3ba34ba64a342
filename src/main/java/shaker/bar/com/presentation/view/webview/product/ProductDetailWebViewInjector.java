/*
 * Declares a Hilt entry point on the activity component whose one method injects the dependencies
 * of a ProductDetailWebViewActivity.
 */
package shaker.bar.com.presentation.view.webview.product;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ProductDetailWebViewInjector { void injectProductDetailWebViewActivity(
            ProductDetailWebViewActivity activity); }
