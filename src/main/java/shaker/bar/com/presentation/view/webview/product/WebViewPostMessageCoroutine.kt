package shaker.bar.com.presentation.view.webview.product

internal class WebViewPostMessageCoroutine(
    private val activity: ProductDetailWebViewActivity,
    private val bridge: ProductDetailWebViewActivity.JsBridge
) {

    // Hands the bridge payload to the loaded page through window.postMessage.
    suspend operator fun invoke() {
        val webView = activity.binding.webView
        val userInfoJson = bridge.buildUserInfoJson()
        // The JSON is inserted as raw script text, so it must be a valid JavaScript expression.
        webView.loadUrl("javascript:window.postMessage($userInfoJson)")
    }
}
