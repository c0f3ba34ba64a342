package shaker.bar.com.order

import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.naver.maps.map.MapFragment
import com.naver.maps.map.NaverMap
import com.naver.maps.map.overlay.Marker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/**
 * Checkout from the cart: the checkout page (whose script Robolectric does not run) asks the app for the order
 * through its `android` bridge, posts it with billing set to paid, and the order then shows under `/order`.
 * An order's pickup store changed from its detail through the store map.
 */
@RunWith(AppTestRunner::class)
class MoreOrderJobsTest {
    private val wine = "샤토 라 포레 보르도 레드" // item 101 at seller 1 (partner pickup)

    private fun Phone.webView(): WebView = top!!.findViewById<WebView>(R.id.webview)!!

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The store markers on the screen's map, each with its click. */
    private fun Phone.storeMarkers(): List<Marker> {
        var map: NaverMap? = null
        (top as FragmentActivity).supportFragmentManager.all().filterIsInstance<MapFragment>().firstOrNull()?.getMapAsync { map = it }
        settle(200)
        return map?.overlays?.filterIsInstance<Marker>()?.filter { it.onClickListener != null }.orEmpty()
    }

    @Test
    fun aPaidCheckoutOfTheCartBecomesAnOrder() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = shopper.open("evsano://link/cart", "CartActivity").tap("btnOrder").waitFor("PaymentWebViewActivity")
        val page = Uri.parse(shadowOf(phone.webView()).lastLoadedUrl)
        val order = phone.orderForThePage()
            .put("service_type", page.getQueryParameter("service_type")?.toIntOrNull() ?: JSONObject.NULL)
        Shopper.backend.setBillingPaid(true)
        try {
            assertEquals(true, JSONObject(shopper.call("POST", "checkout/", order)).getBoolean("paid"))
        } finally {
            Shopper.backend.setBillingPaid(false)
        }
        assertEquals(0, shopper.carts().length())
        phone.start("evsano://link/order").waitFor("PaymentHistoryActivity").await(wine)
    }

    @Test
    fun anOrdersPickupStoreIsChangedOnTheMap() {
        val shopper = Shopper()
        val paymentId = shopper.buy(104, 1, 1) // 글렌피딕 12년, sold at stores 1 and 2
        val phone = shopper.open("evsano://link/order", "PaymentHistoryActivity").await("btnOrderDetail").tap("btnOrderDetail")
            .await("btnOption").tap("btnOption").waitFor("SellerChangeMapActivity")
        phone.until { storeMarkers().size == 2 }
        phone.storeMarkers().first { it.position.latitude == 37.5006 }.let { it.onClickListener!!.onClick(it) }
        phone.settle().await("역삼 와인바").tap("btnSelectSeller").waitFor("PaymentHistoryActivity").await("역삼 와인바")
        val order = JSONObject(shopper.call("GET", "payments/$paymentId/")).getJSONArray("orders").getJSONObject(0)
        assertEquals(2, order.getJSONObject("seller").getInt("id"))
    }
}
