/*
 * Lets the user change their phone number: the current number is shown on open, and the auth
 * button launches a web-view certification whose returned key is handed to the view model before
 * it performs the update. The activity watches the view model's error and state flows to toggle
 * the progress bar. On success it reloads the number and shows a completion dialog that closes the
 * screen.
 */
package shaker.bar.com.presentation.view.setting.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.domain.model.Resource
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.binding.ChannelLauncher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.AuthType
import shaker.bar.com.R
import shaker.bar.com.presentation.view.webview.auth.AuthWebViewActivity
import app.util.LifecycleUtils
import app.util.processError
import app.util.setOnSingleClickListener
import app.util.showConfirmDialog

class ChangePhoneNumActivity : ChangePhoneNumActivityBase(R.layout.activity_change_phone_num) {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangePhoneNumActivity::class.java))
        }
    }

    override fun getPageType2(): String = ""

    private val viewModel: ChangePhoneNumViewModel by viewModels()

    // WebView Auth Launcher
    private val authLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            // A non-OK result or missing data does nothing, and a missing key extra becomes an
            // empty string. The key is stored on the view model before updatePhone is called.
            result.data?.let { data ->
                val key = data.getStringExtra("ARG_CERTIFICATION_KEY").orEmpty()
                viewModel.certificationKey = key
                viewModel.updatePhone()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupClickListeners()
        observeFlows()
        loadPhoneNumber()
    }

    private fun launchAuthWebView() {
        AuthWebViewActivity.start(this, authLauncher, AuthType.ChangePhone)
    }

    private fun setupClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }

        binding.btnAuthenticate.setOnSingleClickListener {
            launchAuthWebView()
        }

        binding.btnInquiry.setOnSingleClickListener {
            ChannelLauncher.open(this)
        }
    }

    private fun observeFlows() {
        LifecycleUtils.repeatOnCreated(this) {
            // Any error hides the progress bar before handing off to processError, so a failed
            // update does not leave the spinner showing.
            viewModel.error.collectLatest { error ->
                binding.progress.visibility = View.GONE
                processError(error)
            }
        }
        LifecycleUtils.repeatOnCreated(this) {
            viewModel.changePhoneNumState.collectLatest { state ->
                when (state) {
                    is Resource.Loading -> binding.progress.visibility = View.VISIBLE
                    is Resource.Success -> {
                        binding.progress.visibility = View.GONE
                        // Success refreshes the displayed number, then shows a dialog whose
                        // confirm action finishes the activity.
                        loadPhoneNumber()
                        showCompletionDialog()
                    }

                    else -> binding.progress.visibility = View.GONE
                }
            }
        }
    }

    private fun showCompletionDialog() {
        showConfirmDialog(
            title = "휴대폰 번호 변경이 완료 되었습니다.",
            action = ::finishAfterDialog
        )
    }

    private fun finishAfterDialog() {
        finish()
    }

    private fun loadPhoneNumber() {
        lifecycleScope.launch {
            // getPhone suspends, so the text is set inside a coroutine tied to the activity's
            // lifecycle, which is skipped if the activity is destroyed first.
            binding.tvPhoneNumber.text = viewModel.getPhone()
        }
    }
}
