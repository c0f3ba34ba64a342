/*
 * Shows a dialog whose WebView loads a barcode page from a URL passed to showBarcode. The request
 * carries device headers, plus account headers when a session token exists. Account data comes
 * from CuBarcodeViewModel, which is shared with the host activity. While the dialog is resumed it
 * saves the system screen brightness and raises it to 255, then writes the saved value back on
 * pause. Both brightness steps run only when the app may write system settings, and
 * checkPermission opens the system screen that asks for that right.
 */
package shaker.bar.com.presentation.view.payment.dialog

import android.annotation.SuppressLint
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
import com.gun0912.tedpermission.provider.TedPermissionProvider
import io.hackle.android.Hackle
import io.hackle.android.app
import app.ui.binding.WebPageBinding2 as DialogCuBarcodeBinding
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.getSSAID
import shaker.bar.com.presentation.support.extension.setOnSingleClickListener

class CuBarcodeDialog : DialogFragment() {
    /**
     * Scoped to the host activity, so the dialog reads the token and user id that the activity's
     * instance has loaded or is still loading.
     */
    private val viewModel: CuBarcodeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CuBarcodeViewModel::class.java)
    }

    private lateinit var binding: DialogCuBarcodeBinding

    /**
     * Set only by showBarcode before the dialog is shown, and stays empty if the dialog is shown
     * any other way.
     */
    private var barcodeUrl: String = ""
    /**
     * Filled in onResume and written back in onPause; holds 0 until onResume has read it.
     */
    private var savedBrightness: Int = 0

    private fun checkPermission() {
        // Opens the system write-settings screen for this package only when the right is missing;
        // onResume and onPause check the same right and skip brightness changes without it.
        if (!Settings.System.canWrite(TedPermissionProvider.context)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
            intent.data = Uri.parse("package:${requireActivity().packageName}")
            requireActivity().startActivity(intent)
        }
    }

    private fun loadBarcodePage() {
        val header: MutableMap<String, String?> = mutableMapOf(
            "udid" to requireActivity().getSSAID(),
            "hackle-device-id" to Hackle.app.deviceId,
            "ANDROID" to "8.16.1"
        )

        // An empty token means no session, or that the view model's coroutine has not finished, so
        // the device header is sent instead of the account headers.
        if (viewModel.token.isNotEmpty()) {
            header["Authorization"] = "Token ${viewModel.token}"
            header["braze-user-id"] = viewModel.userId.toString()
        } else {
            header["braze-uuid"] = Settings.Secure.ANDROID_ID
        }

        binding.webView.loadUrl(barcodeUrl, header)
    }

    private fun restoreBrightness() {
        Settings.System.putInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            savedBrightness
        )
    }

    // Remembers the current brightness and raises it to the maximum.
    private fun saveBrightnessAndMax() {
        // This read must come before the write below, or onPause would restore 255 instead of the
        // user's level.
        savedBrightness = Settings.System.getInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS
        )

        // 255 is the top of the SCREEN_BRIGHTNESS range.
        Settings.System.putInt(
            requireActivity().contentResolver,
            Settings.System.SCREEN_BRIGHTNESS,
            255
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.webView) {
            webChromeClient = WebChromeClient()
            webViewClient = createWebViewClient()

            with(this.settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                textZoom = 100
                // With no cache mode and the clearCache call below, the page comes from the
                // network rather than a stored copy.
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            clearCache(true)
        }
    }

    private fun createWebViewClient(): WebViewClient {
        // Shows the progress view from the moment a page starts loading until it finishes.
        return object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progress.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progress.visibility = View.VISIBLE
            }
        }
    }

    private fun setView() {
        binding.btnConfirm.setOnSingleClickListener {
            dismiss()
        }

        // This first load sends no custom headers; loadBarcodePage then requests the same URL
        // again with them.
        binding.webView.loadUrl(barcodeUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_cu_barcode, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Pairs with onResume, so leaving the dialog puts the saved brightness back.
        if (Settings.System.canWrite(requireActivity())) {
            restoreBrightness()
        }
    }

    override fun onResume() {
        super.onResume()

        if (Settings.System.canWrite(requireActivity())) {
            saveBrightnessAndMax()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs in this order: click listener and plain load, then WebView settings, then the load
        // with headers, then the permission prompt.
        setView()
        setupWebView()
        loadBarcodePage()
        checkPermission()
    }

    /**
     * Call this instead of show() so that barcodeUrl is set before onViewCreated loads it.
     */
    fun showBarcode(activity: FragmentActivity, barcodeURL: String) {
        barcodeUrl = barcodeURL
        super.show(activity.supportFragmentManager, "TAG")
    }
}
