package shaker.bar.com.presentation.view.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.WebContentBinding
import kotlinx.coroutines.launch
import app.model.Share as ShareContent
import org.json.JSONObject
import shaker.bar.com.R
import app.binding.ShareController
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import timber.log.Timber
import app.util.compatColor
import app.util.compatDrawable
import app.util.getSSAID
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import java.net.URISyntaxException
import javax.inject.Inject

class EventWebViewActivity : EventWebViewActivityBase<WebContentBinding>(R.layout.activity_web_content) {

    /**
     * Injected before use. shareEvent passes it this activity, its lifecycleScope and a
     * ShareContent built from the intent URL and the last stored page title.
     */
    @Inject
    lateinit var shareManager: ShareController

    /**
     * Holds the full-screen view offered by onShowCustomView, and is non-null only while it is
     * attached to layoutContainer.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Set true in onShowCustomView and read by hideCustomViewIfShowing.
     */
    private var customViewShowing = false
    /**
     * Created in setView, which onCreate runs before setupWebView assigns it to the WebView.
     * Reversing that order would throw UninitializedPropertyAccessException.
     */
    private lateinit var myWebChromeClient: CustomChromeClient

    override fun getPageType2(): String {
        return "이벤트 페이지"
    }

    private fun hideCustomViewIfShowing() {
        if (customViewShowing) {
            myWebChromeClient.onHideCustomView()
        }
    }

    private fun hasCustomView(): Boolean {
        return customView != null
    }

    private fun loadUrl() {
        lifecycleScope.launch {
            val eventUrl = intent.getStringExtra("ARG_URL") ?: "https://api.samplebar.example/"
            // Request headers are only attached for the app's own hosts
            val headers = when {
                eventUrl.matches(Regex("^(https?:\\/\\/)?([a-zA-Z0-9-]+\\.)?samplebar\\.example(\\/.*)?$")) -> {
                    val browserApiVersion = "8.56.0"
                    webViewModel.generateHeaders(browserApiVersion, this@EventWebViewActivity.getSSAID())
                }
                else -> emptyMap()
            }

            // The pickup-guide flag is set before the page starts loading, based only on a
            // substring match against the string resource.
            if (eventUrl.contains(getString(R.string.url_pickup_guide_path))) {
                eventViewModel.setShowPickupGuideBottomSheet()
            }
            binding.webView.loadUrl(eventUrl, headers)
        }
    }

    /**
     * Both view models are resolved lazily on first access, which happens after super.onCreate.
     */
    private val eventViewModel by viewModels<EventWebViewViewModel>()
    private val webViewModel by viewModels<WebViewViewModel>()

    /**
     * The intent URL is percent-encoded into the url query parameter of the share link. The title
     * is whatever onReceivedTitle stored last, which is an empty string until a title arrives.
     */
    private fun shareEvent() {
        val eventUrl = intent.getStringExtra("ARG_URL")
        val eventTitle = eventViewModel.eventTitle
        shareManager.onShare(
            this@EventWebViewActivity,
            lifecycleScope,
            ShareContent(
                "https://link.samplebar.example/webview/?url=${Uri.encode(eventUrl)}",
                "$eventTitle\n샘플바에서 주문해보세요!",
                eventTitle
            )
        )
    }

