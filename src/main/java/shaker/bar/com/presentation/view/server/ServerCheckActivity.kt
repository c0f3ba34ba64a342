/*
 * Shows a server maintenance notice and lets the user contact support or quit the app. On creation
 * it sets up three things: a back handler that ends the task and process, an inquiry button that
 * opens ChannelLauncher, and a collector on ServerCheckViewModel's maintenance flow. Each value
 * that flow emits fills the title, body and section list. Other screens reach it through start,
 * which makes it the root of a fresh task.
 */
package shaker.bar.com.presentation.view.server

import dagger.hilt.android.AndroidEntryPoint

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import app.binding.ChannelLauncher
import app.ui.binding.InquirySectionBinding
import kotlinx.coroutines.flow.collectLatest
import maintenance.Maintenance
import shaker.bar.com.R
import app.section2.SectionAdapter
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener

@AndroidEntryPoint
class ServerCheckActivity : BaseServerCheckActivity<InquirySectionBinding>(R.layout.activity_server_check) {
    override fun getPageType2() = ""

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK discards every activity in the existing task, so back
         * can never return to an earlier screen.
         */
        fun start(context: Context) =
            context.startActivity(
                Intent(context, ServerCheckActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
    }

    private val viewModel: ServerCheckViewModel by viewModels()
    /**
     * One adapter instance is built lazily and reused; each emission only replaces its items
     * through setItem.
     */
    private val adapter by lazy {
        SectionAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        setupInquiryButton()
        observeMaintenance()
    }

    private fun registerBackCallback() {
        // Passing true enables the callback at once, so the system's default back handling never
        // runs on this screen.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Leaving the maintenance screen closes the app entirely
                finishAndRemoveTask()
                // Killing the process after finishAndRemoveTask ends the app instead of leaving it
                // cached in the background.
                Process.killProcess(Process.myPid())
            }
        })
    }

    private fun setupInquiryButton() {
        binding.btnInquiry.setOnSingleClickListener { ChannelLauncher.open(this@ServerCheckActivity) }
    }

    private fun observeMaintenance() {
        // collectLatest cancels an unfinished showStatus when a newer Maintenance arrives, so only
        // the latest value is drawn.
        repeatOnCreated { viewModel.maintenance.collectLatest { showStatus(it) } }
    }

    private fun showStatus(statusData: Maintenance) {
        binding.tvDisplay.text = statusData.title
        binding.tvBody.text = statusData.content
        // Reassigning the same adapter to the RecyclerView on every emission is harmless, because
        // the instance never changes.
        binding.rvSection.adapter = adapter.apply { setItem(statusData.sections) }
    }
}
