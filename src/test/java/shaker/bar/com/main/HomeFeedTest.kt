/*
 * Drives the home tab through the Phone helper and checks what the server sends: sub-tab names in
 * order and texts in the section list. It also checks that a shortcut opens its screen, the cart
 * asks a signed-out user to log in, and the address opens the pickup area.
 */
package shaker.bar.com.main

import com.google.android.material.tabs.TabLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The home tab: the server's sub-tabs, its feed (shortcuts and sections), a shortcut's link, the toolbar's login gate. */
@RunWith(AppTestRunner::class)
class HomeFeedTest {
    @Test
    fun theHomeShowsTheServersTabs() {
        val tabs = home().find("tabLayout") as TabLayout
        // Each tab's custom view must hold a tvName; a tab without one fails with a
        // NullPointerException from !!.
        val names = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tvName)!!.text.toString() }
        assertEquals(listOf("홈", "와인", "이벤트"), names)
    }

    @Test
    fun theFeedShowsTheServersShortcutsAndSections() {
        val texts = home().listTexts("rvSection")
        // containsAll ignores order and extra entries, and the collected texts become the failure
        // message.
        assertTrue(texts.toString(), texts.containsAll(listOf("픽업", "택배", "스토어", "리뷰", "지금 많이 찾는 술", "위스키 입문")))
    }

    @Test
    fun theServiceShortcutsShowTheirNames() {
        val texts = home().listTexts("rvSection")
        assertTrue(texts.toString(), texts.containsAll(listOf("파트너", "CU 오늘", "면세점", "해외직구")))
    }

    @Test
    fun aShortcutOpensItsLink() {
        val phone = home()
        // Scrolls until a TextView reading 리뷰 is found, since tap then locates the shortcut by
        // that text.
        phone.scrollTo("rvSection") { it.takeIf { (it as? TextView)?.text?.toString() == "리뷰" } }
        phone.tap("리뷰").until { top?.javaClass?.simpleName == "ReviewFeedListActivity" }
        assertEquals("ReviewFeedListActivity", phone.top?.javaClass?.simpleName)
    }

    @Test
    fun theCartButtonAsksASignedOutUserToLogIn() {
        // withArea without signIn leaves the user signed out, so the login screen opens and is
        // closed before the cart tap.
        Shopper().withArea()
        val phone = Phone().start().until { top?.javaClass?.simpleName == "LoginPlatformActivity" }.tap("btnClose").closePopups().tap("btnCart")
        val app = phone.top!!
        phone.find(app.getString(R.string.dialog_title_need_login))
        phone.tap(app.getString(R.string.btn_dialog_move_login))
        assertEquals("LoginPlatformActivity", phone.top?.javaClass?.simpleName)
    }

    /** Tapping the toolbar's pickup address opens the pickup-area screen. */
    @Test
    fun theToolbarAddressOpensThePickupArea() {
        // Waits up to 20_000 for LocationActivity, and phone.screen() supplies the failure message
        // if it never appears.
        val phone = home().tap("tvAddress").until(20_000) { top?.javaClass?.simpleName == "LocationActivity" }
        assertEquals(phone.screen(), "LocationActivity", phone.top?.javaClass?.simpleName)
    }
}
