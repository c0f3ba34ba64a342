/*
 * Loads a payment-registration page in a WebView with generated headers and closes itself when a
 * finished page URL marks success or a user close. onCreate installs the client and settings in
 * setView before the load starts, so onPageFinished sees every page. The success path finishes
 * with RESULT_OK; the close path finishes without setting a result here.
 */
package shaker.bar.com.presentation.view.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import app.util.getSSAID

class PaymentRegisterWebViewActivity : PaymentRegisterWebViewActivityBase(R.layout.web_view) {

    companion object {

        /**
         * Intent extra key for the page URL; a missing value becomes an empty string instead of
         * closing the screen.
         */
        const val EXTRA_URL = "URL"
    }

    private val webViewModel: WebViewViewModel by viewModels()

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        loadUrlWithHeaders()
    }

    private fun loadUrlWithHeaders() = lifecycleScope.launch {
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()

        // Unlike the full-screen web view, headers are attached here whatever host the URL points
        // to.
        webViewModel.generateHeaders(
            appVersion = "8.56.0",
            udid = getSSAID(this@PaymentRegisterWebViewActivity)
        ).run {
            binding.webView.loadUrl(url, this)
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (url == null) {
                    return
                }

                // Matched by substring on the finished URL, so any URL containing this path
                // counts, whatever the host or query.
                if (url.contains("/payments/pay/success/")) {
                    movePrevPage()
                } else if (url.contains("/payments/toss-payments/brand-pay-user-close/")) {
                    closePage()
                }
            }

            private fun closePage() {
                finish()
            }

            private fun movePrevPage() {
                // RESULT_OK lets the caller tell a completed payment apart from the close path,
                // which sets no result here.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun setView() {
        binding.webView.webViewClient = createWebViewClient()

        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().domStorageEnabled = true
        binding.webView.getSettings().textZoom = 100
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // Back steps through WebView history first; only when none is left does the usual back
        // handling close the screen.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
