/*
 * Shows a web page full-screen in a WebView, taking its URL from an intent extra and letting the
 * page close the screen, ask for its history to be cleared, and pass event JSON to the shared view
 * model through a JavaScript bridge. onCreate registers the back handler, configures the WebView
 * and only then starts the load, so the bridge and client are in place for the first page. Links
 * in the app scheme, market and intent schemes are handed to other activities instead of being
 * loaded. History clearing is deferred: the bridge sets a flag, and the next finished page load
 * consumes and resets it.
 */
package shaker.bar.com.presentation.view.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import java.net.URISyntaxException
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import timber.log.Timber
import app.util.getSSAID
import app.util.showShortToast

class FullWebViewActivity : FullWebViewActivityBase(R.layout.web_view_layout) {

    companion object {

        /**
         * Puts the URL under the ARG_URL key that loadUrlWithHeaders reads back; a null or blank
         * value there makes the new screen show a toast and finish.
         */
        fun start(activity: Activity, url: String) {
            Intent(activity, FullWebViewActivity::class.java).apply {
                putExtra("ARG_URL", url)
            }.run(activity::startActivity)
        }
    }

    private val webViewModel: WebViewViewModel by viewModels()

    /**
     * Set from the page through the bridge and read-and-reset in onPageFinished, so each request
     * clears history at most once, on the next completed load.
     */
    private var clearHistoryFlag = false

    /**
     * JavaScript 인터페이스
     *  - closeWebview()
     *  - requestBrowserHistoryClear()
     */
    inner class JsBridge(private val activity: AppCompatActivity) {

        /**
         * Registered under the name android in configureWebView, so page scripts call these as
         * android.closeWebview() and so on; only methods with this annotation are reachable from
         * JavaScript.
         */
        @JavascriptInterface
        fun closeWebview() {
            Timber.Forest.tag("FullWebViewActivity").e("closeWebview called")
            // The activity given to the bridge is this screen itself, so the page ends the whole
            // screen.
            activity.finish()
        }

        @JavascriptInterface
        fun requestBrowserHistoryClear() {
            Timber.Forest.tag("FullWebViewActivity").e("requestBrowserHistoryClear called")
            // Only marks the request; clearHistory runs later in onPageFinished, so the entries
            // before the next loaded page are the ones dropped.
            clearHistoryFlag = true
        }

        /** 웹에서 호출되는 mixpanel 이벤트 처리 함수 */
        @JavascriptInterface
        fun sendMixpanelEventFromWeb(jsonString : String) {
            Timber.Forest.tag("FullWebViewActivity").d("sendMixpanelEventFromWeb: $jsonString")
            // The raw JSON string is passed on unchanged; parsing it is left to the view model.
            webViewModel.sendMixpanelEventFromWeb(jsonString)
        }

        /** 웹에서 호출되는 jalsano 이벤트 처리 함수 */
        @JavascriptInterface
        fun sendJalsanoEventFromWeb(jsonString : String) {
            Timber.Forest.tag("FullWebViewActivity").d("sendJalsanoEventFromWeb: $jsonString")
            webViewModel.sendJalsanoEventFromWeb(jsonString)
        }
    }

    override fun getPageType2(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // configureWebView must run before loadUrlWithHeaders so the bridge and client are
        // installed before the first request.
        registerBackHandler()
        configureWebView()
        loadUrlWithHeaders()
    }

    private fun registerBackHandler() {
        // This enabled callback takes every back press: it steps back through WebView history and
        // finishes only when there is nothing left to go back to.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
    }

