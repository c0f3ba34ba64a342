/*
 * Covers flows that start from seeded server data. A shipped order's tracking number is copied and
 * its tracking page opens. The Wish tab's buy button leads to the order sheet and cart for a
 * shipped item, or to seller select for a pickup item. An upvote in an item's review list is
 * recorded in AppTestRunner.backend's store. tapInRow scrolls a RecyclerView until the row's
 * holder is bound before tapping inside it. wishTab POSTs the wish first, then opens the Wish tab
 * and moves the clock on one second so the next tap is not dropped.
 */
package shaker.bar.com.mypage

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.order.await
import shaker.bar.com.order.open
import shaker.bar.com.order.waitFor
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper

/** An order's shipping tracking; the Wish tab's buy button (order sheet and cart, seller select); the review list's upvote. */
@RunWith(AppTestRunner::class)
class LastJobsTest {
    /** Taps [id] in row [position] of list [list], scrolled into view as a thumb would. */
    private fun Phone.tapInRow(list: String, position: Int, id: Int): Phone {
        // A cast failure here means the id names something other than a RecyclerView.
        val rv = find(list) as RecyclerView
        // Scrolls again on every poll, because the holder for the position stays null until the
        // list lays that row out.
        until { rv.scrollToPosition(position); rv.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(id) != null }
        // Settles 2000 ms so the screen the tap opens has time to load.
        return tap(rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)!!).settle(2000)
    }

    /** The Wish tab of a shopper who wished [itemId], past the first-tap guard. */
    private fun wishTab(shopper: Shopper, itemId: Int): Phone {
        // The wish is POSTed before the main screen starts, so the Wish tab lists it when it first
        // loads.
        shopper.withArea().call("POST", "accounts/users/me/wishlists/", JSONObject().put("item_id", itemId))
        val phone = mainScreen(shopper).tap("navigation_wish_shaker").settle(3000)
        // Moves the main looper's clock a full second, the gap the first-tap guard waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return phone
    }

    @Test
    fun aShipmentsTrackingNumberIsCopiedAndItsTrackingSiteOpens() {
        val shopper = Shopper()
        // Item 107 at seller 4, the same pair the cart test below expects.
        val paymentId = shopper.buy(107, 4, 1) // 복순도가 손막걸리, shipped
        // Takes the first order of the payment; the tracking number shown and copied is "T"
        // followed by its id, so order 12 gives "T12".
        val orderId = JSONObject(shopper.call("GET", "payments/$paymentId/")).getJSONArray("orders").getJSONObject(0).getInt("id")
        val phone = shopper.open("evsano://link/order", "PaymentHistoryActivity").await("T$orderId")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("T$orderId").await("송장 번호가 복사되었습니다.")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard must hold exactly the tracking text, with nothing around it.
        assertEquals("T$orderId", clipboard.primaryClip!!.getItemAt(0).text.toString())
        phone.tap("조회하러 가기").waitFor("WebViewActivity")
        val page = phone.until { views().any { it is WebView && shadowOf(it).lastLoadedUrl != null } }.views().first { it is WebView } as WebView
        // The expected URL is the backend.url system property plus pages/tracking/{orderId}/.
        assertEquals(System.getProperty("backend.url") + "pages/tracking/$orderId/", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aShippedWishsOrderSheetPutsItInTheCart() {
        val shopper = Shopper()
        val phone = wishTab(shopper, 107).tapInRow("rvWish", 1, R.id.btnPayment) // 복순도가 손막걸리, shipped: the order sheet
        phone.tap("btnAddCart").await("장바구니에 상품이 담겼습니다.")
        val cart = shopper.carts(3)
        // Maps each cart entry to an (item id, seller id) pair, so the cart must hold exactly one
        // entry: item 107 from seller 4.
        assertEquals(cart.toString(), listOf(107 to 4), (0 until cart.length()).map { cart.getJSONObject(it).let { c -> c.getJSONObject("item").getInt("id") to c.getJSONObject("seller").getInt("id") } })
    }

    @Test
    fun aPickupWishsBuyButtonOpensSellerSelect() {
        val phone = wishTab(Shopper(), 101).tapInRow("rvWish", 1, R.id.btnPayment) // 샤토 라 포레, picked up at a store
        phone.waitFor("SellerSelectActivity").await("샤토 라 포레 보르도 레드")
    }

    @Test
    fun upvotingAReviewInTheItemsListCountsItOnTheBackend() {
        val shopper = Shopper()
        val phone = openSignedIn("evsano://link/item/review?item_id=101", shopper)
        phone.find("가격 대비 훌륭한 보르도예요.") // review 501, the first row
        phone.tapInRow("rvReview", 0, R.id.btnUpvote)
        // Reads the reviews table straight from the backend store, turning each row into JSON
        // through its toString.
        val review = (AppTestRunner.backend.store().rows("reviews") as List<Any>).map { JSONObject(it.toString()) }.first { it.getInt("id") == 501 }
        // User 1 already upvoted review 501, so the new shopper's id must follow it in upvoters.
        assertEquals(review.toString(), listOf(1, shopper.id), review.getJSONArray("upvoters").let { a -> (0 until a.length()).map { a.getInt(it) } })
    }
}
