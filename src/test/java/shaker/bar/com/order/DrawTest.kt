package shaker.bar.com.order

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import shaker.bar.com.presentation.view.limited.LimitedItemApplyingActivity
import shaker.bar.com.presentation.view.limited.LimitedItemMoreActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The draw (limited item) screens: the list of draws, entering an open draw at a pickup store, an announced draw's winners. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class DrawTest {
    /** Starts [screen] with [extras] for a signed-in shopper, as the screens that lead there would (none is linked). */
    private fun open(screen: Class<*>, vararg extras: Pair<String, Int>, shopper: Shopper = Shopper()): Phone {
        shopper.signIn().withArea()
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras.forEach { intent.putExtra(it.first, it.second) }
        app.startActivity(intent)
        return Phone().settle().waitFor(screen.simpleName)
    }

    private fun openDraw(id: Int, shopper: Shopper = Shopper()) =
        open(LimitedItemApplyingActivity::class.java, LimitedItemApplyingActivity.ARG_DRAW_ID to id, shopper = shopper)

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun Phone.storeMarkers(): List<Marker> {
        var map: NaverMap? = null
        (top as FragmentActivity).supportFragmentManager.all().filterIsInstance<MapFragment>().firstOrNull()?.getMapAsync { map = it }
        settle(200)
        return map?.overlays?.filterIsInstance<Marker>()?.filter { it.onClickListener != null }.orEmpty()
    }

    private fun Phone.shows(text: String) = views().any { it is TextView && it.text.toString() == text }

    @Test
    fun anOpenDrawIsEnteredAtTheStorePickedOnTheMap() {
        val phone = openDraw(1).tap("btnGo").waitFor("PickupMapActivity")
        phone.until { storeMarkers().isNotEmpty() }
        assertTrue(phone.screen(), phone.storeMarkers().isNotEmpty())
        phone.storeMarkers().first().let { it.onClickListener.onClick(it) }
        phone.settle().tap("btnPickupSelect").tap("btnDraw").waitFor("LimitedItemApplyingActivity")
        assertEquals(phone.screen(), "1회", (phone.find("tvApplyingCount") as TextView).text.toString())
    }

    /**
     * A won draw's order button checks the pickup payment at the entry's store, then opens the payment. The stand-in draws no
     * winners, so the shopper enters at store 1 and the sheet is opened as the won page's buy button does (goOrder).
     */
    @Test
    fun aWonDrawsBuyCheckPasses() {
        val shopper = Shopper().apply { call("POST", "limited-products/1/apply/", JSONObject().put("bar_id", 1)) }
        val phone = openDraw(1, shopper).until { (top as LimitedItemApplyingActivity).barId == 1 }
        (phone.top as LimitedItemApplyingActivity).goOrder()
        phone.settle().tap("btnOrder").waitFor("PaymentWebViewActivity")
    }

    @Test
    fun theDrawListOpensATappedDraw() {
        val phone = open(LimitedItemMoreActivity::class.java).until { shows("당첨자 발표 완료") }
        assertTrue(phone.screen(), phone.shows("지난 추첨") && phone.shows("당첨자 발표 완료"))
        phone.tap("한정 와인 추첨").waitFor("LimitedItemApplyingActivity").await("btnGo")
    }

    @Test
    fun anAnnouncedDrawShowsItsWinners() {
        val phone = openDraw(2).until { shows("김*트") }
        assertTrue(phone.screen(), phone.shows("김*트") && phone.shows("이*자") && phone.shows("이벤트가 종료되었습니다."))
    }
}
