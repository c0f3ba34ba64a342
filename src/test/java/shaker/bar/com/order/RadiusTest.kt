package shaker.bar.com.order

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The radius map of a pickup area (`/tab/home/area`, edit): the backend's sellers, clustered when zoomed out. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1600dp")
class RadiusTest {
    private fun FragmentManager.all(): List<androidx.fragment.app.Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun Phone.map(): NaverMap? {
        var map: NaverMap? = null
        (top as FragmentActivity).supportFragmentManager.all().filterIsInstance<MapFragment>().firstOrNull()?.getMapAsync { map = it }
        settle(200)
        return map
    }

    private val next: Int get() = org.robolectric.RuntimeEnvironment.getApplication().let { it.resources.getIdentifier("btnNext", "id", it.packageName) }

    /** The seller and cluster markers: every marker but the pin at the camera's center. */
    private fun NaverMap.sellerMarkers() = overlays.filterIsInstance<Marker>().filter { it.position != cameraPosition.target }

    @Test
    fun theNearSellersShowAsOneClusterUntilZoomedIn() {
        val phone = Shopper().open("evsano://link/tab/home/area", "LocationActivity").await("btnEdit")
        if (phone.views().any { it is android.widget.TextView && it.text.toString() == "확인" }) phone.tap("확인")
        phone.tap("btnEdit").until { map()?.sellerMarkers()?.isNotEmpty() == true }
        // The first visit opens the two-step guide over the map: read through it.
        repeat(2) { if (phone.views().any { it.id == next }) phone.tap("btnNext") }
        val map = phone.map()!!
        val zoomedOut = map.sellerMarkers().size
        repeat(3) { phone.tap("btnZoomIn") }
        phone.until { map.sellerMarkers().size > zoomedOut }
        assertTrue(phone.screen(), map.cameraPosition.zoom > 12)
    }
}
