package shaker.bar.com.presentation.view.map

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import dm.ErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import settings.AppSettingNavigator
import shaker.bar.com.presentation.support.extension.processError
import shaker.bar.com.presentation.support.extension.showDialog
import shaker.bar.com.presentation.support.extension.showLoginDialog
import shaker.bar.com.presentation.view.limited.DrawDialog

class PickupMapActivity : BaseMapActivity() {
    // Polls up to ten times, 500 ms apart, for a location fix and moves the camera to it
    private val gpsPermissionSuccess: () -> Unit = {
        lifecycleScope.launch {
            binding.progressBar.visibility = View.VISIBLE
            repeat(10) {
                delay(500)
                lastLocation?.let {
                    moveCameraTo(it.latitude, it.longitude)
                    binding.progressBar.visibility = View.GONE
                    // return@launch ends the whole coroutine, so polling stops at the first fix;
                    // return@repeat would only skip to the next attempt.
                    return@launch
                }
            }
        }
    }

    private val gpsPermissionFail: () -> Unit = { Log.e("Test", "gpsPermissionFail") }

    private val locationPermissionFail: () -> Unit = { Log.e("Test", "locationPermissionFail") }

    private suspend fun checkNotificationAndOpen() {
        // Login is checked first, so logged-out users see only the login dialog.
        if (!accountRepository.isLogIn()) {
            showLoginDialog()
            return
        }
        if (!NotificationManagerCompat.from(context.applicationContext).areNotificationsEnabled()) {
            showDialog("매장 오픈 알림을 받기 위해서\n푸시알림을 허용해주세요", null,
                    "닫기", "설정 열기", null, { AppSettingNavigator.openAppSetting(context) })
            return
        }

        showOpenAlarmDialog()
    }

    private suspend fun resetStore() {
        binding.btnResetStore.isEnabled = true
        selectedBar = null

        if (accountRepository.isLogIn())
            savePickupStore()
        else {
            val data = Intent()
            setResult(88, data)
            finish()
        }
    }

    private suspend fun onSelectedBarClicked() {
        // With no selected bar, a click does nothing.
        val bar = this.selectedBar ?: return
        if (isDrawItem) {
            val dialog = DrawDialog(eventId, bar.id, DrawCompleteListener(this))
            dialog.show(supportFragmentManager, "DrawDialog")
        } else if (orderPickupBarId != 0) {
            val data = Intent()
            // The order id is passed back unchanged from the launching intent, defaulting to 0.
            data.putExtra("key_order_id", intent.getIntExtra("key_order_id", 0))
            data.putExtra("key_bar_id", bar.id)
            data.putExtra("key_bar_name", bar.name)
            setResult(88, data)
            finish()
        } else {
            if (accountRepository.isLogIn()) savePickupStore()
            else {
                val data = Intent()
                setResult(88, data)
                finish()
            }
        }
    }

    class DrawCompleteListener(private val activity: PickupMapActivity) : DrawDialog.DrawCallback {
        override fun onDrawComplete() {
            // Every exit returns code 88, so callers tell the paths apart only by the extras; this
            // one sends no data.
            activity.setResult(88)
            activity.finish()
        }
    }

    private fun showError(error: ErrorInfo) {
        processError(error)
    }
}
