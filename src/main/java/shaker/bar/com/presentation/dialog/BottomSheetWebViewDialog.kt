/*
 * Shows a URL in a WebView inside a bottom sheet that opens half-expanded. newInstance puts the
 * URL and headers into the fragment arguments, onCreate reads them back, and onViewCreated sets up
 * the sheet and WebView before loading the page with those headers. The WebView's scroll position
 * is kept in scrollY. SheetStateCallback reads it to expand the sheet when a drag starts while the
 * page is scrolled. detachListener runs both when the sheet is hidden and when the fragment
 * detaches. Links with the evsano scheme are handed to an activity instead of being loaded.
 */
package shaker.bar.com.presentation.dialog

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
import android.widget.FrameLayout
import android.widget.Toast
import app.domain.model.BaseBottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.WebViewBinding10 as WebViewBinding
import shaker.bar.com.R

class BottomSheetWebViewDialog : BaseBottomSheetDialog<WebViewBinding>(
    R.layout.webview,
    BottomSheetBehavior.STATE_HALF_EXPANDED
) {

    /**
     * Both are filled in onCreate from the arguments; they stay empty when an argument is absent.
     */
    private var url: String = ""
    private var headers: Map<String, String> = emptyMap()

    /**
     * Last vertical scroll offset of the WebView, written on each scroll change and read by
     * SheetStateCallback; 0 means the page is at its top.
     */
    internal var scrollY: Int = 0
    /**
     * Set only by newInstance; a dialog recreated by the system keeps this no-op.
     */
    internal var detachListener: () -> Unit = {}

    companion object {
        /**
         * The headers are copied into a HashMap because a Bundle needs a Serializable value, and
         * the listener is set as a plain field.
         */
        fun newInstance(url: String, mHeader: Map<String, String>, dialogDetachListener: () -> Unit): BottomSheetWebViewDialog {
            val fragment = BottomSheetWebViewDialog()
            val args = Bundle()
            args.putString("ARG_URL", url)
            // Headers go into arguments too, so a recreated dialog still sends them.
            args.putSerializable("ARG_HEADERS", HashMap(mHeader))
            fragment.arguments = args
            fragment.detachListener = dialogDetachListener
            return fragment
        }
    }

    fun setViewModelObserver() {}

    private fun onWebViewScroll(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        this.scrollY = scrollY
    }

    /**
     * The page's JavaScript can call only the methods marked with JavascriptInterface; showPopup
     * shows the given text as a short toast.
     */
    class JsBridge(private val context: Context) {
        @JavascriptInterface
        fun showPopup(value: String) {
            Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
        }
    }

    private fun configureWebView() {
        binding.webView.apply {
            // Forwards every scroll change so scrollY always holds the current offset.
            setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                onWebViewScroll(view, scrollX, scrollY, oldScrollX, oldScrollY)
            }

            settings.apply {
                // Wide viewport and overview mode fit the page to the sheet width, and text zoom
                // is held at 100 percent.
                useWideViewPort = true
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
                textZoom = 100
            }

            webChromeClient = WebChromeClient()
            webViewClient = createWebViewClient()
            // The bridge is exposed to page scripts under the name android.
            addJavascriptInterface(JsBridge(binding.root.context), "android")
        }
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            // App deep links are opened through an intent instead of inside the WebView.
            private fun handleUri(url: String): Boolean {
                if (url.startsWith("evsano://")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // A failed launch, such as when no activity handles the scheme, is swallowed,
                    // and the link is still reported as handled.
                    runCatching { startActivity(intent) }
                    return true
                }
                return false
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                return request?.url?.toString()?.takeIf { it.isNotEmpty() }
                    ?.let { handleUri(request.url.toString()) } ?: false
            }
        }
    }

    private fun attachShowListener() {
        (dialog as BottomSheetDialog).setOnShowListener {
            val sheet = (it as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            sheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.addBottomSheetCallback(SheetStateCallback(this, behavior))
            }
        }
    }

    private fun setView() = with(binding) {
        attachShowListener()
        configureWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString("ARG_URL").orEmpty()
            // A missing or non-map value yields empty headers.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            headers = (it.getSerializable("ARG_HEADERS") as? Map<String, String>).orEmpty()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Combined with the hidden-state case in SheetStateCallback, the same listener can run
        // more than once for one dialog.
        detachListener.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setViewModelObserver()
        // Runs after setView so the WebView client, settings and bridge are in place before the
        // first request.
        loadPage()
        // The view's parent is the sheet container, and its state is set to half-expanded once
        // more after loading starts.
        BottomSheetBehavior.from(requireView().parent as View).state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    private fun loadPage() {
        // The headers are sent with this initial request.
        binding.webView.loadUrl(this.url, this.headers)
    }
}
