/*
 * Shows an age-verification page in a WebView and turns the page's redirect into an activity
 * result for the caller. onCreate attaches the WebView client before loadUrl starts a coroutine
 * that puts the account's user ID into the page URL. When the page navigates to a certification
 * URL, the client maps a keyword in that URL to result codes 11 to 15 and finishes the activity.
 */
package shaker.bar.com.presentation.view.webview

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewBinding as AdultAuthBinding
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import shaker.bar.com.presentation.view.auth.InjectingBindingActivity
import kotlinx.coroutines.launch
import app.api2.UserApi as AccountRepository
import shaker.bar.com.R
import javax.inject.Inject

/**
 * The %d takes the user ID, so for ID 42 the loaded URL ends in userId=42.
 */
private const val AdultIdentificationUrl = "https://api.shop.example/age-verification/?userId=%d"

@AndroidEntryPoint
class AdultAuthWebViewActivity : InjectingBindingActivity<AdultAuthBinding>(R.layout.activity_adult_auth) {

    @Inject
    lateinit var accountRepository: AccountRepository

    override fun getPageType2() = ""

    /**
     * Casts the component to the entry point at the end of this file, so any other component type
     * throws ClassCastException.
     */
    override fun inject(component: Any) =
        (component as AdultAuthWebViewActivityInjector).injectAdultAuthWebViewActivity(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before loading so that the client already intercepts the page's first redirects.
        configureWebView()
        loadUrl()
    }

    private fun loadUrl() {
        lifecycleScope.launch {
            val userId = accountRepository.getUserId()

            // An ID of zero or below ends the screen with a toast and no result set, so the caller
            // gets RESULT_CANCELED, and return@launch keeps the page from loading.
            if (userId <= 0) {
                Toast.makeText(binding.root.context, "성인인증 오류 발생", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }

            // 사용자 ID는 URL 생성 시 저장소에서 다시 읽어온다
            binding.webView.loadUrl(String.format(AdultIdentificationUrl, accountRepository.getUserId()))
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "DefaultLocale")
    private fun configureWebView() {
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.textZoom = 100
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webChromeClient = WebChromeClient()


        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("certification/")) {
                    val intent = Intent()
                    when {
                        url.contains("success") -> {
                            setResult(11, intent)
                            finish()
                        }

                        url.contains("duplicate") -> {
                            setResult(12, intent)
                            finish()
                        }

                        url.contains("underage") -> {
                            setResult(13, intent)
                            finish()
                        }

                        url.contains("fail") -> {
                            setResult(14, intent)
                            finish()
                        }

                        url.contains("cancel") -> {
                            setResult(15, intent)
                            finish()
                        }
                    }
                }



                // Store links go to an installed store app and return true so the WebView does not
                // load them; every other URL returns false and loads normally.
                return if (url.startsWith("market://")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: ActivityNotFoundException) {
                    }
                    true
                } else {
                    false
                }
            }
        }
    }
}

/**
 * Hilt entry point in the activity component that inject() uses to fill accountRepository.
 */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface AdultAuthWebViewActivityInjector {
    fun injectAdultAuthWebViewActivity(activity: AdultAuthWebViewActivity)
}
