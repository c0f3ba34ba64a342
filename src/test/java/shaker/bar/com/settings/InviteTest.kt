package shaker.bar.com.settings

import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** Inviting a friend (/invite): the user's code from the backend shows and copies. */
@RunWith(AppTestRunner::class)
class InviteTest {
    @Test
    fun theInviteCodeShowsAndCopies() {
        val phone = Phone().signIn().start("evsano://link/invite").settle(8000)
        assertEquals("InviteActivity", phone.top?.javaClass?.simpleName)
        assertEquals("TESTER01", (phone.find("tvInviteCode") as TextView).text.toString())

        phone.tap("btnInviteCopy")

        val clipboard = phone.top!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("TESTER01", clipboard.primaryClip!!.getItemAt(0).text)
        phone.find("초대 코드가 복사되었습니다.")
    }
}
