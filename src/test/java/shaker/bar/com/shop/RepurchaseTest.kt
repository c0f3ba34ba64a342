package shaker.bar.com.shop

import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.press
import shaker.bar.com.settings.signedIn
import shaker.bar.com.settings.texts

/** The frequently purchased page: the signed-in user's bought items as cards, a card opening its item page. */
@RunWith(AppTestRunner::class)
class RepurchaseTest {
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun boughtItemsShowAsCardsAndACardOpensItsItemPage() {
        val shopper = Shopper()
        val phone = signedIn(shopper)
        shopper.buy(104, 1, 1) // 글렌피딕 12년
        // The loaded grid is laid out on the next frame, which only a drawn window gets: lay it out as that frame would.
        phone.start("evsano://link/frequently-purchase").until { "1" in texts() }
            .views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        val shown = phone.settle().texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("글렌피딕 12년", "1회 구매", "오늘")))
        phone.press("글렌피딕 12년")
        assertEquals("ProductDetailWebViewActivity", phone.top?.javaClass?.simpleName)
        assertTrue(shadowOf(phone.find("webView") as WebView).lastLoadedUrl.orEmpty().contains("/items/104/"))
    }
}
