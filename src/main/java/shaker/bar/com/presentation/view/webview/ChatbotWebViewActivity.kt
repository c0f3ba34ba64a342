package shaker.bar.com.presentation.view.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewBinding as ChatbotBinding
import io.hackle.android.Hackle
import io.hackle.android.app
import kotlinx.coroutines.launch
import tl.AccountRepository
import shaker.bar.com.R
import shaker.bar.com.data.network.backendUrl
import shaker.bar.com.presentation.support.extension.getSSAID
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener
import java.net.URISyntaxException
import javax.inject.Inject

@AndroidEntryPoint
class ChatbotWebViewActivity : BaseWebActivity<ChatbotBinding>(R.layout.activity_webivew_chatbot) {

    @Inject
    lateinit var accountRepository: AccountRepository

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this@ChatbotWebViewActivity

        configureWebView()
        setViewClickListener()
        onLoadUrl()
    }

    /**
     * WebView sends these headers with this one loadUrl request only, not with later navigations.
     * Authorization is added only for a non-empty token, so a signed-out user loads the page
     * without it.
     */
    private suspend fun getHeaders(): Map<String, String> {
        val headerData = HashMap<String, String>()
        headerData["Access-Control-Allow-Origin"] = "*"
        headerData["udid"] = getSSAID(this)
        headerData["hackle-device-id"] = Hackle.app.deviceId
        headerData["ANDROID"] = "8.16.1"

        val token = accountRepository.getSessionToken()
        if (token.isNotEmpty()) {
            headerData["Authorization"] = "Token $token"
        }

        return headerData
    }

    private fun onLoadUrl() {
        lifecycleScope.launch {
            // backendUrl picks the base URL from the given default, and the path is appended with
            // no separator, so the base has to end in a slash.
            binding.webView.loadUrl(backendUrl("https://demo.gentooai.com/") + "api/redirect", getHeaders())
        }
    }

    private fun setViewClickListener() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener { finish() }
        // This callback is always enabled, so system back closes the screen the same way the
        // toolbar button does.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.apply {
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.textZoom = 100

            webChromeClient = WebChromeClient()
            webViewClient = this@ChatbotWebViewActivity.webViewClient()
        }
    }

    private fun webViewClient(): WebViewClient {
        return object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null or empty request URL returns false, which lets the WebView load it
                // normally; any other URL goes to handleUri.
                return request?.url?.toString()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { handleUri(request.url.toString()) }
                    ?: false
            }

            private fun handleUri(url: String): Boolean {
                // 앱 스킴 딥링크 처리
                if (url.startsWith("shopapp://")) {
                    // runCatching absorbs a missing handler, and true is returned either way, so
                    // the WebView never tries to load the custom scheme itself.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    runCatching { startActivity(intent) }
                    return true
                }

                // intent://
                if (url.startsWith("intent://")) {
                    return startSchemeIntent(url)
                }

                return false
            }

            private fun startSchemeIntent(url: String): Boolean {
                return try {
                    val scheme =
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    // 웹 페이지에서 온 인텐트가 앱 내부 컴포넌트를 직접 지정하지 못하도록 제한
                    scheme.addCategory(Intent.CATEGORY_BROWSABLE)
                    scheme.component = null
                    scheme.selector = null
                    // Only the action, data, categories and package are left to choose the target
                    // activity at this point.
                    try {
                        startActivity(scheme)
                        true
                    } catch (e: ActivityNotFoundException) {
                        val packageName = scheme.getPackage();
                        if (!packageName.isNullOrBlank()) {
                            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))) }
                            true
                        } else {
                            // 패키지 없음
                            false
                        }
                    }
                } catch (e: URISyntaxException) {
                    false
                }
            }

        }
    }

    companion object {
        /**
         * Needs only the calling activity, and the intent carries no extras.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, ChatbotWebViewActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
