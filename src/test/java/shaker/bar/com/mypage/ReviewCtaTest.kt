package shaker.bar.com.mypage

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.order.await
import shaker.bar.com.presentation.view.restock.RestockListAdapter
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** The item review list's bottom bar: the order button (a seller with a buy link) and the restock alarm (a seller without one). */
@RunWith(AppTestRunner::class)
class ReviewCtaTest {
    /** The review list of [link] once its bottom bar shows [button] enabled (a finger can't press it otherwise), past the first-tap guard. */
    private fun reviewList(phone: Phone, link: String, button: String): Phone {
        phone.start(link).settle(4000).until(30_000) { find(button).let { it.isShown && it.isEnabled } }
        assertTrue(phone.screen(), phone.find(button).let { it.isShown && it.isEnabled })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return phone
    }

    @Test
    fun theOrderButtonPutsAShippedItemInTheCart() {
        val shopper = Shopper()
        val phone = reviewList(mainScreen(shopper), "evsano://link/item/review?item_id=107&seller_id=4", "btnCta") // 복순도가, shipped from seller 4
        phone.tap("btnCta").settle(2000).tap("btnAddCart").await("장바구니에 상품이 담겼습니다.")
        val cart = shopper.carts(3)
        assertEquals(cart.toString(), listOf(107 to 4), (0 until cart.length()).map { cart.getJSONObject(it).let { c -> c.getJSONObject("item").getInt("id") to c.getJSONObject("seller").getInt("id") } })
    }

    /** The button shows its bell and label, and asking or releasing refreshes the restock history open behind. */
    @Test
    fun theRestockButtonOfASellerWithoutABuyLinkFilesAnAlarm() {
        val shopper = Shopper().apply { call("PATCH", "accounts/users/$id/", JSONObject().put("is_advertise", true)) }
        val phone = mainScreen(shopper).tap("navigation_my_shaker").settle(3000).apply { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
            .tap("재입고 알림 신청내역").until { top?.javaClass?.simpleName == "RestockListActivity" }
        val history = phone.top!!.findViewById<RecyclerView>(R.id.rvRestockList).adapter as RestockListAdapter
        reviewList(phone, "evsano://link/item/review?item_id=109&seller_id=5", "btnRestock") // CU 신논현점: no buy link
        fun label() = phone.top!!.findViewById<TextView>(R.id.tvRestock).text.toString()
        assertEquals("재입고 알림", label())
        phone.tap("btnRestock").settle(2000).tap("btnConfirm").until(20_000) { history.currentList.size == 1 }
        val restocks = (AppTestRunner.backend.store().rows("restocks") as List<Any>).map { JSONObject(it.toString()) }.filter { it.getInt("user_id") == shopper.id }
        assertEquals(restocks.toString(), listOf(109 to 5), restocks.map { it.getInt("item_id") to it.getInt("seller_id") })
        assertEquals("재입고 알림 해제", label())
        phone.tap("닫기").tap("btnRestock").tap("해제하기").until(20_000) { history.currentList.none { it.status == 0 } }
        assertEquals(listOf(2), history.currentList.map { it.status })
        assertEquals("재입고 알림", label())
    }
}
