/*
 * Displays push, privacy, advertising and night-advertising switches, whose checked states come
 * only from the ViewModel's checkState flow. Taps on the matching buttons go to the ViewModel,
 * which replies through eventFlow with a toast, a terms dialog or a turn-off dialog. Each dialog
 * gets an update callback that it calls once the user confirms. The push switch follows the system
 * notification permission. Its button only offers the app's system settings, and when request code
 * 53 returns, the current permission is passed back to the ViewModel. onCreate wires the views,
 * starts the collectors and click listeners, and then asks the ViewModel whether to show a nudge.
 */
package shaker.bar.com.presentation.view.setting.noti

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import settings.AppSettings as AnalyticsMediaContent
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.NotificationSettingDialog
import app.dialog.TermsDialog
import kotlinx.coroutines.flow.collectLatest
import shaker.bar.com.R
import shaker.bar.com.presentation.dialog.TurnOffDialog
import shaker.bar.com.presentation.view.webview.WebViewActivity
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import shaker.bar.com.presentation.support.extension.repeatOnResumed
import app.util.setOnSingleClickListener
import app.util.startShowAnimation

class NotiSettingActivity : NotiSettingActivityBase(R.layout.activity_noti_setting) {
    private val viewModel: NotiSettingViewModel by viewModels()

    /**
     * Overrides the base class's page-type hook with a fixed label for this screen.
     */
    override fun getPageType2(): String? = "알림 설정 페이지"

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        observeFlows()
        setClickListeners()

