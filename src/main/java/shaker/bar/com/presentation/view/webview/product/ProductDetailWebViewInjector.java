package shaker.bar.com.presentation.view.webview.product;

/**
 * Implemented by the component that ProductDetailBaseActivity casts generatedComponent() to.
 */
public interface ProductDetailWebViewInjector { void injectProductDetailWebViewActivity(
            ProductDetailWebViewActivity activity); }
