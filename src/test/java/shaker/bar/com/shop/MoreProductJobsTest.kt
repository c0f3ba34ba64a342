package shaker.bar.com.shop

import android.os.Looper
import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.main.closePopups
import shaker.bar.com.main.listTexts
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.time.Duration

/** The home's server-defined sub-tabs past the feed: the section tab (HomeTabFragment2) and the web tab. */
@RunWith(AppTestRunner::class)
class MoreProductJobsTest {
    /** A signed-in user on the main screen with the given home sub-tab chosen. */
    private fun homeTab(index: Int): Phone {
        Shopper().signIn().withArea()
        val phone = Phone().start().until { top?.javaClass?.simpleName == "MainActivity" }.closePopups()
        (phone.find("tabLayout") as TabLayout).getTabAt(index)!!.select()
        return phone.settle(3000)
    }

    /** The section tab (와인) shows its section's title and lists its products. */
    @Test
    fun theSectionTabListsItsSection() {
        val texts = homeTab(1).listTexts("recyclerView")
        assertTrue(texts.toString(), texts.containsAll(listOf("와인 셀렉션", "모엣 샹동 브뤼 임페리얼")))
    }

    /** The web tab (이벤트) loads its page. */
    @Test
    fun theWebTabLoadsItsPage() {
        val url = shadowOf(homeTab(2).find("webView") as WebView).lastLoadedUrl
        assertTrue(url, url.orEmpty().endsWith("events/1/"))
    }

    /** A category lists only products in stock until its sold-out button lets in the sold-out ones. */
    @Test
    fun theSoldOutButtonLetsInSoldOutProducts() {
        val phone = open("evsano://link/item/category?category_id=1")
        val before = phone.listTexts("rvProduct")
        assertTrue(before.toString(), "샤토 라 포레 보르도 레드" in before && "모엣 샹동 브뤼 임페리얼" !in before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val after = phone.tap("btnSoldOutFilter").settle(3000).listTexts("rvProduct")
        assertTrue(after.toString(), "모엣 샹동 브뤼 임페리얼" in after)
    }
}
