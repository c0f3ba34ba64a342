package shaker.bar.com.presentation.view.main.home.tab

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.WebViewBinding6
import app.util.getSSAID
import app.util.vibrateTick
import java.net.URISyntaxException
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel

class WebViewTabFragment : BaseWebViewTabFragment<WebViewBinding6>(R.layout.fragment_webview_tab) {

    private val viewModel: WebViewViewModel by viewModels()

    private inner class MyWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progress.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progress.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val requestUrl = request?.url?.toString()
            if (!requestUrl.isNullOrEmpty()) {
                val uriString = request!!.url.toString()

                // Case 1: handle the app's custom scheme directly.
                if (uriString.startsWith("sampleapp://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                    runCatching {
                        startActivity(intent)
                    }// If no suitable Activity is found, stop redirecting and do nothing.
                    return true // Tell WebView that this URL load is already handled.
                }

                // Case 2: handle URLs that explicitly start with intent://.
                if (uriString.startsWith("intent://")) {
                    return try {
                        // Parse the intent:// URI into a real Android Intent object.
                        val parsed = Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
                        parsed.addCategory(Intent.CATEGORY_BROWSABLE)
                        parsed.component = null
                        parsed.selector = null
                        parsed.flags = 0
                        try {
                            // If parse is successful, try to launch the corresponding app/page immediately.
                            startActivity(parsed)
                            true
                        } catch (e: ActivityNotFoundException) {
                            // If the target app is missing, check whether the intent names a package.
                            val storePackage = parsed.`package`
                            if (!storePackage.isNullOrBlank()) {
                                // Open the store page for that package.
                                val storeIntent =
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=$storePackage")
                                    )
                                runCatching { startActivity(storeIntent) }
                                true
                            } else {
                                // If there is no package to fall back to, stop loading this URL.
                                false
                            } // End store fallback branch.
                        } // End catch branch.
                    } catch (_: URISyntaxException) {
                        // If the URI format is broken, do not handle it and fall back to WebView's default behavior.
                        false
                    } // End try/catch block.
                } // End intent:// branch.
            }

            // For everything else, let WebView handle the load normally.
            return false
        }
    }
    private fun configureWebView() {
        binding.webView.apply {
            webViewClient = MyWebViewClient()
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                textZoom = 100
            }
        }
    }

    private fun setView() = with(binding.layoutRefresh) {
        setColorSchemeResources(R.color.primary_color)
        setOnRefreshListener {
            binding.layoutRefresh.isRefreshing = false
            requireActivity().vibrateTick()
            binding.webView.reload()
        }
    }

    private fun loadInitialUrl() {
        lifecycleScope.launch {
            val url = arguments?.getString("url") ?: "https://api.sampleapp.example/"

            val viewModel = getViewModel()

            val shaker = requireActivity().getSSAID()

            val headers = viewModel.generateHeaders("8.56.0", shaker)

            binding.webView.loadUrl(url, headers)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        configureWebView()
        loadInitialUrl()
    }

    @JvmName("webViewViewModel")
    private fun getViewModel(): WebViewViewModel = viewModel

    override val pageType: String? = null
}
