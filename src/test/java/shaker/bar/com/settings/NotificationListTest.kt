package shaker.bar.com.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The push inbox (/notification): stored pushes from the backend, each opening its link. */
@RunWith(AppTestRunner::class)
class NotificationListTest {
    @Test
    fun storedPushesShowAndOneOpensItsLink() {
        val tester = Shopper("tester", "test1234").signIn().withArea()
        val phone = Phone().start("evsano://link/notification").until { top?.javaClass?.simpleName == "NotificationListActivity" }
        assertEquals("NotificationListActivity", phone.top?.javaClass?.simpleName)
        if (dialogOpen()) phone.tap("btnConfirm") // the one-time guide sheet
        assertTrue(phone.texts().containsAll(listOf("봄맞이 기획전", "쿠폰이 도착했어요")))

        phone.touch("쿠폰이 도착했어요").until { top?.javaClass?.simpleName == "MyCouponActivity" }

        assertEquals("MyCouponActivity", phone.top?.javaClass?.simpleName)
        val pushes = JSONObject(tester.call("GET", "notifications/")).getJSONArray("results")
        assertTrue((0 until pushes.length()).map(pushes::getJSONObject).first { it.getInt("id") == 602 }.getBoolean("is_read"))
    }
}
