package shaker.bar.com.shop

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.TodayReadChecker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.mypage.mainScreen
import shaker.bar.com.presentation.view.restock.RestockListActivity
import shaker.bar.com.presentation.view.restock.RestockListAdapter
import shaker.bar.com.presentation.view.webview.PaymentWebViewActivity
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import shaker.bar.com.settings.sheetsShown
import java.time.Duration

/** The category list's sort, and the item page's bar: buying through the order sheet, wish, restock alarm and share. */
@RunWith(AppTestRunner::class)
class ItemPageJobsTest {
    /** The item page of [link] for a signed-in shopper, past the first-tap guard. */
    private fun itemPage(shopper: Shopper, link: String): Phone {
        shopper.signIn().withArea()
        TodayReadChecker.Builder(RuntimeEnvironment.getApplication(), true).build().setTodayRead()
        val phone = Phone().start(link).until { top?.javaClass?.simpleName == "ProductDetailWebViewActivity" }.settle(4000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return phone
    }

    /** The prices of the list's rows in their order ("41,000원" → 41000). */
    private fun Phone.rowPrices(listId: String): List<Int> {
        val list = find(listId) as RecyclerView
        return (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            settle(100)
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: return@mapNotNull null
            texts(row).firstOrNull { it.matches(Regex("[\\d,]+원")) }?.filter(Char::isDigit)?.toInt()
        }
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOfNotNull(v.text?.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The category's sort sheet reorders the list: 낮은 가격순 lists the products by rising price. */
    @Test
    fun sortingTheCategoryByLowPriceOrdersItsRows() {
        val phone = open("evsano://link/item/category?category_id=1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnOrder").settle().tap("낮은 가격순").settle(3000)
        val prices = phone.rowPrices("rvProduct")
        assertTrue(prices.toString(), prices.size > 2)
        assertEquals(prices.sorted(), prices)
        assertEquals("낮은 가격순", (phone.find("tvOrder") as TextView).text.toString())
    }

    /** A shipment item's order button opens the order sheet; 바로 구매하기 opens checkout with the item. */
    @Test
    fun theOrderSheetBuysTheItemAtCheckout() {
        val phone = itemPage(Shopper(), "evsano://link/item?item_id=107&seller_id=4")
        phone.tap("btnCta").settle(2000).tap("btnMovePay").until { top?.javaClass?.simpleName == "PaymentWebViewActivity" }
        assertEquals(phone.screen(), "PaymentWebViewActivity", phone.top?.javaClass?.simpleName)
        val items = phone.top!!.intent.getParcelableArrayListExtra<PaymentWebViewActivity.PaymentItem>("arg_items")!!
        assertEquals(listOf(107 to 4), items.map { it.itemId to it.storeId })
    }

    /** Buying a duty-free item with no passport asks for one; turning the phone over that request closes it, and the order sheet stays. */
    @Test
    fun thePassportRequestClosesWhenThePhoneTurns() {
        val phone = itemPage(Shopper(), "evsano://link/item?item_id=114&seller_id=6").tap("btnCta").until { sheetsShown() == 1 }.tap("btnMovePay")
        phone.until { sheetsShown() == 2 }.find("tvMessage")
        phone.top!!.recreate()
        assertEquals(1, phone.settle().sheetsShown())
        assertEquals("ProductDetailWebViewActivity", phone.top?.javaClass?.simpleName)
    }

    /** The wish button wishes the item on the backend. */
    @Test
    fun theWishButtonWishesTheItem() {
        val shopper = Shopper()
        itemPage(shopper, "evsano://link/item?item_id=101&seller_id=1").tap("btnWish").settle(2000)
        val wishes = JSONObject(shopper.call("GET", "accounts/users/me/wishlists/")).getJSONArray("results")
        assertEquals(wishes.toString(), 1, wishes.length())
        assertEquals(101, wishes.getJSONObject(0).getJSONObject("item").getInt("id"))
    }

    /** A sold-out item's restock button, confirmed by a user who takes notices, files a restock alarm on the backend. */
    @Test
    fun theRestockButtonFilesARestockAlarm() {
        val shopper = Shopper().apply { call("PATCH", "accounts/users/$id/", JSONObject().put("is_advertise", true)) }
        itemPage(shopper, "evsano://link/item?item_id=103&seller_id=1").tap("btnRestock").settle(2000).tap("btnConfirm").settle(2000)
        val restocks = JSONObject(shopper.call("GET", "notifications/restock/")).getJSONArray("results")
        assertEquals(restocks.toString(), 1, restocks.length())
        assertEquals(103, restocks.getJSONObject(0).getJSONObject("item").getInt("id"))
    }

    /**
     * Opened from My page's restock history, the item page counts a wish up and back down, and its restock button
     * names the alarm's state as one is asked and released, each time refreshing the history behind it.
     */
    @Test
    fun theWishCountAndRestockButtonFollowTheirTaps() {
        val shopper = Shopper().apply { call("PATCH", "accounts/users/$id/", JSONObject().put("is_advertise", true)) }
        val released = JSONObject(shopper.call("POST", "notifications/restock/", JSONObject().put("item_id", 103).put("seller_id", 1)))
        shopper.call("PATCH", "notifications/restock/${released.getInt("id")}/", JSONObject().put("status", 2))
        val phone = mainScreen(shopper).tap("navigation_my_shaker").settle(3000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("재입고 알림 신청내역").until { top?.javaClass?.simpleName == "RestockListActivity" }
        val history = phone.top!!.findViewById<RecyclerView>(R.id.rvRestockList).adapter as RestockListAdapter
        phone.tap("모엣 샹동 브뤼 임페리얼").until { top?.javaClass?.simpleName == "ProductDetailWebViewActivity" }.settle(4000)
        val page = phone.top!!
        fun shown(id: Int) = page.findViewById<TextView>(id).text.toString()
        assertEquals("재입고 알림", shown(R.id.tvRestock))

        assertEquals("0", shown(R.id.tvWishCount))
        phone.fingerOn(phone.find("btnWish"))
        phone.until(20_000) { shown(R.id.tvWishCount) == "1" }.settle(500)
        assertEquals("1", shown(R.id.tvWishCount))
        phone.fingerOn(phone.find("btnWish"))
        phone.until(20_000) { shown(R.id.tvWishCount) == "0" }
        assertEquals("0", shown(R.id.tvWishCount))

        phone.tap("btnRestock").tap("btnConfirm").until(20_000) { history.currentList.size == 2 }
        assertEquals("재입고 알림 해제", shown(R.id.tvRestock))
        assertEquals(listOf(0, 2), history.currentList.map { it.status })
        phone.tap("닫기").tap("btnRestock").tap("해제하기").until(20_000) { history.currentList.none { it.status == 0 } }
        assertEquals("재입고 알림", shown(R.id.tvRestock))
        assertEquals(listOf(2, 2), history.currentList.map { it.status })
    }

    /**
     * Item links and lists as the stand-in answers them: an item linked without a seller goes to its order page with the
     * cheapest seller that sells it; a sold-out item revisited with its restock alarm waiting offers to release it; 할인율 높은순
     * lists the discounted items before the undiscounted ones.
     */
    @Test
    fun itemAnswersLetTheJobsGoOn() {
        val shopper = Shopper().apply { call("PATCH", "accounts/users/$id/", JSONObject().put("is_advertise", true)) }
        val phone = itemPage(shopper, "evsano://link/item?item_id=101")
        phone.tap("btnCta").until { top?.javaClass?.simpleName == "SellerSelectActivity" }
        phone.until(20_000) { (find("tvProductPrice") as TextView).text.toString() == "19,900" }
        assertEquals(phone.screen(), "강남 보틀샵", (phone.find("tvSellerName") as TextView).text.toString())

        shopper.call("POST", "notifications/restock/", JSONObject().put("item_id", 103).put("seller_id", 1))
        fun restock() = phone.views().firstOrNull { it.id == R.id.tvRestock }?.let { (it as TextView).text.toString() }
        phone.start("evsano://link/item?item_id=103&seller_id=1").until { restock() == "재입고 알림 해제" }
        assertEquals(phone.screen(), "재입고 알림 해제", (phone.find("tvRestock") as TextView).text.toString())

        phone.start("evsano://link/item/category?category_id=1").until { top?.javaClass?.simpleName == "ProductCategoryActivity" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnOrder").settle().tap("할인율 높은순").settle(3000)
        val items1 = JSONObject(shopper.call("GET", "items/?category_id=1")).getJSONArray("results").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
        val discounted = items1.associate { it.getString("name") to !it.isNull("discount_percent") }
        val list = phone.find("rvProduct") as RecyclerView
        val rows = (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            phone.settle(100)
            list.findViewHolderForAdapterPosition(i)?.itemView?.let { row -> texts(row).firstOrNull { it in discounted } }
        }
        val flags = rows.distinct().map { discounted.getValue(it) }
        assertTrue(rows.toString(), true in flags && false in flags && flags == flags.sortedDescending())
    }

    /** The share button sends the item's link to a share target. */
    @Test
    fun theShareButtonSharesTheItemsLink() {
        val phone = itemPage(Shopper(), "evsano://link/item?item_id=101&seller_id=1")
        phone.fingerOn(phone.find("btnAssistantAction"))
        // The chooser is read as it is sent (the phone opens no share target).
        var sent: Intent? = null
        val end = System.currentTimeMillis() + 20_000
        while (sent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            sent = shadowOf(phone.top).nextStartedActivity
        }
        assertEquals(Intent.ACTION_CHOOSER, sent?.action)
        val share = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("샤토 라 포레 보르도 레드"))
    }
}
