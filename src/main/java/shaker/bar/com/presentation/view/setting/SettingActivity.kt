/*
 * Builds the settings screen. onCreate sets the row titles, adjusts row visibility, wires the
 * click handlers and starts collecting the view model's flows. Most rows open another screen.
 * Logout is confirmed in a dialog, and then the view model signals a Logout event, which sends the
 * user to the login screen and closes this one. Two developer rows change fields on App directly:
 * the payment page domain and the Mixpanel flush flag.
 */
package shaker.bar.com.presentation.view.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.util.processError
import shaker.bar.com.presentation.support.extension.repeatOnCreated
import app.util.setOnSingleClickListener
import app.util.showDialog
import app.util.showShortToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import payment.address.PaymentAddressDialogFragment
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.presentation.view.auth.login.LoginPlatformActivity
import shaker.bar.com.presentation.view.auth.password.PasswordResetActivity
import shaker.bar.com.presentation.view.setting.noti.NotiSettingActivity
import shaker.bar.com.presentation.view.setting.phone.ChangePhoneNumActivity
import shaker.bar.com.presentation.view.withdraw.WithdrawActivity

@AndroidEntryPoint
class SettingActivity : BaseSettingActivity(R.layout.settings) {

    override fun getPageType2(): String = ""

    private val viewModel: SettingViewModel by viewModels()

    private fun openPasswordChange() {
        PasswordResetActivity.startPasswordChange(this)
    }

    private fun openChangePhone() {
        ChangePhoneNumActivity.start(this)
    }

    private fun openLogin() {
        LoginPlatformActivity.start(this)
    }

    private fun openNotiSetting() {
        startActivity(Intent(this, NotiSettingActivity::class.java))
    }

    private fun openWithdraw() {
        startActivity(Intent(this, WithdrawActivity::class.java))
    }

    /**
     * Each collector runs inside repeatOnCreated, tied to this activity's lifecycle. collectLatest
     * cancels the handling of an earlier value when a newer one arrives.
     */
    private fun observeFlows() {

        repeatOnCreated {
            viewModel.error.collectLatest { processError(it) }
        }

        repeatOnCreated {
            viewModel.event.collectLatest { event ->
                when(event) {
                    // The login screen is started before finish(), so another screen is already
                    // launched when this one closes.
                    SettingViewModel.SettingEvent.Logout -> {
                        openLogin()
                        finish()
                    }
                }
            }
        }
    }

    private fun setClickListeners() {
        binding.toolbar.btnBack.setOnSingleClickListener { finish() }
        binding.layoutChangePassword.root.setOnSingleClickListener { openPasswordChange() }
        binding.layoutChangePhone.root.setOnSingleClickListener { openChangePhone() }
        binding.layoutSettingNotification.root.setOnSingleClickListener { openNotiSetting() }
        binding.layoutDevChangeDomain.root.setOnSingleClickListener { showChangePaymentDomainDialog() }
        binding.layoutDevChangeMixpanelFlush.root.setOnSingleClickListener { toggleMixpanelFlush() }
        binding.btnLogout.setOnSingleClickListener { showLogoutDialog() }
        binding.btnWithdraw.setOnSingleClickListener { openWithdraw() }
    }

    private fun setView() {
        binding.layoutChangePassword.tvRowTitle.text = "비밀번호 재설정"
        binding.layoutChangePhone.tvRowTitle.text = "휴대폰 번호 변경"
        binding.layoutSettingNotification.tvRowTitle.text = "알림 설정"
        binding.layoutDevChangeDomain.tvRowTitle.text = "결제 페이지 도메인 바꾸기"
        binding.layoutDevChangeMixpanelFlush.tvRowTitle.text = "믹스패널 즉시 발송"
        binding.layoutDevHapticTick.tvRowTitle.text = "약한 진동"
        binding.layoutDevHapticClick.tvRowTitle.text = "중간 진동"
        binding.layoutDevHapticHeavyClick.tvRowTitle.text = "강한 진동"

        // The view model checks run in a coroutine because they may suspend. Until they return,
        // the password and flush rows keep the visibility set in the layout. The password row is
        // shown only for accounts that are not social logins, and the flush row only for staff.
        lifecycleScope.launch {
            if(viewModel.isSocial().not()) {
                binding.layoutChangePassword.root.visibility = View.VISIBLE
            }

            viewModel.isUserStaff()

            if(viewModel.isUserStaff()) {
                binding.layoutDevChangeMixpanelFlush.root.visibility = View.VISIBLE
            }
        }
    }

    private fun showChangePaymentDomainDialog() {
        // The callback writes the chosen domain to the App-wide field and shows it in a toast so
        // the change can be checked. The tag identifies the dialog in the fragment manager.
        PaymentAddressDialogFragment { newDomain ->
            App.PAYMENT_DOMAIN = newDomain
            showShortToast("결제 페이지 도메인이 변경되었습니다. => $newDomain")
        }.show(supportFragmentManager, "ChangePaymentDomainDialog")
    }

    /**
     * Only the positive button calls signOut. Navigation does not happen here; it waits for the
     * Logout event handled in observeFlows.
     */
    private fun showLogoutDialog() {
        showDialog(
            "로그아웃 하시겠습니까?",
            negativeButton = "닫기",
            positiveButton = "로그아웃 하기",
            positiveFunction = {
                viewModel.signOut()
            }
        )
    }

    private fun toggleMixpanelFlush() {
        // The flag is flipped first, so the toast shows the new state: ON after enabling, OFF
        // after disabling.
        App.isMixpanelFlush = !App.isMixpanelFlush
        showShortToast(
            if (App.isMixpanelFlush) "즉시 발송 - ON" else "즉시 발송 - OFF"
        )
    }

    /**
     * Views are prepared and listeners attached before collection starts, so an error or Logout
     * event handled by the collectors finds the screen already set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setView()
        setClickListeners()
        observeFlows()
    }
}
