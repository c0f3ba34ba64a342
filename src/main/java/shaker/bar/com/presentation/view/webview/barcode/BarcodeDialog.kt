/*
 * Dialog that shows a barcode web page and turns screen brightness up to full while it is in the
 * foreground. showBarcode stores the URL in the arguments before showing. After the view is
 * created, the WebView is set up and the page is loaded with headers from the activity-scoped
 * WebViewViewModel. checkPermission opens the write-settings screen if that access has not been
 * granted. onResume saves the current system brightness and sets it to the maximum, and onPause
 * writes the saved value back. Both steps are skipped when settings cannot be written, so if
 * access is granted in the settings screen, brightness takes effect on the next resume.
 */
package shaker.bar.com.presentation.view.webview.barcode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gun0912.tedpermission.provider.TedPermissionProvider
import app.ui.binding.WebPageBinding2
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import app.util.getSSAID
import app.util.setOnSingleClickListener

class BarcodeDialog : DialogFragment() {
    /**
     * Scoped to the host activity, so the dialog shares the instance that other screens in that
     * activity use.
     */
    private val viewModel: WebViewViewModel by lazy {
        ViewModelProvider(requireActivity()).get(WebViewViewModel::class.java)
    }

    /**
     * Read on every access. It is an empty string if the dialog was shown without the argument.
     */
    private val barcodeUrl get() = arguments?.getString("barcodeUrl").orEmpty()
    private lateinit var binding: WebPageBinding2
    /**
     * Brightness saved in onResume and restored in onPause. It stays 0 until the first save.
     */
    private var brightness: Int = 0

    private fun checkPermission() {
        if (!Settings.System.canWrite(TedPermissionProvider.context)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:" + requireActivity().packageName)

            requireActivity().startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A transparent window background lets only the layout's own shape show behind the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_webpage, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setView()
        setupWebView()
        loadBarcode()
        checkPermission()
    }

    override fun onPause() {
        super.onPause()

        if (Settings.System.canWrite(requireActivity())) {
            restoreBrightness()
        }
    }

    override fun onResume() {
        super.onResume()

        if (Settings.System.canWrite(requireActivity())) {
            applyMaxBrightness()
        }
    }

    fun showBarcode(context: Context, barcodeURL: String) {
        if (context is FragmentActivity) {
            // Arguments are set before show, so barcodeUrl is available when onViewCreated loads
            // the page.
            arguments = Bundle().apply { putString("barcodeUrl", barcodeURL) }

            show(context.supportFragmentManager, "TAG")
        }
    }


    private fun setView() {
        binding.btnConfirm.setOnSingleClickListener {
            dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        webView.apply {
            webChromeClient = WebChromeClient()
            webViewClient = createWebViewClient()

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.textZoom = 100
            // No cache plus clearCache makes each opening fetch the page from the network instead
            // of showing a stored copy.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webView.clearCache(true)
        }
    }

    private fun createWebViewClient() = object: WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            // The progress indicator is shown from page start to page finish.
            binding.progress.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)

            binding.progress.visibility = View.VISIBLE
        }
    }

    private fun loadBarcode() {
        // Runs in the fragment's lifecycleScope, so the load is cancelled if the dialog is
        // destroyed before the headers are ready.
        lifecycleScope.launch {
            val headers = viewModel.generateHeaders("8.56.0", getSSAID(requireActivity()))

            binding.webView.loadUrl(barcodeUrl, headers)
        }
    }

    private fun applyMaxBrightness() {
        // Saves the current value first so that onPause can restore it, then writes 255, the top
        // of the SCREEN_BRIGHTNESS range from 0 to 255.
        brightness = Settings.System.getInt(requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS)

        Settings.System.putInt(requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 255)
    }

    private fun restoreBrightness() {
        Settings.System.putInt(requireActivity().contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness)
    }
}
