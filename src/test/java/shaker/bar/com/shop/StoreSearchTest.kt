package shaker.bar.com.shop

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.naver.maps.map.MapFragment
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.OverlayImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.main.home
import shaker.bar.com.run.Phone
import shaker.bar.com.presentation.view.main.seller.MainSellerFragment
import shaker.bar.com.run.AppTestRunner
import java.time.Duration

/** Store searches: a brand's branch search from its store page, and the seller-map tab's search bar. */
@RunWith(AppTestRunner::class)
class StoreSearchTest {
    /** A store page's brand map searches the brand's branches (a word that finds them clears the last "no result" line); the branch picked from the result row opens. */
    @Test
    fun brandSearchOpensTheChosenBranch() {
        val phone = open("evsano://link/seller?seller_id=2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnSellerBrandMore").until { top?.javaClass?.simpleName == "BrandMapActivity" }
        phone.tap("layoutSearch").until { top?.javaClass?.simpleName == "BrandSearchActivity" }
        phone.type("edtSearch", "부산").find("검색 결과가 없습니다")
        phone.type("edtSearch", "강남").find("강남 보틀샵")
        assertTrue(phone.screen(), texts(phone).none { it.contains("검색 결과가 없습니다") })
        phone.tap("강남 보틀샵").until { top?.javaClass?.simpleName == "BrandMapActivity" }
        phone.tap("btnChange").until { top?.javaClass?.simpleName == "SellerActivity" && texts(this).contains("강남 보틀샵") }
        assertEquals(phone.screen(), "SellerActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), texts(phone).contains("강남 보틀샵"))
    }

    /** A store's brand map marks its branch (역삼 와인바, a partner) as selected with the tapped icon; closing its panel gives it the plain one. */
    @Test
    fun theBrandMapsSelectedBranchHasTheTappedIcon() {
        val phone = open("evsano://link/seller?seller_id=2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        fun Phone.branch() = brandMarkers().firstOrNull { it.position.latitude == 37.5006 && it.position.longitude == 127.0364 }
        phone.tap("btnSellerBrandMore").until { top?.javaClass?.simpleName == "BrandMapActivity" && branch() != null && views().any { it.id == R.id.layoutSellerInfo } }
        assertEquals(phone.screen(), OverlayImage.fromResource(R.drawable.seller_map_marker_tap_partner), phone.branch()?.icon)
        val panel = phone.find("layoutSellerInfo")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // taps drop before 1 s
        phone.tap("btnBottomLayoutClose").until { !panel.isShown }
        assertEquals(phone.screen(), OverlayImage.fromResource(R.drawable.seller_map_marker_default_partner), phone.branch()?.icon)
    }

    /** The markers on the brand map, as the user sees them. */
    private fun Phone.brandMarkers(): List<Marker> {
        val found = mutableListOf<Marker>()
        (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MapFragment>().forEach { f -> f.getMapAsync { found += it.overlays.filterIsInstance<Marker>() } }
        settle(200)
        return found
    }

    /** The seller-map tab shows its service-type chips. */
    @Test
    fun sellerTabShowsTheServiceTypeChips() {
        val phone = home().tap("navigation_seller_map").until(20_000) { (find("rvServiceTypeTab") as RecyclerView).childCount > 0 }
        val tabs = phone.find("rvServiceTypeTab") as RecyclerView
        // Each chip as the user scrolls the row to it.
        val chips = (0 until tabs.adapter!!.itemCount).flatMap { i ->
            tabs.scrollToPosition(i)
            (0 until phone.settle(100).let { tabs.childCount }).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tvServiceType).text.toString() }
        }
        assertTrue(chips.toString(), chips.containsAll(listOf("전체", "파트너", "스토어")))
    }

    /** The seller-map tab's search bar opens the store search; the store picked there shows on the tab. */
    @Test
    fun sellerTabSearchShowsTheChosenStore() {
        val phone = home().tap("navigation_seller_map").settle(3000)
        // The search bar the tab binds (in the layout it carries the id the binding looks up).
        val tab = (phone.top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainSellerFragment>().single()
        phone.tap(tab.binding.layoutSearch)
        phone.until { top?.javaClass?.simpleName == "SearchSellerActivity" }
        phone.type("edtSearch", "역삼").settle(3000)
        phone.tap("역삼 와인바").until { top?.javaClass?.simpleName == "MainActivity" }.settle(3000)
        assertEquals(phone.screen(), "역삼 와인바", (phone.find("tvSellerName") as TextView).text.toString())
    }

    /** The sellers the seller-map tab's map marks, as (lat, lon). */
    private fun Phone.markedSpots(): Set<Pair<Double, Double>> {
        val found = mutableListOf<Marker>()
        (top as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MainSellerFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<MapFragment>().forEach { f -> f.getMapAsync { found += it.overlays.filterIsInstance<Marker>() } }
        settle(200)
        return found.map { it.position.latitude to it.position.longitude }.toSet()
    }

    /** A finger on the seller-map tab's 파트너 chip leaves only the partner shops on the map. */
    @Test
    fun thePartnerChipTappedMarksOnlyPartnerShops() {
        val phone = home().tap("navigation_seller_map").until(20_000) { (find("rvServiceTypeTab") as RecyclerView).childCount > 1 && markedSpots().isNotEmpty() }
        val all = phone.markedSpots()
        val tabs = phone.find("rvServiceTypeTab") as RecyclerView
        val chip = (0 until tabs.childCount).map { tabs.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvServiceType).text.startsWith("파트너") }
        val partners = setOf(37.4979 to 127.0276, 37.5006 to 127.0364) // 강남 보틀샵, 역삼 와인바
        phone.tap(chip).until(20_000) { markedSpots() == partners }
        assertTrue(all.toString(), all != partners)
        assertEquals(phone.screen(), partners, phone.markedSpots())
    }
}
