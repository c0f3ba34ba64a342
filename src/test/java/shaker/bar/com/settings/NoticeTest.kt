/*
 * Drives the notice and service-update screens through deep links against the test backend. Each
 * test starts from signedIn() on a link and waits until the expected activity is on top. It then
 * checks texts the backend supplies, and on the list screens it presses a title to reach that
 * item's detail screen. on() reduces the top activity to its simple class name, so the assertions
 * compare plain strings.
 */
package shaker.bar.com.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** Notices (/notice, /notice?notice_id=) and service updates (/service-update): lists and details from the backend. */
@RunWith(AppTestRunner::class)
class NoticeTest {
    /**
     * Null when nothing is on top, so the equality checks then fail instead of throwing.
     */
    private fun Phone.on() = top?.javaClass?.simpleName

    @Test
    fun theNoticeListOpensANoticeWithoutALink() {
        val phone = signedIn().start("evsano://link/notice").until { top?.javaClass?.simpleName == "NoticeListActivity" }
        assertEquals("NoticeListActivity", phone.on())
        assertTrue(phone.texts().containsAll(listOf("설 연휴 배송 안내", "개인정보 처리방침 개정", "픽업 매장 운영시간 변경")))

        phone.press("픽업 매장 운영시간 변경")

        assertEquals("NoticeDetailActivity", phone.on())
        assertTrue(phone.texts().any { "오후 9시에 문을 닫습니다" in it })
    }

    @Test
    fun aNoticeLinkOpensThatNotice() {
        val phone = signedIn().start("evsano://link/notice?notice_id=1").until { top?.javaClass?.simpleName == "NoticeDetailActivity" }
        assertEquals("NoticeDetailActivity", phone.on())
        assertTrue(phone.texts().any { "택배 출고가 없습니다" in it })
    }

    @Test
    fun theUpdateListOpensAnUpdate() {
        val phone = signedIn().start("evsano://link/service-update").until { top?.javaClass?.simpleName == "UpdateListActivity" }
        assertEquals("UpdateListActivity", phone.on())

        phone.press("찜 폴더 기능이 생겼어요")

        assertEquals("UpdateDetailActivity", phone.on())
        assertTrue(phone.texts().any { "폴더를 만들 수 있습니다" in it })
    }
}
