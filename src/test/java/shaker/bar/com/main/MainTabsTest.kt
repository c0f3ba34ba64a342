/*
 * Checks MainActivity's navigation. A signed-in user with no area goes to LocationActivity, each
 * bottom-bar id moves the ViewPager2, the search item opens SearchActivity over the current page,
 * and a /tab/mypage link selects page 3. page() reads the pager's currentItem from whatever
 * activity is on top.
 */
package shaker.bar.com.main

import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** MainActivity: the first-run pickup-area screen, the bottom tabs, the search item and the /tab links. */
@RunWith(AppTestRunner::class)
class MainTabsTest {
    /**
     * Both !! operators throw if no activity is on top or that activity has no R.id.viewPager.
     */
    private fun Phone.page() = top!!.findViewById<ViewPager2>(R.id.viewPager)!!.currentItem
    private fun Phone.screenName() = top?.javaClass?.simpleName

    @Test
    fun aNewUserIsAskedForAPickupArea() {
        // Unlike home(), this sign-in does not call withArea, so the pickup-area screen comes up.
        Shopper().signIn()
        assertEquals("LocationActivity", Phone().start().until { screenName() == "LocationActivity" }.screenName())
    }

    @Test
    fun eachBottomTabShowsItsPage() {
        val phone = home()
        assertEquals(1, phone.tap("navigation_seller_map").page())
        assertEquals(2, phone.tap("navigation_wish_shaker").page())
        assertEquals(3, phone.tap("navigation_my_shaker").page())
        // Home is tapped last so the test shows the pager returning to page 0 from page 3.
        assertEquals(0, phone.tap("navigation_home").page())
    }

    @Test
    fun theSearchItemOpensSearchAndKeepsThePage() {
        val phone = home().tap("navigation_wish_shaker").tap("navigation_search")
        assertEquals("SearchActivity", phone.screenName())
        // Back from SearchActivity must return to page 2, the page selected before search opened.
        assertEquals(2, phone.back().page())
    }

    @Test
    fun aTabLinkOpensThatTab() {
        // The link is handled after start, so the test waits for the page to reach 3 instead of
        // reading it at once.
        val phone = home("evsano://link/tab/mypage").until { page() == 3 }
        assertEquals("MainActivity", phone.screenName())
        assertEquals(3, phone.page())
    }
}
