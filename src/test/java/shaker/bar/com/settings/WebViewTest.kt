package shaker.bar.com.settings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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

    @Test
    fun theFullScreenLinkOpensItsPage() {
        val phone = signedIn().start(link("full-web", event)).until { top?.javaClass?.simpleName == "FullWebViewActivity" }
        assertEquals("FullWebViewActivity", phone.on())
        assertEquals(event, phone.loadedUrl())
    }

    @Test
    fun theModalLinkOpensItsPageInASheet() {
        val phone = signedIn().start(link("modal-web", event)).until { top?.javaClass?.simpleName == "BottomSheetWebViewActivity" }
        assertEquals("BottomSheetWebViewActivity", phone.on())
        assertTrue(dialogOpen())
        assertEquals(event, phone.loadedUrl())
    }

    @Test
    fun thePopupLinkOpensATitledPage() {
        val phone = signedIn().start(link("popup-web", event) + "&title=" + URLEncoder.encode("봄 기획전", "UTF-8")).until { top?.javaClass?.simpleName == "TransparentPopupActivity" }
        assertEquals("TransparentPopupActivity", phone.on())
        phone.find("봄 기획전")
        assertEquals(event, phone.loadedUrl())
    }
}
