/*
 * Shows one WebView screen that loads a URL passed in the launching intent, with an optional
 * toolbar title. The companion starters build that intent for fixed pages. onCreate then sets up
 * back handling, applies the title, configures the WebView and loads the URL with session headers.
 * Navigation to a few non-web schemes is handed to other apps instead of the WebView. A JavaScript
 * bridge lets the page hand an address and postal code back to the caller as the activity result.
 */
package shaker.bar.com.presentation.view.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.api2.UserApi
import app.util.getSSAID
import app.util.setOnSingleClickListener
import app.util.showShortToast
import kotlinx.coroutines.launch
import shaker.bar.com.data.network.backendUrl
import java.net.URISyntaxException
import javax.inject.Inject

class WebViewActivity : WebViewActivityBase(com.ds_main.R.layout.activity_webview) {

    /**
     * Read only by buildHeaders, to get the session token for the Authorization header.
     */
    @Inject lateinit var accountRepository: UserApi

    /**
     * 필요 시 인텐트 플래그로만 받자.
     * - 기본값 false: 시스템 Back(canGoBack)로 먼저 되돌아가고, WebView가 뒤로 갈 페이지가 없으면 액티비티 종료
     * - true일 경우: 무조건 finish()
     */
    private val forceCloseOnBack by lazy {
        // Read once, on first access from the system back callback; a missing extra yields false,
        // and no starter here sets it.
        readForceCloseArg(this)
    }

