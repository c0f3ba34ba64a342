/*
 * Checks the push inbox from two sides: pushes the backend already holds, and pushes handed to the
 * messaging service. In the first test a listed push is opened, and the backend is read afterwards
 * to confirm it was marked read. In the second test payloads go straight to onMessageReceived. The
 * repository count is then polled before the inbox opens, so the list is only checked once
 * something has been stored.
 */
package shaker.bar.com.settings

import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.robolectric.Robolectric
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.service.DsFirebaseMessagingService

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
        // Finds the entry with id 602 (first throws if it is absent) and requires is_read to be
        // true, so opening it reached the backend.
        assertTrue((0 until pushes.length()).map(pushes::getJSONObject).first { it.getInt("id") == 602 }.getBoolean("is_read"))
    }

    /** A push with a link, as Firebase delivers it, is stored and then listed in the inbox; one without a link is not. */
    @Test
    fun aPushWithALinkIsListedInTheInbox() {
        Shopper().signIn().withArea()
        val service = Robolectric.setupService(DsFirebaseMessagingService::class.java)
        // Builds a RemoteMessage whose data carries the payload JSON and a tag, and hands it to
        // the service as a delivery would.
        fun push(payload: String) = service.onMessageReceived(
            RemoteMessage.Builder("evsano@fcm.googleapis.com").setData(mapOf("jalsano" to payload, "tag" to "restock")).build())
        push("""{"ti":"링크 없는 알림","bd":"…","cid":"c76"}""")
        push("""{"ti":"재입고 알림","bd":"…","cid":"c77","u":"evsano://link/item?item_id=101"}""")
        fun stored() = runBlocking { service.notificationRepository.getNotificationsCount() }
        // Polls until at least one push is stored; the count must then be exactly one, because the
        // push without a u field (cid c76) must not be kept.
        val phone = Phone().until { stored() > 0 }
        assertEquals(1, stored())

        phone.start("evsano://link/notification").until { top?.javaClass?.simpleName == "NotificationListActivity" }
        if (dialogOpen()) phone.tap("btnConfirm") // the one-time guide sheet
        phone.until { "재입고 알림" in texts() }
        assertTrue(phone.screen(), "재입고 알림" in phone.texts())
        assertFalse("링크 없는 알림" in phone.texts())
    }
}
