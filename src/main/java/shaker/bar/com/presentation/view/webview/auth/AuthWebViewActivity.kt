/*
 * Shows the identity-verification web page and returns the result of the page's JavaScript calls
 * to the caller as an activity result. start launches the screen through an ActivityResultLauncher
 * with the certification type as an extra. loadVerifyPage puts that type into the page URL. The
 * page then calls the JsBridge exposed as "android". A non-empty certification key sets RESULT_OK
 * with the key and type and finishes the screen. An empty key shows a dialog and finishes on
 * confirm, with no result set.
 */
package shaker.bar.com.presentation.view.webview.auth

import dagger.hilt.android.AndroidEntryPoint

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import io.sentry.Sentry
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import model.CertificationType
import shaker.bar.com.R
import app.util.getString
import app.util.showConfirmDialog

class AuthWebViewActivity : AuthWebViewBaseActivity(R.layout.activity_auth) {
    override fun getPageType2() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupWebView()

        loadVerifyPage()
    }

    private fun loadVerifyPage() {
        val type = intent.getStringExtra(ARG_CERTIFICATION_TYPE)
        val baseUrl = getString(R.string.base_url_webview_find_account)
        // The type read from the extra goes into the query string as it stands, with no encoding.
        val verifyURL = baseUrl + "webview/account/verify-self?certification_type=${type}"

        binding.webview.loadUrl(verifyURL)
    }

    @SuppressLint("JavascriptInterface")
    private fun setupWebView() {
        val webView = binding.webview

        webView.apply {
            settings.apply {
                useWideViewPort = true // 와이드 뷰 사용
                loadWithOverviewMode = true // 화면을 화면 크기에 맞게 줄이기
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = false
                textZoom = 100
            }

            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
            // The page reaches this bridge as window.android, so the methods below can be called
            // by any script the WebView runs.
            addJavascriptInterface(JsBridge(), "android")
        }
    }

    private fun handleCertificationResult(certificationKey: String, certificationType: String) {
        if (certificationKey.isNotEmpty()) {
            // The launching intent is reused as the result data, so the caller gets back its
            // original extras, with the type replaced by the one the page reported.
            val intent = intent
            intent.putExtra(ARG_CERTIFICATION_KEY, certificationKey)
            intent.putExtra(ARG_CERTIFICATION_TYPE, certificationType)

            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showConfirmDialog(
                "인증 키가 올바르지 않습니다. 다시 시도해주세요.",
                action = {
                    finish()
                }
            )
        }
    }

    inner class JsBridge {
        @JavascriptInterface
        fun sendCertificationKeyFromWeb(jsonString: String) {
            try {
                // Expects a JSON object with certification_key and certification_type. Input that
                // is not valid JSON, or not an object, is reported to Sentry and leaves the screen
                // open.
                val element = Json.parseToJsonElement(jsonString).jsonObject
                val certificationKey = element.getString("certification_key")
                val certificationType = element.getString("certification_type")

                handleCertificationResult(certificationKey, certificationType)
            } catch (e: Exception) {
                Sentry.captureException(e)
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun closeWebview() {
            finish()
        }
    }

    companion object {
        const val ARG_CERTIFICATION_KEY = "ARG_CERTIFICATION_KEY"
        const val ARG_CERTIFICATION_TYPE = "ARG_CERTIFICATION_TYPE"

        /**
         * Results come back to the callback registered with launcher, and the type is passed as
         * its string value.
         */
        fun start(context: Context, launcher: ActivityResultLauncher<Intent>, type: CertificationType) {
            val intent = Intent(context, AuthWebViewActivity::class.java)
            intent.putExtra(ARG_CERTIFICATION_TYPE, type.value)

            launcher.launch(intent)
        }
    }
}
