/*
 * Shows a shipping-address form in a web view for one payment id and lets the page call back into
 * the app through a JavaScript bridge named "android". onCreate sets up the web view, sends
 * toolbar and system back to one handler, then loads the form URL with headers from the view
 * model. Each bridge call runs on the main thread and does nothing unless the loaded page's host
 * matches the form URL's host. A successful registration hands the page's JSON back to the caller
 * with RESULT_OK, and the reload call shows a dialog and loads the form again.
 */
package shaker.bar.com.presentation.view.webview.shipping

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.ChannelLauncher
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import app.util.getSSAID
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog
import app.util.showCsDialog
import app.util.showDialog

class InputShippingInfoWebView :
    InputShippingInfoBaseActivity(R.layout.activity_input_shipping_info_webview) {

    override fun getPageType2(): String = ""

    private val viewModel: WebViewViewModel by viewModels()

    companion object {
        // Result extra under which the page's registration JSON is returned; it is public so the
        // launching screen can read it.
        const val ARG_JSON_PAYMENT = "ARG_JSON_PAYMENT"
        private const val ARG_PAYMENT_ID = "ARG_PAYMENT_ID"

        // With this launch the caller gets no result back, unlike the launcher overload below.
        fun start(activity: Activity, paymentId: Int) {
            val intent = Intent(activity, InputShippingInfoWebView::class.java).apply {
                this.putExtra(ARG_PAYMENT_ID, paymentId)
            }
            activity.startActivity(intent)
        }

        // Use this overload when the caller needs the RESULT_OK intent that carries
        // ARG_JSON_PAYMENT.
        fun start(activity: Activity, startForResult: ActivityResultLauncher<Intent>, paymentId: Int) {
            val intent = Intent(activity, InputShippingInfoWebView::class.java).apply {
                this.putExtra(ARG_PAYMENT_ID, paymentId)
            }
            startForResult.launch(intent)
        }
    }

    /**
     * Message body sent to the page; type stays 0 because only payment_id is ever set.
     */
    @Serializable
    data class PaymentInfo(
        val type: Int = 0,
        val payment_id: Int = -1
    )

    private fun paymentInfoJson(): String {
        /**
         * Gives -1 when the screen was started without the extra, the same as the PaymentInfo
         * default.
         */
        val paymentId = intent.getIntExtra(ARG_PAYMENT_ID, -1)
        /**
         * encodeDefaults keeps type in the output, so payment id 42 becomes
         * {"type":0,"payment_id":42}.
         */
        return Json { encodeDefaults = true }.encodeToString(
            PaymentInfo.serializer(),
            PaymentInfo(
                payment_id = paymentId
            )
        )
    }

    /**
     * A null web view URL is parsed as an empty string, which has a null host, so the result is
     * false then and also whenever the form URL has no host.
     */
    private fun isOnFormHost(): Boolean {
        val baseUrlHost = Uri.parse(getString(R.string.url_dropay_input_shipping)).host
        val currentUrlHost = Uri.parse(binding.webView.url ?: "").host
        return baseUrlHost != null && baseUrlHost == currentUrlHost
    }

    /**
     * Page script calls these methods off the main thread, so each one posts its work to the main
     * looper before it touches views or dialogs.
     */
    inner class JsBridge {

        // Hands the payment info to the page as a window message
        @JavascriptInterface
        fun getData() {
            Handler(Looper.getMainLooper()).post {
                if (!isOnFormHost()) return@post
                // The JSON is inserted without quotes, so the page gets an object literal rather
                // than a string.
                val javascript = "javascript:window.postMessage(${paymentInfoJson()})"
                binding.webView.loadUrl(javascript)
            }
        }

        @JavascriptInterface
        fun openCustomerService() {
            Handler(Looper.getMainLooper()).post {
                if (!isOnFormHost()) return@post
                ChannelLauncher.open(binding.root.context)
            }
        }

        @JavascriptInterface
        fun registerReceiverAddressSuccess(jsonToString: String) {
            Handler(Looper.getMainLooper()).post {
                if (!isOnFormHost()) return@post
                // The JSON from the page is not checked and becomes the result extra as it is; the
                // screen closes only after the user confirms.
                showDialog(
                    "배송지 입력이 완료되었어요.",
                    "상품이 준비되는대로 배송을 시작할게요.",
                    positiveButton = "확인",
                    positiveFunction = {
                        intent.putExtra(ARG_JSON_PAYMENT, jsonToString)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                )
            }
        }

        @JavascriptInterface
        fun reload(message: String = "") {
            Handler(Looper.getMainLooper()).post {
                if (!isOnFormHost()) return@post
                if (message.isEmpty()) {
                    showCsDialog(
                        "알 수 없는 오류가 발생하였습니다.",
                        action = {
                            loadWebUrl()
                        }
                    )
                } else {
                    showConfirmDialog(
                        message,
                        action = {
                            loadWebUrl()
                        }
                    )
                }
            }
        }
    }

    private fun loadWebUrl() {
        // Runs in lifecycleScope, so the load is tied to the activity's lifecycle.
        lifecycleScope.launch {
            val version = "8.56.0"
            // For example, the form URL followed by ?platform=android&version_id=8.56.0.
            val url = getString(R.string.url_dropay_input_shipping) +
                "?platform=android" +
                "&version_id=$version"
            val headers = viewModel.generateHeaders(version, getSSAID())
            // The bridge is attached before loadUrl so the page finds window.android, and each
            // retry attaches a new JsBridge under the same name.
            binding.webView.addJavascriptInterface(JsBridge(), "android")
            binding.webView.loadUrl(url, headers)
        }
    }

    // Closes the screen while on the form's own host, otherwise steps back inside the web view
    private fun handleBack() {
        val baseUrlHost = Uri.parse(getString(R.string.url_dropay_input_shipping)).host
        val currentUrlHost = Uri.parse(binding.webView.url ?: "").host
        // Unlike isOnFormHost, two null hosts also count as equal here, so a page with no URL
        // closes the screen.
        val onBaseUrl = baseUrlHost == currentUrlHost
        val webViewCanGoBack = binding.webView.canGoBack()

        // The form-host check comes first, so back never steps through history while on that host.
        when {
            onBaseUrl -> finish()
            webViewCanGoBack -> binding.webView.goBack()
            else -> finish()
        }
    }

    private fun registerBackCallback() {
        // The callback is enabled from the start, so system back always goes to handleBack and
        // never to the default finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack()
            }
        })
    }

    private fun setupBackButton() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            handleBack()
        }
    }

    private fun createWebViewClient() = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progress.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progress.visibility = View.VISIBLE
        }
    }

    private fun setView() {
        binding.webView.apply {
            webViewClient = createWebViewClient()
            webChromeClient = WebChromeClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.textZoom = 100
            // Remote debugging is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }
    }

    /**
     * Settings and the client are set before loadWebUrl so the first page already has JavaScript
     * and the progress indicator.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setupBackButton()
        registerBackCallback()
        loadWebUrl()
    }
}
