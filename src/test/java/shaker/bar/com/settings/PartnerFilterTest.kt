package shaker.bar.com.settings

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.presentation.view.webview.AdultAuthWebViewActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Shopper
import java.time.Duration

/**
 * The partner shop's filter sheet: a chosen option narrows the product grid. Also the adult-verification page
 * (AdultAuthWebViewActivity), which no screen opens: started by its Intent.
 */
@RunWith(AppTestRunner::class)
class PartnerFilterTest {
    /** The texts a user sees scrolling the grid from end to end. */
    private fun shaker.bar.com.run.Phone.gridTexts(): Set<String> {
        val list = find("rvProduct") as RecyclerView
        val seen = HashSet<String>()
        for (i in 0 until (list.adapter?.itemCount ?: 0)) {
            list.scrollToPosition(i)
            seen += settle(100).texts()
        }
        return seen
    }

    /** The grid lists the red wine (베스트); the tag 한정 chosen in the filter sheet leaves none (0개). */
    @Test
    fun aTagChosenInTheFilterNarrowsTheGrid() {
        val phone = signedIn().start("evsano://link/partner").until { top?.javaClass?.simpleName == "PartnerActivity" }
        if (dialogOpen()) phone.tap("btnNegative") // the pickup-guide sheet of a first visit
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(phone.gridTexts().toString(), "샤토 라 포레 보르도 레드" in phone.gridTexts())
        (phone.find("rvProduct") as RecyclerView).scrollToPosition(0)
        // In the filter sheet the menu 태그 brings its options into view.
        phone.settle().tap("btnFilter").settle(2000).tap("태그").settle().tap("한정").settle().tap("btnConfirm").settle(3000)
        val after = phone.gridTexts()
        assertTrue(after.toString(), "샤토 라 포레 보르도 레드" !in after && "0개" in after)
    }

    /** The page loads the signed-in user's verification; its success link closes it with result 11. */
    @Test
    fun theAdultVerificationPageLoadsTheUsersCheckAndReportsSuccess() {
        val shopper = Shopper().signIn()
        val activity = Robolectric.buildActivity(AdultAuthWebViewActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(shaker.bar.com.R.id.webView)
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(web).lastLoadedUrl == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.orEmpty().endsWith("userId=${shopper.id}"))
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://api.shop.example/certification/success")
        assertTrue(activity.isFinishing)
        assertEquals(11, shadowOf(activity).resultCode)
    }

    /** On a phone with no app store, a store link in the page leaves the page open (no crash). */
    @Test
    fun aStoreLinkOnAPhoneWithoutAStoreKeepsTheVerificationPageOpen() {
        Shopper().signIn()
        val activity = Robolectric.buildActivity(AdultAuthWebViewActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(shaker.bar.com.R.id.webView)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        try {
            assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "market://details?id=com.example.pass"))
            assertFalse(activity.isFinishing)
        } finally {
            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        }
    }
}
