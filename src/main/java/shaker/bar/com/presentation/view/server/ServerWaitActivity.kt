/*
 * Shows a server-wait screen that blocks back navigation and reacts to states from
 * ServerWaitViewModel. A retry state starts a one-second loop that shows the remaining seconds and
 * counts down a shared countdown field. When the countdown runs out, the loop cancels itself and
 * asks the view model to check the server again. The next state either finishes the screen, opens
 * ServerCheckActivity, or starts the loop again. The job is not tied to the lifecycle, so
 * onDestroy cancels it.
 */
package shaker.bar.com.presentation.view.server

import dagger.hilt.android.AndroidEntryPoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import app.binding.ChannelLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import shaker.bar.com.R
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener

@AndroidEntryPoint
class ServerWaitActivity : BaseServerWaitActivity(R.layout.activity_server_wait) {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ServerWaitActivity::class.java)
            // NEW_TASK lets callers start this screen from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ServerWaitViewModel>()

    private var pollingJob: Job? = null
    /**
     * Shared by updateCountdownText and tickCountdown, and reset to 5 before each server check.
     */
    private var countdown = 5


    private fun bindInquiryButton() {
        binding.btnInquiry.setOnSingleClickListener {
            ChannelLauncher.open(binding.root.context)
        }
    }


    private fun observeEvents() {
        repeatOnCreated {
            // collectLatest drops the handling of an older state when a newer one arrives.
            viewModel.eventFlow.collectLatest {
                when (it) {
                    is ServerWaitViewModel.ServerWaitState.LoadingState -> binding.progress.isVisible = true
                    is ServerWaitViewModel.ServerWaitState.SuccessState -> finish()
                    is ServerWaitViewModel.ServerWaitState.MoveMaintenancePageState -> navigateToServerCheck()
                    is ServerWaitViewModel.ServerWaitState.RetryState -> {
                        binding.progress.isVisible = false
                        startPolling()
                    }
                }
            }
        }
    }

    private fun startPolling() {
        // Cancelling first keeps only one countdown loop running.
        pollingJob?.cancel()
        // This scope is not bound to the activity lifecycle.
        pollingJob = CoroutineScope(Dispatchers.Main).launch {

            while (isActive) {
                updateCountdownText()
                tickCountdown()
                delay(1000L)
            }
        }
    }

    private fun updateCountdownText() {
        val countdownSeconds = countdown
        // The text is skipped at 0, so during the last second the label still reads 1.
        if (countdownSeconds > 0) {
            val baseText = "접속 대기 안내<br/>"
            val redText = "<font color='#FE5000'>${countdownSeconds}초</font>"
            val afterText = " 후 자동 새로고침"
            val finalText = baseText + redText + afterText

            binding.tvDisplay.text = HtmlCompat.fromHtml(finalText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    // Once the countdown has run out, reset it, stop polling and re-check the server.
    private fun tickCountdown() {
        // The post-decrement compares the old value: from 5, the seconds 5 to 1 are shown over
        // five ticks, and the sixth tick sees 0 and triggers the check.
        if (countdown-- == 0) {
            countdown = 5;
            // After this cancel, the next delay throws a cancellation exception, which ends the
            // loop.
            pollingJob?.cancel()
            viewModel.checkServerStatus()
        }
    }

    private fun navigateToServerCheck() {
        ServerCheckActivity.start(this@ServerWaitActivity)
    }

    private fun setView() {
        // An enabled callback with an empty body consumes every back press.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 접속지연 페이지에서는 백버튼을 동작시키지 않습니다.
            }
        })
    }

    override fun getPageType2() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        observeEvents()
        bindInquiryButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the loop so that it does not keep updating views after the activity is gone.
        pollingJob?.cancel()
    }
}
