/*
 * Drives the CU hub, one seller's map and an item's two seller maps from a deep link, then checks
 * the visible fragments, the clipboard, the dial intent and the map markers. Each test waits out
 * the one-second tap guard with idle before its first tap. Marker positions come from each
 * MapFragment's map callback, which only fills its list while the phone settles.
 */
package shaker.bar.com.order

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import shaker.bar.com.presentation.view.product.detail.ProductDetailNewActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The CU hub's toggle, one seller's map (copy address, call), an item's pickup-seller map and its gift map. */
@RunWith(AppTestRunner::class)
class MapJobsTest {
    /**
     * Advances the main looper's clock by a second so that the taps that follow are not dropped.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s

    /**
     * Only visible top-level fragments are named, so a page that is hidden but still attached
     * drops out of the list.
     */
    private fun Phone.pages() = (top as FragmentActivity).supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }

    private fun Phone.markers(): List<Marker> {
        // found is filled inside getMapAsync callbacks, which run during settle(200), so reading
        // it before the settle would give an empty list. Maps nested one level down in a child
        // fragment manager are included, but deeper ones are not.
        val found = mutableListOf<Marker>()
        (top as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<MapFragment>()
            .forEach { f -> f.getMapAsync { found += it.overlays.filterIsInstance<Marker>() } }
        settle(200)
        return found
    }

    @Test
    fun cuBarLinkOpensTheBarPageAndTheToggleSwitchesToTheMap() {
        val phone = Shopper().open("evsano://link/cu-bar", "CuActivity")
        phone.until { "CuBarFragment" in pages() }
        idle()
        // The toggle swaps the bar page for the map page, and the next line checks that the bar
        // page is no longer visible.
        phone.tap("btnNegative").tap("leftButton").until { "CuMapFragment" in pages() }
        assertTrue(phone.screen(), "CuBarFragment" !in phone.pages())
    }

    @Test
    fun sellerMapCopiesTheAddressAndCallsTheStore() {
        val phone = Shopper().open("evsano://link/seller?seller_id=2", "SellerActivity")
        idle()
        phone.tap("btnMoveMap").waitFor("SellerMapActivity")
        val address = (phone.find("tvSellerAddress") as TextView).text as Spanned
        // single() fails the test if the address has zero or several clickable spans. Clicking the
        // one span copies the address that is checked next.
        address.getSpans(0, address.length, ClickableSpan::class.java).single().onClick(phone.find("tvSellerAddress"))
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("서울 강남구 테헤란로 142", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        phone.fingerOn(phone.find("tvSellerPhone")) // no dialer here: read the intent before the phone settles
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // ACTION_DIAL with a tel: URI opens a dialer and places no call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-555-0102", dial.dataString)
    }

    @Test
    fun pickupSellerMapMarksTheItemsSellers() {
        val phone = Shopper().open("evsano://link/item/sellers/catalog?item_id=101&seller_id=1", "SellerPriceComparisonActivity")
        idle()
        phone.tap("btnMovePickupSellerMap").waitFor("PickupSellerMapActivity")
        // At least two markers are awaited, and containsAll still allows further markers beside
        // the two sellers.
        phone.until { markers().size >= 2 }
        val spots = phone.markers().map { it.position.latitude to it.position.longitude }
        assertTrue(spots.toString(), spots.containsAll(listOf(37.4979 to 127.0276, 37.5006 to 127.0364)))
    }

    /** An item page's gift button opens the price comparison's map in gift mode, which marks the item's sellers. */
    @Test
    fun giftMapMarksTheItemsSellers() {
        val phone = Shopper().open("evsano://link/tab/home", "MainActivity")
        // Item 101 at seller 1 is started from the home activity, and settle(3000) gives the page
        // time to load before the gift tap.
        ProductDetailNewActivity.start(phone.top!!, 101, 1)
        phone.waitFor("ProductDetailNewActivity").settle(3000)
        idle()
        phone.tap("btnGift").waitFor("ProductCompareActivity")
        // Waiting for the marker at 37.5006, not for a count, makes sure the second seller is on
        // the map before positions are read.
        phone.until { markers().any { it.position.latitude == 37.5006 } }
        val spots = phone.markers().map { it.position.latitude to it.position.longitude }
        assertTrue(spots.toString(), spots.containsAll(listOf(37.4979 to 127.0276, 37.5006 to 127.0364)))
    }
}
