package shaker.bar.com.shop

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TodayReadChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import shaker.bar.com.presentation.view.product.detail.ProductDetailActivity
import shaker.bar.com.presentation.view.product.detail.ProductDetailNewActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown

/** The native item pages: ProductDetailActivity (feature flag 2 on, as seeded), ProductDetailNewActivity and their price comparison. */
@RunWith(AppTestRunner::class)
class ProductDetailTest {
    /** A signed-in shopper on the main screen, from which [start] opens an item page. */
    private fun itemPage(shopper: Shopper, screen: String, start: (android.app.Activity) -> Unit): Phone {
        shopper.signIn().withArea()
        TodayReadChecker.Builder(RuntimeEnvironment.getApplication(), true).build().setTodayRead()
        val phone = Phone().start().until { top?.javaClass?.simpleName == "MainActivity" }
        start(phone.top!!)
        return phone.until { top?.javaClass?.simpleName == screen }.settle(4000)
    }

    private fun Phone.text(id: String) = (find(id) as TextView).text.toString()

    /** With flag 2 on, startWithSeller opens the old item page, whose order button names the item's delivery. */
    @Test
    fun startWithSellerOpensTheItemPageWithItsOrderButton() {
        val phone = itemPage(Shopper(), "ProductDetailActivity") { ProductDetailActivity.startWithSeller(it, 107, 4) }
        assertEquals(107, phone.top!!.intent.getIntExtra("ARG_ITEM_ID", -1))
        assertTrue(phone.screen(), phone.text("tvOrder").isNotEmpty())
    }

    /** A shipment item's order button opens the order sheet; its cart button puts the item in the cart. */
    @Test
    fun orderSheetAddsTheItemToTheCart() {
        val shopper = Shopper()
        val phone = itemPage(shopper, "ProductDetailActivity") { ProductDetailActivity.startWithSeller(it, 107, 4) }
        phone.tap("btnOrder").settle(2000)
        phone.tap("btnAddCart").settle(3000)
        val cart = shopper.carts(3)
        assertEquals(cart.toString(), 107, cart.getJSONObject(0).getJSONObject("item").getInt("id"))
        assertTrue(phone.screen(), texts(phone).contains("장바구니에 상품이 담겼습니다."))
    }

    /** Turning the phone over the order sheet closes it (its item, seller and listener were lost); the item page stays. */
    @Test
    fun theOrderSheetClosesWhenThePhoneTurns() {
        val phone = itemPage(Shopper(), "ProductDetailActivity") { ProductDetailActivity.startWithSeller(it, 107, 4) }
        phone.tap("btnOrder").find("btnAddCart")
        phone.top!!.recreate()
        assertEquals(0, phone.settle().sheetsShown())
        assertEquals("ProductDetailActivity", phone.top?.javaClass?.simpleName)
    }

    /** The new item page's order button logs the order on the stand-in, with the item and the seller the page loaded. */
    @Test
    fun theOrderLogReachesTheStandInWithTheItemAndSeller() {
        val shopper = Shopper()
        val phone = itemPage(shopper, "ProductDetailNewActivity") { ProductDetailNewActivity.start(it, 101, 1) }.tap("btnCta")
        fun logs() = (Shopper.backend.store().rows("users") as List<Any>).map { JSONObject(it.toString()) }
            .first { it.getInt("id") == shopper.id }.optJSONArray("order_logs")
        phone.until(15_000) { logs() != null }
        val log = logs()!!.getJSONObject(0)
        assertEquals("101 1", "${log.getInt("item_id")} ${log.getInt("seller_id")}")
    }

    /** The native page shows the item's name and price from the backend. */
    @Test
    fun newItemPageShowsNameAndPrice() {
        val phone = itemPage(Shopper(), "ProductDetailNewActivity") { ProductDetailNewActivity.start(it, 101, 1) }
        val shown = texts(phone)
        assertTrue(phone.screen(), shown.contains("샤토 라 포레 보르도 레드"))
        assertTrue(phone.screen(), shown.any { it.contains("19,900") })
    }

    /** The item page's price comparison button opens the list of every seller that sells the item. */
    @Test
    fun priceComparisonListsTheItemsSellers() {
        val phone = itemPage(Shopper(), "ProductDetailNewActivity") { ProductDetailNewActivity.start(it, 101, 1) }
        phone.tap("btnSellerPriceCompare").until { top?.javaClass?.simpleName == "ProductCompareActivity" }.settle(3000)
        assertEquals(phone.screen(), 2, (phone.find("rvSeller") as RecyclerView).adapter!!.itemCount)
        assertTrue(texts(phone).toString(), texts(phone).contains("역삼 와인바"))
    }

    /** The old item page's order button opens the price comparison at the item's seller; its list holds the item's sellers. */
    @Test
    fun oldItemPagesOrderButtonComparesTheItemsSellers() {
        val phone = itemPage(Shopper(), "ProductDetailActivity") { ProductDetailActivity.startWithSeller(it, 101, 1) }
        phone.tap("btnOrder").until { top?.javaClass?.simpleName == "ProductCompareActivity" }
        val sellers = listOf("강남 보틀샵", "역삼 와인바")
        phone.tap("btnListMove").until { texts(this).containsAll(sellers) }
        assertTrue(phone.screen(), texts(phone).containsAll(sellers))
    }
}
