package shaker.bar.com.order

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The CU hub's map page (CuMapFragment): the backend's CU stores as markers. */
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
}
