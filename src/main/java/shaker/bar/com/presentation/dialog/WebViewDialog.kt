/*
 * Shows a web page in a dialog with an optional title and a close button, with the WebView sized
 * to 60% of the screen height. A caller picks a show method, which assigns title and url and then
 * shows the fragment under the tag "WebViewDialog". onViewCreated configures the WebView and loads
 * the url. Both values go into saved state, so a recreated dialog reloads the same page. On detach
 * the page is replaced by a blank one and the optional detachListener is called.
 */
package shaker.bar.com.presentation.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.WebPageBinding3
import app.util.setOnSingleClickListener
import shaker.bar.com.R
import app.binding.ShopUtils

/**
 * title and url are lateinit and set by the show methods, which must run before the view is
 * created, and restored from saved state on recreation. A fragment recreated by the system has no
 * detachListener.
 */
class WebViewDialog(private val detachListener: (() -> Unit)? = null): DialogFragment() {
    private lateinit var title: String
    private lateinit var url: String

    private lateinit var binding: WebPageBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. On first creation the fields are already set by the show method
        // that was called.
        savedInstanceState?.let {
            title = it.getString("title") ?: ""
            url = it.getString("url") ?: ""
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so onCreate can restore title and url when the system recreates the fragment
        // without running a show method.
        outState.putString("title", title)
        outState.putString("url", url)
    }

    private fun setupWebView() = binding.webView.apply {
        this.webChromeClient = WebChromeClient()
        this.webViewClient = WebViewClient()
        this.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            // No caching, together with clearCache(true) below, makes each open fetch the page
            // fresh. textZoom 100 keeps the page at its own font size whatever the system text
            // scale is.
            cacheMode = WebSettings.LOAD_NO_CACHE
            textZoom = 100
        }
        this.clearCache(true)
    }

    private fun setView() {
        binding.btnClose.setOnSingleClickListener {
            dismiss()
        }

        binding.tvTitle.text = title
        // An empty title hides the title view entirely, as happens for the terms dialogs.
        binding.tvTitle.isVisible = title.isNotEmpty()

        binding.webView.loadUrl(url)
    }

    /**
     * 다이얼로그 생성 및 초기화
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.web_page_3, container, false)
        // For example, a 2000-pixel-tall screen gives the WebView 1200 pixels. The cast requires
        // the fragment's context to be an Activity.
        binding.webView.layoutParams.height = (ShopUtils.getScreenHeight(context as Activity) * 0.6).toInt()

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // The binding is checked first because detach can happen before onCreateView has run.
        // Loading about:blank replaces the current page content.
        if (::binding.isInitialized) binding.webView.loadUrl("about:blank")

        // This is null for a fragment the system recreated, so the callback is then skipped.
        this.detachListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()

        setView()
    }

    /**
     * title defaults to empty, which hides the title view. Both fields must be assigned before
     * super.show, because onViewCreated reads them.
     */
    fun show(activity: FragmentActivity, title: String = "", url: String) {
        this.title = title
        this.url = url

        super.show(activity.supportFragmentManager, "WebViewDialog")
    }

    fun showPointPolicyDialog(activity: FragmentActivity) {
        this.title = activity.getString(R.string.policies_point)
        this.url = "https://api.shop.example/docs/policies/point/"

        super.show(activity.supportFragmentManager, "WebViewDialog")
    }

    fun showReviewPolicyDialog(activity: FragmentActivity) {
        this.title = activity.getString(R.string.policies_review)
        this.url = "https://api.shop.example/docs/policies/review/"

        super.show(activity.supportFragmentManager, "WebViewDialog")
    }

    fun showTermsPrivacyUseDialog(activity: FragmentActivity) {
        // An empty title hides the header for the terms pages.
        this.title = ""
        this.url = "https://api.shop.example/docs/terms/privacy-use/"

        super.show(activity.supportFragmentManager, "WebViewDialog")
    }

    fun showTermsUniqueIdentificationInfoUseDialog(activity: FragmentActivity) {
        this.title = ""
        this.url = "https://api.shop.example/docs/terms/unique-identification-info-use/"

        super.show(activity.supportFragmentManager, "WebViewDialog")
    }
}