    companion object {
        private const val ARG_URL = "ARG_URL"
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_FORCE_CLOSE_ON_BACK = "ARG_FORCE_CLOSE_ON_BACK"

        // ---- Intent helpers ----

        private fun readForceCloseArg(context: WebViewActivity): Boolean =
            context.intent.getBooleanExtra(ARG_FORCE_CLOSE_ON_BACK, false)

        /**
         * Only this starter passes a title; the page starters below put only the URL, so setView
         * leaves the toolbar title alone for them.
         */
        fun start(activity: Activity, url: String, title: String = "") {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, url)
                putExtra(ARG_TITLE, title)
            }.also { activity.startActivity(it) }
        }

        fun startFaqPage(context: Context) {
            // A non-Activity context is ignored silently, so no page opens and no error is raised.
            if (context is Activity) {
                Intent(context, WebViewActivity::class.java).apply {
                    // The final URL is whatever backendUrl returns for the base with the page path
                    // appended directly.
                    putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "faq")
                }.also { context.startActivity(it) }
            }
        }

        fun startTeamPage(context: Context) {
            if (context is Activity) {
                Intent(context, WebViewActivity::class.java).apply {
                    putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "team")
                }.also { context.startActivity(it) }
            }
        }

        fun startOpenSourcePage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://api.shop.example/") + "android/opensource/")
            }.also { activity.startActivity(it) }
        }

        fun startPrivacyPolicyPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "privacy")
            }.also { activity.startActivity(it) }
        }

        fun startPrivacyPolicyOptionalPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "privacy/optional")
            }.also { activity.startActivity(it) }
        }

        fun startPrivacyPolicyRequiredPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "privacy/required")
            }.also { activity.startActivity(it) }
        }

        fun startTermsOfServicePage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "term")
            }.also { activity.startActivity(it) }
        }

        fun startLocationPolicyPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "location")
            }.also { activity.startActivity(it) }
        }

        fun startEntryInquiryPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                putExtra(ARG_URL, backendUrl("https://docs.shop.example/") + "seller-contact")
            }.also { activity.startActivity(it) }
        }

        fun startBulkPurchaseContactUsPage(activity: Activity) {
            Intent(activity, WebViewActivity::class.java).apply {
                // Unlike the other starters, this URL is used as written and does not go through
                // backendUrl.
                putExtra(ARG_URL, "https://team.shop.example/partnership/group")
            }.also{ activity.startActivity(it) }
        }
    }

    private fun shouldForceClose() = forceCloseOnBack

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this

        // Runs first so a back press during the rest of setup or page loading already follows the
        // history rule below.
        registerBackHandler()
        setupBackButton()
        setView()
        configureWebView()
        loadPageUrl()
    }

    /* -------------------- UI Setup -------------------- */

    private fun setView() {
        intent.getStringExtra(ARG_TITLE)?.let { title ->
            binding.setTitle(title)
        }
    }

    private fun setupBackButton() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            onBackButtonClick(it)
        }
    }

    /**
     * The toolbar button always closes the screen, ignoring both WebView history and
     * forceCloseOnBack.
     */
    private fun onBackButtonClick(v: View) { finish() }

    private fun registerBackHandler() {
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: after following one link in the page, canGoBack is true and the
                    // flag is false, so back returns to the first page; a second back press finds
                    // no history and finishes.
                    if (binding.webView.canGoBack() && !shouldForceClose()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                }
            }
        )
    }

    /* -------------------- WebView -------------------- */

    private fun configureWebView() {
        binding.webView.apply {
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                // Fixed at 100 percent so the system font-size setting does not rescale page text.
                textZoom = 100
            }
            webChromeClient = WebChromeClient()
            webViewClient = createWebViewClient()
            // Page scripts reach JsBridge through the global name android, e.g.
            // android.setPostData(address, postCode).
            addJavascriptInterface(JsBridge(this@WebViewActivity), "android")
        }
    }

    private fun createWebViewClient() = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString().orEmpty()
            // Returning false lets the WebView load the request itself.
            if (url.isEmpty()) return false
            return handleUri(url)
        }

        // Returns true when the URL was handed to another app, so the WebView does not load it;
        // http and https fall through to false and load normally.
        private fun handleUri(url: String): Boolean = when {
            url.startsWith("evsano://") -> {
                Intent(Intent.ACTION_VIEW, Uri.parse(url)).also { intent ->
                    runCatching { startActivity(intent) }
                }
                // True even when no app handles the intent, because runCatching swallows the
                // failure; the WebView therefore never tries to render the custom scheme.
                true
            }
            url.startsWith("intent://") -> startSchemeIntent(url)
            url.startsWith("market://") -> {
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                true
            }
            else -> false
        }

        private fun startSchemeIntent(url: String): Boolean {
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (_: URISyntaxException) {
                // An unparseable intent URI is returned as unhandled, leaving it to the WebView.
                return false
            }
            // Adding the browsable category and clearing component and selector means the intent
            // resolves only by its action and data to activities that accept browsable launches,
            // not to a component named in the URL.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null

            return try {
                startActivity(intent)
                true
            } catch (_: ActivityNotFoundException) {
                val pkg = intent.`package`
                if (pkg.isNullOrBlank()) return false
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))) }
                true
            }
        }
    }

    private fun loadPageUrl() {
        // Launched in a coroutine because buildHeaders suspends while fetching the token.
        lifecycleScope.launch {
            val url = intent.getStringExtra(ARG_URL)
            // A null or blank URL shows an error toast and closes the screen instead of loading an
            // empty page.
            if (url.isNullOrBlank()) {
                showShortToast("유효하지 않은 접근입니다.")
                finish()
            } else {
                binding.webView.loadUrl(url, buildHeaders())
            }
        }
    }

    private suspend fun buildHeaders(): Map<String, String> {
        val headers = hashMapOf<String, String>()
        headers["Access-Control-Allow-Origin"] = "*"
        headers["udid"] = getSSAID()
        headers["ANDROID"] = "8.56.0"
        val token = accountRepository.getSessionToken()
        // An empty token means no Authorization header, so the page loads without a session.
        if (token.isNotEmpty()) {
            headers["Authorization"] = "Token $token"
        }
        return headers
    }

    /* -------------------- JS Bridge -------------------- */

    class JsBridge(private val host: AppCompatActivity) {
        @JavascriptInterface
        fun setPostData(address: String, postCode: String) {
            // Reuses the launching intent as the result, so it still carries ARG_URL and ARG_TITLE
            // along with the two new extras.
            val resultIntent = host.intent.apply {
                putExtra("address", address)
                putExtra("postCode", postCode)
            }
            host.setResult(Activity.RESULT_OK, resultIntent)
            // Finishing right after setResult returns the address to the caller and closes the
            // page in one step.
            host.finish()
        }
    }
}