        // Called last, after observeFlows has launched the collectors, so an event the ViewModel
        // emits in reply already has a collector set up.
        handleNudge()
    }

    @SuppressLint("NewApi")
    private fun isNotificationEnabled(): Boolean {
        // Reads the app-level notification permission from the system, so the value can change
        // while the user is away in system settings.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun handleNudge() {
        viewModel.handleNudgeEvent(isNotificationEnabled())
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 53 is handled, and other codes reach super alone. The push state is
        // refreshed whether notifications are on or off, but the click event is sent only when
        // they ended up enabled.
        if (requestCode == SYSTEM_SETTING_REQUEST_CODE) {
            viewModel.updatePush(isNotificationEnabled())

            if (isNotificationEnabled()) {
                viewModel.sendMyPageSettingAlarmPushOnClickEvent()
            }
        }
    }

    private fun observeFlows() {
        // Each flow gets its own repeatOnCreated block, so one collector never waits on another.
        // collectLatest drops the work for an older value once a newer one arrives.
        repeatOnCreated {
            viewModel.error.collectLatest { e ->
                processError(e)
            }
        }
        repeatOnCreated {
            viewModel.progress.collectLatest { show ->
                binding.progress.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
        repeatOnCreated {
            // The switches are set only from state here. User taps land on the btn views, so a
            // switch changes only after the ViewModel emits a new state.
            viewModel.checkState.collectLatest { state ->
                binding.switchPush.isChecked = state.isPush
                binding.switchPrivacy.isChecked = state.isPrivacy
                binding.switchAdvertise.isChecked = state.isAdvertise
                binding.switchNightAdvertise.isChecked = state.isNightAdvertise
            }
        }

        // Runs each time the activity resumes, so the view event carries a fresh permission value
        // after every return from system settings.
        repeatOnResumed {
            viewModel.sendMypageSettingAlarmViewEvent(isNotificationEnabled())
        }

        repeatOnCreated {
            viewModel.eventFlow.collectLatest { event ->
                when (event) {
                    is NotiSettingViewModel.UiEvent.ShowNotificationSettingBottomSheet -> {
                        showNotificationSettingDialog(event.description, event.isShowTermsURL, event.update)
                    }

                    // None is ignored and leaves the screen unchanged.
                    NotiSettingViewModel.UiEvent.None -> Unit

                    is NotiSettingViewModel.UiEvent.ShowToastMessage -> {
                        binding.tvEmptyToast.text = event.text
                        binding.tvEmptyToast.startShowAnimation()
                    }

                    is NotiSettingViewModel.UiEvent.ShowNotificationTurnOffDialog -> {
                        showTurnOffDialog(event.update)
                    }

                    is NotiSettingViewModel.UiEvent.ShowNudge -> {
                        showNotificationNudgeDialog()
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        // The push switch mirrors a system permission, so this button only opens the
        // system-settings prompt and never calls the ViewModel.
        binding.btnPush.setOnSingleClickListener {
            showSystemSettingDialog()
        }
        binding.btnPrivacy.setOnSingleClickListener {
            viewModel.clickPrivacyButton()
        }
        binding.btnAdvertise.setOnSingleClickListener {
            viewModel.clickAdvertiseButton()
        }
        binding.btnNightAdvertise.setOnSingleClickListener {
            viewModel.clickNightAdvertiseButton()
        }
        binding.tvPrivacyTermLabel.setOnSingleClickListener {
            openPrivacyPolicy()
        }
    }

    private fun showNotificationNudgeDialog() {
        NotificationSettingDialog.newInstance()
            .show(supportFragmentManager, TAG_NOTIFICATION_NUDGE_BOTTOM_SHEET_DIALOG)
    }

    /**
     * update runs only on agree. A term click opens the privacy page and does not call update.
     */
    private fun showNotificationSettingDialog(description: String, isShowTermsURL: Boolean, update: () -> Unit) {
        TermsDialog.newInstance(description, isShowTermsURL, object : TermsDialog.TermsClickListener {
            override fun onAgreeClick() {
                update.invoke()
            }

            override fun onTermClick() {
                openPrivacyPolicy()
            }
        })
            .show(supportFragmentManager, TAG_NOTIFICATION_SETTING_BOTTOM_SHEET_DIALOG)
    }

    private fun showSystemSettingDialog() {
        AlertDialog.Builder(this).apply {
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            setCancelable(false)
            setMessage("시스템 설정에서 변경해주세요")
            setNeutralButton("닫기") { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton("설정 열기") { _, _ ->
                openSystemSetting()
            }
        }.show()
    }

    /**
     * update runs only through turnOff. Closing the dialog any other way leaves the setting as it
     * was.
     */
    private fun showTurnOffDialog(update: () -> Unit) {
        val turnOffDialog = TurnOffDialog.newInstance(object : TurnOffDialog.TurnOffListener {
            override fun turnOff() {
                update.invoke()
            }

            override fun turnUp() {

            }
        })
        // commitAllowingStateLoss adds the dialog without throwing even if the activity state has
        // already been saved.
        supportFragmentManager.beginTransaction().add(turnOffDialog, TAG_NOTIFICATION_TURN_OFF_DIALOG)
            .commitAllowingStateLoss()
    }

    private fun openSystemSetting() {
        AnalyticsMediaContent.openAppSetting(this@NotiSettingActivity)
    }

    private fun setView() {
        binding.toolbar.btnBack.setOnSingleClickListener {
            finish()
        }
        // Underlines the label so it reads as a link to the privacy page.
        binding.tvPrivacyTermLabel.paint.isUnderlineText = true
    }

    private fun openPrivacyPolicy() {
        WebViewActivity.startPrivacyPolicyOptionalPage(this@NotiSettingActivity)
    }

    companion object {
        private const val TAG_NOTIFICATION_NUDGE_BOTTOM_SHEET_DIALOG = "NotificationNudgeBottomSheetDialog"
        private const val TAG_NOTIFICATION_SETTING_BOTTOM_SHEET_DIALOG = "NotificationSettingBottomSheetDialog"
        private const val TAG_NOTIFICATION_TURN_OFF_DIALOG = "NotificationTurnOffDialog"
        /**
         * This is the only request code that onActivityResult reacts to.
         */
        private const val SYSTEM_SETTING_REQUEST_CODE = 53

        /**
         * The safe cast gives null for any context that is not a FragmentActivity, such as the
         * application context, and then nothing is started.
         */
        fun start(context: Context) {
            (context as? FragmentActivity)?.startActivity(Intent(context, NotiSettingActivity::class.java))
        }
    }
}
