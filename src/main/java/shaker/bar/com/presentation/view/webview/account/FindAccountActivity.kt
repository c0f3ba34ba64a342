/*
 * Shows the account-recovery web page full screen and decides which links leave the WebView for
 * other apps. onCreate wires the back handling, the WebView and the toolbar before loading the
 * page, so the custom WebViewClient is already attached when the first request is made. For each
 * navigation, shouldOverrideUrlLoading passes the URL to handleUrl. http, https and javascript
 * URLs stay inside the WebView. intent: URLs are resolved by startSchemeIntent, and any other
 * scheme is sent to the system as an ACTION_VIEW intent. The system back button and the toolbar
 * back button both close the screen, with no step back through the page history.
 */
package shaker.bar.com.presentation.view.webview.account

import dagger.hilt.android.AndroidEntryPoint

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import shaker.bar.com.R
import app.util.setOnSingleClickListener
import java.net.URISyntaxException

class FindAccountActivity : FindAccountBaseActivity(R.layout.activity_full_webview) {
    override fun getPageType2() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupBackPress()
        setupWebView()
        setupToolbar()

        loadFindAccountPage()
    }

    private fun loadFindAccountPage() {
        // The path is appended directly, so this resource is expected to end with a slash.
        val baseUrl = getString(R.string.base_url_webview_find_account)
        val findAccountURL = baseUrl + "webview/account/find"

        binding.webview.loadUrl(findAccountURL)
    }

    private fun closeScreen() {
        finish()
    }

    private fun setupBackPress() {
        // Enabled from the start, so back always finishes the activity instead of going back in
        // the WebView history.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        })
    }

    private fun setupToolbar() {
        (binding.toolbar.btnBack).setOnSingleClickListener {
            closeScreen()
        }
    }

    private fun setupWebView() {
        val webView = binding.webview
        webView.apply {
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                // Fixing text zoom at 100 stops the system font-size setting from scaling the page
                // layout.
                textZoom = 100
            }

            webViewClient = webViewClient()
            webChromeClient = WebChromeClient()
        }
    }

    private fun webViewClient() = object: WebViewClient() {
        // Returns true when the URL was handed off outside the WebView, which cancels the
        // navigation, and false when the WebView should try to load it.
        private fun startSchemeIntent(scheme: String): Boolean {
            val intent: Intent? = try {
                Intent.parseUri(scheme, Intent.URI_INTENT_SCHEME)

            } catch (e: URISyntaxException) {
                return false
            }
            intent?.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing the explicit component and selector means the page can only name what to
            // open through its action, data and package, and BROWSABLE limits the match to
            // activities that accept links.
            intent?.component = null
            intent?.selector = null

            return try {
                startActivity(intent)

                true
            } catch (e: ActivityNotFoundException) {
                // The target app isn't installed: open its store page instead
                val packageName = intent?.`package`

                // A blank or missing package means there is no store page to open, so the
                // navigation goes back to the WebView.
                if (packageName?.isNotBlank() == true) {
                    // A failure to open the store is ignored, and true is still returned so the
                    // WebView does not load the intent: URL.
                    runCatching { startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri())) }

                    true
                } else {
                    false
                }
            }
        }

        private fun handleUrl(url: String): Boolean {
            // Example: tel:123 is neither a network nor a javascript URL and its scheme is tel, so
            // it gets an ACTION_VIEW intent and the page stays where it is. If no app can take it,
            // the exception is swallowed and the method falls through to false.
            if (!URLUtil.isNetworkUrl(url) && !URLUtil.isJavaScriptUrl(url)) {
                val uri = try {
                    url.toUri()
                } catch (e: Exception) {
                    null
                }

                uri?.let {
                    when (uri.scheme) {
                        "intent" -> {
                            return startSchemeIntent(url)
                        }
                    }

                    try {
                        val intent = Intent(Intent.ACTION_VIEW, uri)

                        startActivity(intent)

                        return true
                    } catch (e: Exception) {
                    }
                }
            }

            return false
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null or empty request URL is left to the WebView's default handling.
            return if (request != null && request.url != null && request.url.toString().isNotEmpty()) {
                val url = request.url.toString()

                handleUrl(url)
            } else false
        }

        // Only older platforms route navigation through this variant
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // On N and later the request-based overload above handles navigation, so this one
            // defers to the default.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) handleUrl(url) else super.shouldOverrideUrlLoading(view, url)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FindAccountActivity::class.java)

            context.startActivity(intent)
        }
    }
}
