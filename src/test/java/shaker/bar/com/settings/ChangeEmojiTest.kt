package shaker.bar.com.settings

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import org.json.JSONObject

/** The profile emoji: picked from the backend's list on the screen My page opens, and saved. */
@RunWith(AppTestRunner::class)
class ChangeEmojiTest {
    @Test
    fun aPickedEmojiIsSaved() {
        val tester = Shopper("tester", "test1234").signIn().withArea()
        val phone = Phone().start("evsano://link/tab/mypage").closePopups()
        phone.press("🍷")
        assertEquals("ChangeEmojiActivity", phone.top?.javaClass?.simpleName)
        // The screen's binding (ProfileHeaderBinding) puts tvProfile on user_profile_name_text and btnChangeEmoji on tv_myemoji_title.
        assertEquals("🍷", (phone.find("user_profile_name_text") as TextView).text.toString())

        phone.touch("🥃").tap("tv_myemoji_title")

        phone.find("변경이 완료되었습니다.")
        assertEquals("🥃", JSONObject(tester.call("GET", "accounts/users/${tester.id}/")).getJSONObject("profile").getString("avatar"))
    }
}
