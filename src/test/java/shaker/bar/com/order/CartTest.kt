package shaker.bar.com.order

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.tapLink

/** The cart (`/cart`): its lines come from the backend, and quantity, delete and buy act on them. */
@RunWith(AppTestRunner::class)
class CartTest {
    private val wine = "샤토 라 포레 보르도 레드" // item 101, 19,900원 at seller 1 (partner pickup)

    private fun openCart(shopper: Shopper): Phone = shopper.open("evsano://link/cart", "CartActivity")

    private fun Phone.orderButton() = (find("tvOrder") as TextView).text.toString()

    @Test
    fun theCartShowsItsLinesAndTheirTotal() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper)
        phone.find(wine)
        assertEquals("39,800원 방문픽업 구매하기", phone.orderButton())
    }

    @Test
    fun aQuantityChangeChangesTheTotal() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper).tap("btnAddCount")
        assertEquals(3, shopper.carts().getJSONObject(0).getInt("quantity"))
        assertEquals("59,700원 방문픽업 구매하기", phone.orderButton())
    }

    @Test
    fun aDeletedLineLeavesTheCart() {
        val shopper = Shopper().apply { addToCart(101, 1, 1) }
        val phone = openCart(shopper).tap("btnDelete").tap("삭제")
        assertEquals(0, shopper.carts().length())
        phone.await("layoutEmpty")
    }

    /** The seeded cart coupon serves the partner, store and CU reservation tabs, not CU 오늘: its page shows no 쿠폰 받기. */
    @Test
    fun aTabWithNoCartCouponHidesTheCouponButton() {
        val phone = openCart(Shopper()).tap("CU 오늘")
        fun page() = (phone.top as FragmentActivity).supportFragmentManager.findFragmentByTag("f2")?.view
        // The page asks for its coupons before its cart, so its empty cart shows after the coupon answer.
        phone.until { page()?.findViewById<View>(R.id.layoutEmpty)?.isShown == true }
        assertFalse(phone.screen(), page()!!.findViewById<View>(R.id.btnCoupon).isShown)
    }

    @Test
    fun buyingOpensTheCheckoutPageOfTheStandIn() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper).tap("btnOrder")
        assertEquals(phone.screen(), "PaymentWebViewActivity", phone.top?.javaClass?.simpleName)
        val webView = shadowOf(phone.top!!.findViewById<WebView>(R.id.webview))
        phone.until { webView.lastLoadedUrl != null }
        // The page the web view asks for, asked of this run's stand-in (at whichever port it took) as the signed-in
        // user: the checkout page, not a 404.
        val page = Uri.parse(webView.lastLoadedUrl)
        val html = shopper.call("GET", page.encodedPath!!.removePrefix("/") + "?" + page.encodedQuery)
        assertTrue(html, html.contains("<title>결제</title>") && html.contains("결제하기"))
    }

    /** On the checkout page, a link to a payment app that is not installed, on a phone with no app store, leaves the page as it was. */
    @Test
    fun aCheckoutLinkToAMissingPayAppWithNoStoreKeepsThePage() {
        val shopper = Shopper().apply { addToCart(101, 1, 2) }
        val phone = openCart(shopper).tap("btnOrder")
        assertEquals(phone.screen(), "PaymentWebViewActivity", phone.top?.javaClass?.simpleName)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        phone.tapLink("intent://pay#Intent;scheme=samplepay;package=com.example.samplepay;end")

        assertEquals(phone.screen(), "PaymentWebViewActivity", phone.top?.javaClass?.simpleName)
    }

    /** The cart coupon kept to the stores it serves (here store 1) is shown by the cart's coupon button and listed in its sheet. */
    @Test
    fun aCouponKeptToSomeStoresIsListedInTheCouponSheet() {
        val coupon = (AppTestRunner.backend.store().rows("coupons") as List<Any>).first { JSONObject(it.toString()).getInt("id") == 3 }
        val json = coupon.javaClass.classLoader
        val stores = json.loadClass("com.google.gson.JsonArray").getDeclaredConstructor().newInstance().also { it.javaClass.getMethod("add", Number::class.java).invoke(it, 1) }
        coupon.javaClass.getMethod("add", String::class.java, json.loadClass("com.google.gson.JsonElement")).invoke(coupon, "seller_ids", stores)
        try {
            val phone = openCart(Shopper().apply { addToCart(101, 1, 1) }).tap("btnCoupon")
            phone.find("장바구니 5천원 할인")
        } finally {
            coupon.javaClass.getMethod("remove", String::class.java).invoke(coupon, "seller_ids")
        }
    }
}
