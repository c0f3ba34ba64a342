package shaker.bar.com.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import java.net.URL
import java.net.URLEncoder

/** The generic web views: each link opens its screen on a page the backend stand-in serves. */
@RunWith(AppTestRunner::class)
class WebViewTest {
    private val base = AppTestRunner.backend.baseUrl()
    private val event = base + "events/1/"
    private fun link(path: String, url: String) = "evsano://link/$path?url=" + URLEncoder.encode(url, "UTF-8")
    private fun Phone.on() = top?.javaClass?.simpleName

    @Test
    fun theFaqLinkOpensTheFaqPage() {
        val phone = signedIn().start("evsano://link/faq").until { top?.javaClass?.simpleName == "WebViewActivity" }
        assertEquals("WebViewActivity", phone.on())
        val url = phone.loadedUrl()!!
        assertTrue(url, url.startsWith(base))
        assertTrue(URL(url).readText().contains("자주 묻는 질문"))
    }

    @Test
    fun anEventPageOpensAndAnAppLinkInItOpensItsScreen() {
        val phone = signedIn().start(link("web", event)).until { top?.javaClass?.simpleName == "EventWebViewActivity" }
        assertEquals("EventWebViewActivity", phone.on())
        assertEquals(event, phone.loadedUrl())

        phone.tapLink("evsano://link/item?item_id=101")

        assertEquals("ProductDetailWebViewActivity", phone.on())
    }

    /** A link to an app that is not installed, on a phone with no app store, leaves the event page as it was. */
    @Test
    fun anEventPagesLinkToAMissingAppWithNoStoreKeepsThePage() {
        val phone = signedIn().start(link("web", event)).until { top?.javaClass?.simpleName == "EventWebViewActivity" }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        phone.tapLink("intent://open#Intent;scheme=sampletaxi;package=com.example.sampletaxi;end")

        assertEquals("EventWebViewActivity", phone.on())
    }

    @Test
    fun theFullScreenLinkOpensItsPage() {
        val phone = signedIn().start(link("full-web", event)).until { top?.javaClass?.simpleName == "FullWebViewActivity" }
        assertEquals("FullWebViewActivity", phone.on())
        assertEquals(event, phone.loadedUrl())
    }

    @Test
    fun aStoreLinkInTheFullScreenPageOpensTheStore() {
        val phone = signedIn().start(link("full-web", event)).until { top?.javaClass?.simpleName == "FullWebViewActivity" }
        assertTrue(phone.follow("market://details?id=com.example.wine"))
        assertEquals("market://details?id=com.example.wine", shadowOf(phone.top!!).nextStartedActivity?.dataString)
    }

    /** An app link for an app not installed, on a phone with no app store: the page stays open (no crash). */
    @Test
    fun anAppLinkOnAPhoneWithoutTheAppOrAStoreKeepsTheFullScreenPageOpen() {
        val phone = signedIn().start(link("full-web", event)).until { top?.javaClass?.simpleName == "FullWebViewActivity" }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try {
            assertTrue(phone.follow("intent://open#Intent;scheme=wineapp;package=com.example.wine;end"))
            assertEquals("FullWebViewActivity", phone.settle().on())
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
    }

    @Test
    fun theModalLinkOpensItsPageInASheet() {
        val phone = signedIn().start(link("modal-web", event)).until { top?.javaClass?.simpleName == "BottomSheetWebViewActivity" }
        assertEquals("BottomSheetWebViewActivity", phone.on())
        assertTrue(dialogOpen())
        assertEquals(event, phone.loadedUrl())
    }

    /** Turning the phone over the sheet leaves one sheet, and closing it closes the sheet's screen. */
    @Test
    fun theModalSheetStaysOneWhenThePhoneTurns() {
        val phone = signedIn().start(link("modal-web", event)).until { top?.javaClass?.simpleName == "BottomSheetWebViewActivity" }
        phone.top!!.recreate()
        assertEquals(1, phone.settle().sheetsShown())
        assertTrue(phone.back().on() != "BottomSheetWebViewActivity")
    }

    @Test
    fun thePopupLinkOpensATitledPage() {
        val phone = signedIn().start(link("popup-web", event) + "&title=" + URLEncoder.encode("봄 기획전", "UTF-8")).until { top?.javaClass?.simpleName == "TransparentPopupActivity" }
        assertEquals("TransparentPopupActivity", phone.on())
        phone.find("봄 기획전")
        assertEquals(event, phone.loadedUrl())
    }

    /** Turning the phone over the popup leaves one popup, and closing it closes the popup screen. */
    @Test
    fun thePopupStaysOneWhenThePhoneTurns() {
        val phone = signedIn().start(link("popup-web", event)).until { top?.javaClass?.simpleName == "TransparentPopupActivity" }
        phone.top!!.recreate()
        assertEquals(1, phone.settle().sheetsShown())
        assertTrue(phone.back().on() != "TransparentPopupActivity")
    }
}
