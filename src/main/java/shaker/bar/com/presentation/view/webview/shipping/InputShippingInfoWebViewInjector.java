package shaker.bar.com.presentation.view.webview.shipping;

/**
 * Implemented by the component that InputShippingInfoBaseActivity casts generatedComponent() to.
 */
public interface InputShippingInfoWebViewInjector { void injectInputShippingInfoWebView(
            InputShippingInfoWebView activity); }
