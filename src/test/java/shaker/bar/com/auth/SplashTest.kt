package shaker.bar.com.auth

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
}
