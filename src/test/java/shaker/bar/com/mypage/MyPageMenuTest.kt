/*
 * Checks three My page menu rows against server data. The restock row lists an alert POSTed
 * beforehand. The pay row loads pages/pay-settings/ under the backend's base URL. The passport row
 * edits a passport registered through the API and confirms it, and the test checks that the check
 * step closes when the activity is recreated. myPage opens the tab and moves the clock one second,
 * so the first row tap is accepted.
 */
package shaker.bar.com.mypage

import android.os.Looper
import android.webkit.WebView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/** The My page menu rows: the restock alert list, the pay-method page and the passport sheet. */
@RunWith(AppTestRunner::class)
class MyPageMenuTest {
    /** My page of [shopper], ready for its first tap. */
    private fun myPage(shopper: Shopper): Phone = mainScreen(shopper).tap("navigation_my_shaker").settle(3000)
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }

    @Test
    fun theRestockRowListsTheAlertsAsked() {
        val shopper = Shopper().withArea()
        // The alert for item 103 at seller 1 is created through the API before My page opens, so
        // the list must show it.
        shopper.call("POST", "notifications/restock/", JSONObject().put("item_id", 103).put("seller_id", 1))
        val phone = myPage(shopper).tap("재입고 알림 신청내역").until { top?.javaClass?.simpleName == "RestockListActivity" }
        phone.find("모엣 샹동 브뤼 임페리얼")
    }

    @Test
    fun thePayRowOpensThePaySettingsPage() {
        val phone = myPage(Shopper().withArea()).tap("간편결제 관리").until { top?.javaClass?.simpleName == "PaymentRegisterWebViewActivity" }
        // Takes the first WebView on screen; first throws if the page has none.
        val web = phone.views().filterIsInstance<WebView>().first()
        assertEquals(AppTestRunner.backend.baseUrl() + "pages/pay-settings/", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun thePassportRowRegistersAPassport() {
        val shopper = Shopper().withArea()
        // A passport is registered first, so the sheet opens filled in with M12345678.
        shopper.call("POST", "accounts/users/passport/", JSONObject().put("passport_number", "M12345678")
            .put("surname", "HONG").put("given_name", "GILDONG").put("expiration_date", "2031-05-20"))
        val phone = myPage(shopper).tap("여권 정보 관리").settle(2000)
        phone.find("M12345678")
        // btnRegister is tapped twice: the first tap opens the check step that shows tvEnName, and
        // the second confirms it.
        phone.type("edtPassportNumber", "M87654321").tap("layoutAgreeAll").tap("btnRegister").tap("btnRegister").settle(2000)
        // The new number is read back from the server, not from the screen.
        assertEquals("M87654321", JSONObject(shopper.call("GET", "accounts/users/me/passport/")).getString("passport_number"))
    }

    /** Turning the phone over the passport check closes it (its passport and callback were lost); the passport sheet stays. */
    @Test
    fun thePassportCheckClosesWhenThePhoneTurns() {
        val shopper = Shopper().withArea()
        shopper.call("POST", "accounts/users/passport/", JSONObject().put("passport_number", "M12345678")
            .put("surname", "HONG").put("given_name", "GILDONG").put("expiration_date", "2031-05-20"))
        val phone = myPage(shopper).tap("여권 정보 관리").settle(2000)
        phone.type("edtPassportNumber", "M87654321").tap("layoutAgreeAll").tap("btnRegister").find("tvEnName")
        // Recreates the activity while the check step is showing.
        phone.top!!.recreate()
        assertEquals(1, phone.settle().sheetsShown())
        // MainActivity stays on top, and the count above shows only the passport sheet is left.
        assertEquals("MainActivity", phone.top?.javaClass?.simpleName)
    }
}
