/*
 * Checks two reactions of the main screen to changes made elsewhere: a sign-in from the login
 * gate, and pushes saved straight into the notification store. Each test first sets up its state
 * with a Shopper account or saved notifications. It then drives a Phone by view-id names and polls
 * with until before asserting, because the tabs fill in after their screens open.
 */
package shaker.bar.com.main

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.prefs.NotificationRepository
import app.prefs.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.App
import shaker.bar.com.R
import shaker.bar.com.data.model.request.notify.NotifyReq
import shaker.bar.com.presentation.view.main.wish.MainWishFragment
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The main screen follows app-wide events: a login refreshes its tabs; the Wish tab's bell counts unread pushes. */
@RunWith(AppTestRunner::class)
class MainEventsTest {
    /**
     * Casts whatever find returns to TextView, so it fails with a ClassCastException if the id
     * names another kind of view.
     */
    private fun Phone.text(id: String) = (find(id) as TextView).text.toString()

    @Test
    fun signingInAtTheGateRefreshesTheTabs() {
        Shopper("tester", "test1234").withArea()
        val phone = Phone().start().until { top?.javaClass?.simpleName == "LoginPlatformActivity" }
        // The id and password typed here must match the Shopper created above, or the login does
        // not reach MainActivity.
        phone.tap("btnEvsaNoLogin").type("editId", "tester").type("editPassword", "test1234").tap("btnLogin")
        // closePopups presses back over any dialog first, so the tab tap lands on the bottom bar
        // rather than on a popup.
        phone.until { top?.javaClass?.simpleName == "MainActivity" }.closePopups().tap("navigation_my_shaker")
        // The assertion reads the text again after the wait, so on a mismatch it reports the
        // figure actually shown.
        assertEquals("1,500", phone.until { text("tvInfoPoint") == "1,500" }.text("tvInfoPoint"))
    }

    @Test
    fun theWishTabsBellShowsTheUnreadCount() {
        val account = (RuntimeEnvironment.getApplication() as App).accountRepository
        // Reaches the private fields userLocalDataSource and then dataStoreManager by reflection;
        // renaming either field makes getDeclaredField throw NoSuchFieldException.
        val local = account.javaClass.getDeclaredField("userLocalDataSource").apply { isAccessible = true }.get(account)
        val store = local.javaClass.getDeclaredField("dataStoreManager").apply { isAccessible = true }.get(local) as PreferenceStore
        // Formats in UTC so the literal 'Z' suffix is true whatever the host's time zone is.
        val now = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREA).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())
        // Two identical notifications are saved, which is why the badge is expected to read 2;
        // runBlocking returns only after both saves finish, before the phone starts.
        runBlocking { repeat(2) { NotificationRepository(store).save(NotifyReq("새 리뷰", "", "", "", "evsano://link/tab/wish", now)) } }
        val phone = home().tap("navigation_wish_shaker")
        // first throws NoSuchElementException if the activity holds no MainWishFragment.
        val wish = (phone.top as FragmentActivity).supportFragmentManager.fragments.first { it is MainWishFragment }
        val badge = wish.requireView().findViewById<TextView>(R.id.tvNotificationCount)
        assertEquals("2", phone.until { badge.text.toString() == "2" }.let { badge.text.toString() })
    }
}
