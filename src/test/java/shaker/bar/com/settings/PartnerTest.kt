package shaker.bar.com.settings

import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone

/** The partner shop (/partner): category tabs and products from the backend; a product opens its page. */
@RunWith(AppTestRunner::class)
class PartnerTest {
    @Test
    fun categoriesAndProductsShowAndAProductOpens() {
        val phone = signedIn().start("evsano://link/partner").until { top?.javaClass?.simpleName == "PartnerActivity" }
        assertEquals("PartnerActivity", phone.top?.javaClass?.simpleName)
        if (dialogOpen()) phone.tap("btnNegative") // the pickup-guide sheet of a first visit
        phone.until { " / 2" in texts() } // the banners and their counter are in, so the list below stays put
        // The list sits under the banner and tabs: scroll the page as a user would until the product row shows, and let it come to rest.
        phone.find("샤토 라 포레 보르도 레드").let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        val texts = phone.settle().texts()
        assertTrue(phone.screen(), texts.containsAll(listOf("와인", "위스키")))
        assertTrue(texts.toString(), "샤토 라 포레 보르도 레드" in texts)

        phone.touch("샤토 라 포레 보르도 레드").until { top?.javaClass?.simpleName == "ProductDetailWebViewActivity" }

        assertEquals(phone.screen(), "ProductDetailWebViewActivity", phone.top?.javaClass?.simpleName)
    }
}