    /**
     * setView must precede setupWebView, because it creates the chrome client that setupWebView
     * installs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setupToolbarListeners()
        observeViewEventProperties()
        setupWebView()
        loadUrl()
    }

    /**
     * Runs on every title received. It exits early when the title is empty or no numeric event id
     * can be parsed. The service type comes from the first substring that matches, in the order
     * listed. For "…/now/event/123/", splitting on "/" leaves a trailing "", which is skipped, so
     * the id is 123. For "…/123?a=b", toInt throws and the id becomes -1, so nothing is sent.
     */
    private fun updateViewEventProperties() {
        val eventTitle = eventViewModel.eventTitle
        if (eventTitle.length <= 0) return

        val eventUrl = intent.getStringExtra("ARG_URL") ?: ""
        val serviceType = with(eventUrl) {
            when {
                this.contains("/pickup", ignoreCase = true) -> "파트너"
                this.contains("/now", ignoreCase = true) || this.contains("/baro", ignoreCase = true) -> "스토어"
                this.contains("/shipment", ignoreCase = true) -> "택배"
                this.contains("/cu", ignoreCase = true) -> "CU"
                this.contains("/duty-free-shop", ignoreCase = true) -> "면세점"
                this.contains("/global-shipment", ignoreCase = true) -> "해외직구"
                else -> ""
            }
        }
        // The event id is the last non-empty path segment of the URL
        val eventId = try {
            val list = eventUrl.split("/")
            list.lastOrNull { it.isNotEmpty() }?.toInt() ?: -1
        } catch (_: Exception) {
            -1
        }

        if (eventId == -1) return

        // The JSON is built by hand. The title is escaped with JSONObject.quote, the service type
        // is inserted as one of the fixed labels above, and the id is inserted as a bare number.
        webViewModel.setViewEventProperties(
            """
                {
                    "service_type": "$serviceType",
                    "event_name": ${JSONObject.quote(eventViewModel.eventTitle)},
                    "event_id": $eventId
                }
                """
        )
    }

    /**
     * Collection is started through repeatOnResumed. Every true value emitted by
     * isViewEventPropertiesLoaded sends one "event_view" event.
     */
    private fun observeViewEventProperties() {
        repeatOnResumed {
            webViewModel.isViewEventPropertiesLoaded().collect { isLoaded ->
                if (isLoaded) {
                    webViewModel.sendViewEvent("event_view")
                }
            }
        }
    }

