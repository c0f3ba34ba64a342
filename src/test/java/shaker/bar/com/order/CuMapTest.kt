package shaker.bar.com.order

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The CU hub's map page (CuMapFragment): the backend's CU stores as markers; its bar page (CuBarFragment): the product list's pages. */
@RunWith(AppTestRunner::class)
class CuMapTest {
    private fun Phone.markers(): List<Marker> {
        val found = mutableListOf<Marker>()
        (top as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<MapFragment>().forEach { f -> f.getMapAsync { found += it.overlays.filterIsInstance<Marker>() } }
        settle(200)
        return found
    }

    @Test
    fun theMapPageMarksTheCuStores() {
        val phone = Shopper().open("evsano://link/cu-bar", "CuActivity")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s
        phone.tap("btnNegative").tap("leftButton").until { markers().isNotEmpty() }
        val cu = (AppTestRunner.backend.store().rows("sellers") as List<Any>).map { JSONObject(it.toString()) }
            .filter { it.getInt("service_type") == 2 }.map { it.getDouble("lat") to it.getDouble("lon") }
        assertEquals(phone.screen(), cu.toSet(), phone.markers().map { it.position.latitude to it.position.longitude }.toSet())
    }

    /** The bar page loads 50 products a page below its filter header; at the end of page 1 the next page is appended there. */
    @Test
    fun scrollingTheBarListToItsEndAppendsTheNextPageInPlace() {
        val phone = Shopper().open("evsano://link/cu-bar", "CuActivity")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s
        val list = phone.tap("btnNegative").find("rvProduct") as RecyclerView
        phone.until { list.adapter!!.itemCount == 51 } // the header and page 1
        list.scrollToPosition(50) // the last row of page 1: 하이볼 48 and 49
        phone.until { list.adapter!!.itemCount == 52 && !list.hasPendingAdapterUpdates() } // page 2 (by sales, 하이볼 50) laid out
        assertTrue(phone.screen(), "CU BAR 하이볼 49" in phone.screen()) // the list stays where the user was
        list.scrollToPosition(51)
        phone.find("CU BAR 하이볼 50")
    }
}