    private fun configureWebView() {
        binding.webView.apply {
            // 뷰 설정
            settings.useWideViewPort     = true   // 웹 페이지의 meta viewport 태그 구현
            settings.loadWithOverviewMode= true   // 웹뷰에서 wide viewport가 사용되는 경우, 전체페이지를 화면에 맞춰서 보여줌

            // JS 인터페이스가 정상 동작하려면 반드시 활성화!
            settings.javaScriptEnabled   = true
            // DOM storage lets pages use localStorage and sessionStorage; a textZoom of 100 keeps
            // the system font-size setting from scaling page text.
            settings.domStorageEnabled   = true
            settings.textZoom            = 100

            // WebChromeClient 설정
            webChromeClient = WebChromeClient()

            // WebViewClient 설정
            webViewClient = createWebViewClient()

            // JavaScript 인터페이스 등록
            addJavascriptInterface(JsBridge(this@FullWebViewActivity), "android")
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The flag is consumed even when view is null, so a pending request never carries
                // over to a later load.
                if (getAndResetClearHistoryFlag()) {
                    view?.clearHistory()
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // A null request or an empty URL is left for the WebView to load, by returning
                // false.
                if (request?.url?.toString().isNullOrEmpty()) {
                    return false
                }

                // True means the URL was handled here and the WebView skips it; false lets the
                // WebView load it normally.
                return handleUri(request!!.url.toString())
            }

            /** 앱 스킴, 마켓, intent 스킴 URL은 웹뷰에서 로드하지 않고 직접 처리 */
            private fun handleUri(url: String): Boolean {
                return when {
                    // runCatching swallows a failed launch but true is still returned, so the
                    // WebView never tries to load these schemes itself; a market link with no
                    // store app simply does nothing.
                    url.startsWith("evsano://") -> {
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).runCatching(::startActivity)
                        true
                    }
                    url.startsWith("market://") -> {
                        Intent(Intent.ACTION_VIEW, Uri.parse(url)).runCatching(::startActivity)
                        true
                    }
                    // Only intent URLs go through parseUri; every other scheme, including http and
                    // https, returns false and loads in the WebView.
                    url.startsWith("intent://") ->
                        startSchemeIntent(url)
                    else -> false
                }
            }

            private fun startSchemeIntent(url: String): Boolean {
                val intent = try {
                    // URI_INTENT_SCHEME parses the intent URL form, whose fragment carries the
                    // action, package and extras; a malformed URL returns false and leaves it to
                    // the WebView.
                    Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                } catch (e: URISyntaxException) {
                    return false
                }

                // With BROWSABLE added and component and selector cleared, only activities that
                // accept browsable links can be started, not a class named by the page.
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.component = null
                intent.selector = null

                try {
                    startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    // 설치되어 있지 않을 때 패키지명으로 마켓 설치 유도
                    val pkg = intent.`package`
                    // With a package in the intent, such as package=com.x, a missing app opens the
                    // store details page for com.x instead, and true is returned whatever that
                    // launch does.
                    if (!pkg.isNullOrBlank()) {
                        val marketIntent = Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${pkg}"))
                        marketIntent.runCatching(::startActivity)
                        return true
                    }
                }
                // Reached when no app handles the intent and it names no package; the WebView then
                // tries to load the URL itself.
                return false
            }
        }
    }

    private fun loadUrlWithHeaders() = lifecycleScope.launch {
        // Reads the extra written by start; a missing or blank value shows a toast and closes the
        // screen before anything loads.
        val url = intent.getStringExtra("ARG_URL")

        if (url.isNullOrBlank()) {
            showShortToast("유효하지 않은 접근입니다.")
            finish()
            return@launch
        }

        // 앱 도메인 여부를 확인하기 위한 정규식
        val appDomainPattern = "^(https?:\\/\\/)?([a-zA-Z0-9-]+\\.)?sampleshop\\.example(\\/.*)?$"
        // Headers are added only when the whole URL matches the app-domain pattern: an optional
        // http or https prefix, at most one subdomain label, then an optional path. A URL on any
        // other host loads with an empty header map.
        val headers = if (url.matches(appDomainPattern.toRegex())) {
            webViewModel.generateHeaders(
                appVersion = "8.56.0",
                udid = this@FullWebViewActivity.getSSAID()
            )
        } else {
            emptyMap<String, String>()
        }

        // loadUrl sends these headers with this first request only; pages reached later by links
        // load without them.
        binding.webView.loadUrl(url, headers)
    }

    /**
     * JavaScript 브릿지 함수 requestBrowserHistoryClear()가 호출되었는지 확인하고,
     * 플래그를 초기화하는 함수
     */
    fun getAndResetClearHistoryFlag(): Boolean {
        // Reading and clearing in one call makes each bridge request trigger exactly one history
        // clear.
        val current = clearHistoryFlag
        clearHistoryFlag = false
        return current
    }
}