    /**
     * The back button finishes the activity directly, skipping the WebView history that
     * onBackPressed walks. The action button shares.
     */
    private fun setupToolbarListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener(::finishOnBackClick)
        binding.toolbar.btnAction.setOnSingleClickListener(::shareOnClick)
    }

    private fun finishOnBackClick(view: View) {
        finish()
    }

    private fun shareOnClick(view: View) {
        shareEvent()
    }

    /**
     * JavaScript must be enabled for JsBridge to work. The bridge is exposed as window.android to
     * every page this WebView loads. textZoom 100 fixes page text at its normal size.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(receiver = binding.webView) {
            webViewClient = MyWebViewClient()
            webChromeClient = myWebChromeClient
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.builtInZoomControls = false
            settings.textZoom = 100
            addJavascriptInterface(JsBridge(), "android")
        }
    }

    /**
     * The share button is hidden or shown once, from the intent extra. The toolbar icon, tint and
     * background colour are also set here.
     */
    private fun setView() {
        myWebChromeClient = CustomChromeClient()

        val hideShareButton = intent.getBooleanExtra("ARG_HIDE_SHARE_BUTTON", false)

        binding.toolbar.btnAction.apply {
            setImageDrawable(this@EventWebViewActivity.compatDrawable(R.drawable.iconShare))
            imageTintList = ColorStateList.valueOf(this@EventWebViewActivity.compatColor(R.color.colorOnSurface))
            visibility = if (hideShareButton) View.GONE else View.VISIBLE
        }

        binding.toolbar.root.setBackgroundColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.usoGray5
            )
        )
    }


    private inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null && request.url != null && request.url.toString().isNotEmpty()) {
                return handleUri(request.url.toString())
            }
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progress.visibility = View.VISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progress.visibility = View.GONE
        }

        private fun handleUri(url: String): Boolean {
            if (url.startsWith("evsano://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                runCatching {
                    startActivity(intent)
                }
                return true
            }
            if (url.startsWith("intent://")) return startSchemeIntent(url)
            return false
        }

        /**
         * A URL that cannot be parsed returns false, so the WebView tries to load it itself.
         * Adding BROWSABLE and clearing component and selector stop the URL from naming an
         * explicit target activity. If no activity matches, the store listing for the intent's
         * package is opened, and the return value reports whether that launch succeeded.
         */
        private fun startSchemeIntent(url: String): Boolean {
            val intent = try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                return false
            }
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null
            try {
                startActivity(intent)
                return true
            } catch (_: ActivityNotFoundException) {
                // Fall back to the store page of the target app
                val pkg = intent.`package`
                if (!pkg.isNullOrBlank()) {
                    return runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))) }.isSuccess
                }
            }
            return false
        }
    }

    /**
     * Walks back through the page history first, and leaves the activity only when there is none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Restores the WebView back/forward list from the same bundle as the activity state.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.webView.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.webView.saveState(outState)
    }

    /**
     * Pauses and resumes the WebView together with the activity, so page timers and media follow
     * the lifecycle.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Leaves full-screen mode when the activity is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        if (hasCustomView()) {
            hideCustomViewIfShowing()
        }
    }

    /**
     * While a full-screen view exists, the back key only closes it and the event is consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && hasCustomView()) {
            hideCustomViewIfShowing()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private inner class CustomChromeClient : WebChromeClient() {

        /**
         * Only one full-screen view is allowed at a time, and a second request is rejected at once
         * through its own callback. The WebView is hidden, the view fills layoutContainer, and the
         * screen is forced to landscape.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            binding.webView.visibility = View.GONE
            binding.layoutContainer.visibility = View.VISIBLE
            binding.layoutContainer.addView(
                view,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            customViewShowing = true
            customViewCallback = callback
        }

        /**
         * This can fire several times per page. A null title is stored as empty, which makes
         * updateViewEventProperties return without sending anything.
         */
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            eventViewModel.eventTitle = title ?: ""
            updateViewEventProperties()
        }

        /**
         * Does nothing when no view is shown. Otherwise it restores the WebView, forces portrait
         * and calls the stored callback so the page leaves full-screen. customViewCallback itself
         * is not cleared.
         */
        override fun onHideCustomView() {
            super.onHideCustomView()
            if (customView == null) return

            binding.webView.visibility = View.VISIBLE
            binding.layoutContainer.visibility = View.GONE
            binding.layoutContainer.removeView(customView)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            customViewCallback?.onCustomViewHidden()
            customView?.visibility = View.GONE
            customView = null
        }
    }

    /**
     * The page calls these methods on a WebView background thread rather than the main thread.
     * setTitle therefore posts its view update to the main looper.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun setTitle(title: String) {
            Handler(Looper.getMainLooper()).post {
                binding.toolbar.tvTitle.text = title
            }
        }

        @JavascriptInterface
        fun viewEventDataFromWeb(jsonString: String) {
            Timber.d("viewEventDataFromWeb: $jsonString")
            eventViewModel.setTitle(jsonString)
            webViewModel.setViewEventProperties(jsonString)
        }

        @JavascriptInterface
        fun sendMixpanelEventFromWeb(jsonString: String) {
            Timber.d("sendMixpanelEventFromWeb: $jsonString")
            webViewModel.sendMixpanelEventFromWeb(jsonString)
        }

        @JavascriptInterface
        fun sendJalsanoEventFromWeb(jsonString: String) {
            Timber.d("sendJalsanoEventFromWeb: $jsonString")
            webViewModel.sendJalsanoEventFromWeb(jsonString)
        }
    }

    companion object {
        /**
         * Packs the two extras that loadUrl, shareEvent, updateViewEventProperties and setView
         * read back by the same keys.
         */
        fun start(context: Context, url: String, hideShareButton: Boolean) {
            val intent = Intent(context, EventWebViewActivity::class.java)
            intent.putExtra("ARG_URL", url)
            intent.putExtra("ARG_HIDE_SHARE_BUTTON", hideShareButton)
            context.startActivity(intent)
        }
    }
}
