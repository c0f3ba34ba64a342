package shaker.bar.com.auth

import android.widget.TextView
import app.data.error.DialogEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.presentation.view.splash.SplashActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The splash screen's version check: an app older than the server's minimum is asked to update first. */
@RunWith(AppTestRunner::class)
class SplashTest {
    @Test
    fun anAppBelowTheMinimumVersionIsAskedToUpdateAndCanGoOn() {
        val before = AppTestRunner.backend.setMinVersion("99.0.0")
        try {
            Shopper().signIn().withArea()
            val phone = Phone().start().until { top?.javaClass?.simpleName == "SplashActivity" }
            assertEquals("SplashActivity", phone.top?.javaClass?.simpleName)
            assertEquals("새 버전이 나왔습니다. 업데이트 후 이용해주세요.", (phone.find("tvContent") as TextView).text.toString())

            AppTestRunner.backend.setMinVersion(before)
            phone.tap("btnClose").until { top?.javaClass?.simpleName == "MainActivity" }
            assertEquals("MainActivity", phone.top?.javaClass?.simpleName)
        } finally {
            AppTestRunner.backend.setMinVersion(before)
        }
    }

    /** A forced update (the server's answer code 5, which the stand-in does not send) shows the update dialog. */
    @Test
    fun aForcedUpdateShowsTheUpdateDialog() {
        val before = AppTestRunner.backend.setMinVersion("99.0.0") // keeps the splash up, behind its update dialog
        try {
            Shopper().signIn().withArea()
            val phone = Phone().start().until { top?.javaClass?.simpleName == "SplashActivity" }
            phone.find("tvContent")
            val splash = phone.top as SplashActivity
            splash.viewModel.viewModelScope.launch { splash.viewModel._errorChannel.emit(DialogEvent.ForceUpdateDialog("필수 업데이트가 있습니다.")) }
            phone.settle().find("필수 업데이트가 있습니다.")
        } finally {
            AppTestRunner.backend.setMinVersion(before)
        }
    }
}
