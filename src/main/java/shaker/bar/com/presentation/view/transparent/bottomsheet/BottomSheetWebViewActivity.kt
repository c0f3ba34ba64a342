/*
 * Shows a URL in a bottom-sheet web view dialog hosted by an empty activity, and attaches request
 * headers only for URLs that match TRUSTED_HOST_REGEX. onCreate builds the headers in a coroutine
 * tied to the activity lifecycle. showBottomSheet then replaces any existing dialog and finishes
 * the activity when the sheet reports closing.
 */
package shaker.bar.com.presentation.view.transparent.bottomsheet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.BottomSheetWebViewDialog
import shaker.bar.com.presentation.view.webview.common.WebViewViewModel
import app.util.getSSAID

@AndroidEntryPoint
class BottomSheetWebViewActivity :
    BottomSheetWebViewActivityBase(R.layout.activity_bottom_sheet_webview) {

    private val viewModel: WebViewViewModel by viewModels()

    override fun getPageType2(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val url = intent.getStringExtra(ARG_URL).orEmpty()
            // 자사 도메인일 때만 헤더를 생성해 전달
            val headers: Map<String, String> = if (!Regex(TRUSTED_HOST_REGEX).matches(url)) {
                emptyMap()
            } else {
                viewModel.generateHeaders("8.56.0", getSSAID())
            }
            showBottomSheet(url, headers)
        }
    }

    private fun showBottomSheet(url: String, headers: Map<String, String>) {
        (supportFragmentManager.findFragmentByTag("BottomSheetWebViewDialog") as? DialogFragment)
            ?.dismissAllowingStateLoss()
        val dialog = BottomSheetWebViewDialog.newInstance(url, headers) {
            finishBottomSheet()
        }

        dialog.show(supportFragmentManager, "BottomSheetWebViewDialog")
    }

    private fun finishBottomSheet() {
        finish()
    }

    companion object {
        private const val ARG_URL = "URL"
        private const val TRUSTED_HOST_REGEX = "^(https?:\\/\\/)?([a-zA-Z0-9-]+\\.)?shopapp\\.example(\\/.*)?$"
        /**
         * Bottom-sheet WebView 를 시작
         *
         * @param context Context
         * @param url 오픈할 URL
         */
        fun start(
            context: Context,
            url: String
        ) {
            context.startActivity(
                Intent(context, BottomSheetWebViewActivity::class.java).apply {
                    putExtra(ARG_URL, url)
                }
            )
        }
    }
}
