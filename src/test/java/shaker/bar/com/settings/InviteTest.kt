/*
 * Signs the seeded tester in with a pickup area and opens the invite deep link. It waits until the
 * backend's code TESTER01 fills tvInviteCode, then taps copy and checks both the clipboard and the
 * confirmation text.
 */
package shaker.bar.com.settings

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** Inviting a friend (/invite): the user's code from the backend shows and copies. */
@RunWith(AppTestRunner::class)
class InviteTest {
    @Test
    fun theInviteCodeShowsAndCopies() {
        Shopper("tester", "test1234").signIn().withArea()
        val phone = Phone().start("evsano://link/invite").until { top?.javaClass?.simpleName == "InviteActivity" }
        // A lambda, so each call rereads the view's current text instead of the text when the
        // screen first opened.
        val code = { (phone.find("tvInviteCode") as TextView).text.toString() }
        // until polls until the backend's code arrives, and the assert rereads it afterwards.
        assertEquals("TESTER01", phone.until { code() == "TESTER01" }.let { code() })

        phone.tap("btnInviteCopy")

        val clipboard = phone.top!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TESTER01", clipboard.primaryClip!!.getItemAt(0).text)
        phone.find("초대 코드가 복사되었습니다.")
    }
}
