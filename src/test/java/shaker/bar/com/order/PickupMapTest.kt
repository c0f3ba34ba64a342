package shaker.bar.com.order

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import resource.Resource
import shaker.bar.com.presentation.view.map.MapPickupViewModel
import shaker.bar.com.presentation.view.map.PickupMapActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The pickup-store map (PickupMapActivity): the backend's stores in view, one picked and saved as the user's store. */
@RunWith(AppTestRunner::class)
class PickupMapTest {
    private fun Phone.map(): NaverMap? {
        var map: NaverMap? = null
        (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().firstOrNull()?.getMapAsync { map = it }
        settle(200)
        return map
    }

    /** The backend's rows (its gson objects belong to another class loader: read through their text). */
    private fun rows(table: String): List<JSONObject> =
        (AppTestRunner.backend.store().rows(table) as List<Any>).map { JSONObject(it.toString()) }

    @Test
    fun aStoreTappedOnTheMapBecomesTheUsersPickupStore() {
        val shopper = Shopper().signIn().withArea()
        val app = RuntimeEnvironment.getApplication()
        val phone = Phone()
        app.startActivity(Intent(app, PickupMapActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        phone.settle().until { map()?.overlays?.any { it is Marker } == true }
        val store = rows("sellers").first { it.getString("name") == "CU BAR 역삼점" }
        val marker = phone.map()!!.overlays.filterIsInstance<Marker>()
            .first { it.position.latitude == store.getDouble("lat") && it.position.longitude == store.getDouble("lon") }
        marker.onClickListener!!.onClick(marker)
        phone.find("CU\u00A0BAR\u00A0역삼점")
        val sheet = phone.find("layoutBottomSheet")
        fun saved() = rows("users").first { it.getInt("id") == shopper.id }.optInt("pickup_store_id", 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app drops taps until the clock passes 1 s (DebouncedClickListener)
        phone.tap("btnPickupSelect").until { saved() != 0 && !sheet.isShown }
        assertEquals(phone.screen(), store.getInt("id"), saved())
        assertTrue(phone.screen(), phone.top is PickupMapActivity && !sheet.isShown)
    }

    /** The store query failing (a draw's item the server no longer knows: 404) ends the store list's Loading in an Error, not Loading for good. */
    @Test
    fun aFailedStoreQueryEndsInAnError() {
        Shopper().signIn().withArea()
        val app = RuntimeEnvironment.getApplication()
        val phone = Phone()
        val gone = rows("items").maxOf { it.getInt("id") } + 1
        app.startActivity(Intent(app, PickupMapActivity::class.java).putExtra("key_product_id", gone).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        fun stores() = ViewModelProvider(phone.top as PickupMapActivity)[MapPickupViewModel::class.java].storesState.value
        phone.settle().until { stores() is Resource.Error }
        assertTrue(phone.screen() + " stores: " + stores(), stores() is Resource.Error)
    }
}
