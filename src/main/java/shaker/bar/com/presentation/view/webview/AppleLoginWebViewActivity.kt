/*
 * Runs an in-app web login page for Apple sign-in and hands the resulting code and id token back
 * to the caller as an activity result. onCreate first wires back navigation and then configures
 * the WebView, whose page calls the bridge object exposed to JavaScript as "android". The bridge
 * parses the JSON it receives and passes both values to finishWithCredentials. That method either
 * returns RESULT_OK with the values as extras or shows a dialog that closes the screen. Callers
 * launch it through start with their own result launcher and read the extras by ARG_CODE and
 * ARG_ID_TOKEN.
 */
package shaker.bar.com.presentation.view.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import app.ui.binding.WebViewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.sentry.Sentry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import shaker.bar.com.R
import app.util.getStringOrNull
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog

@AndroidEntryPoint
class AppleLoginWebViewActivity :
    AppleLoginWebViewActivityBase<WebViewBinding>(layoutResIdValue = R.layout.activity_webview) {
    override fun getPageType2() = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setup()
    }
    private fun setView() {
        // Back steps through the WebView's history first and closes the screen only when there is
        // nothing left to go back to.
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

    private fun setup() {
        binding.layoutToolbar.btnBack.setOnSingleClickListener {
            finish()
        }

        binding.webView.apply {
            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                // JavaScript must stay enabled, or the page cannot call the bridge registered
                // below.
                javaScriptEnabled = true
                domStorageEnabled = true
                setTextZoom(100)
            }

            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()
            addJavascriptInterface(AppleAuthBridge(), "android")

            // The page path is appended directly to the configured base web URL, so that resource
            // is expected to end with a slash.
            val url = getString(shaker.bar.com.base.resource.R.string.shaker_web_url) + "webview/login/apple"
            loadUrl(url)
        }
    }
    companion object {
        const val ARG_CODE = "ARG_CODE"
        const val ARG_ID_TOKEN = "ARG_ID_TOKEN"
        fun start(
            context: Context,
            startForResult: ActivityResultLauncher<Intent>
        ) {
            // The outcome comes back through the caller's launcher, not as a return value.
            startForResult.launch(Intent(context, AppleLoginWebViewActivity::class.java))
        }

    }
    inner class AppleAuthBridge {
        @JavascriptInterface
        fun sendAppleAuthFromWeb(jsonString: String) {
            try {
                val json = Json.parseToJsonElement(jsonString)
                // Missing keys become empty strings, so they lead to the failure dialog rather
                // than an exception.
                val code = json.jsonObject.getStringOrNull("code") ?: ""
                val idToken = json.jsonObject.getStringOrNull("id_token") ?: ""
                finishWithCredentials(code, idToken)
            } catch (e: Exception) {
                // Malformed JSON or a value that is not a JSON object lands here: it is reported
                // to Sentry and leaves the screen open with no dialog.
                Sentry.captureException(e)
                e.printStackTrace()
            }
        }
    }

    private fun finishWithCredentials(code: String, idToken: String) {
        // Both values are required; if either is empty, no result is set and the user sees a
        // dialog whose action closes the screen.
        if (code.isNotEmpty() && idToken.isNotEmpty()) {
            // The extras are added to the Intent that started this activity, and that same Intent
            // is returned as the result data.
            intent.putExtra(ARG_CODE, code)
            intent.putExtra(ARG_ID_TOKEN, idToken)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            showConfirmDialog("인증 정보 조회에 실패하였습니다.", action = { closeScreen() })
        }
    }
    private fun closeScreen() {
        finish()
    }
}
