package shaker.bar.com.auth

import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The server pages: a 503 from a call opens the wait page, which retries; a maintenance answer opens the notice. */
@RunWith(AppTestRunner::class)
class ServerTest {
    private val backend = AppTestRunner.backend

    @After
    fun serverUp() = backend.setDown(null)

    @Test
    fun aServerErrorOpensTheWaitPageWhichRetriesUntilTheServerAnswers() {
        backend.setDown("""{"code":503,"message":"잠시 후 다시 시도해주세요.","detail":""}""")
        val phone = Phone().start().until { top?.javaClass?.simpleName == "ServerWaitActivity" }
        assertEquals("ServerWaitActivity", phone.top?.javaClass?.simpleName)
        phone.back()
        assertEquals("ServerWaitActivity", phone.top?.javaClass?.simpleName)

        backend.setDown(null)
        phone.until { top?.javaClass?.simpleName in setOf("MainActivity", "LoginPlatformActivity") }
        // The app goes on to the main screen (where a signed-out user then meets its login gate).
        assertTrue(phone.top?.javaClass?.simpleName in setOf("MainActivity", "LoginPlatformActivity"))
    }

    @Test
    fun aMaintenanceAnswerShowsTheServersNotice() {
        backend.setDown("""{"code":1001,"title":"시스템 점검 중","content":"곧 돌아오겠습니다.","sections":[]}""")
        val phone = Phone().start()
        // Calls that fail later open the wait page again, so the notice is looked for as the pages come and go.
        val notice = (1..20).firstNotNullOfOrNull {
            phone.settle(1000)
            phone.top?.takeIf { it.javaClass.simpleName == "ServerCheckActivity" }
                ?.let { it.findViewById<TextView>(R.id.tvDisplay)!!.text.toString() to it.findViewById<TextView>(R.id.tvBody)!!.text.toString() }
                ?.takeIf { it.first.isNotEmpty() }
        }
        assertEquals("시스템 점검 중" to "곧 돌아오겠습니다.", notice)
    }
}
