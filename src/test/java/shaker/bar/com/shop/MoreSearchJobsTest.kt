package shaker.bar.com.shop

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import searchui.ProductSearchWidget
import shaker.bar.com.broadcast.ProductSearchWidgetReceiver
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.run.Shopper
import java.time.Duration

/** Search jobs the other shop tests leave: recent keywords, in-seller search, seller select's cart button, the widget. */
@RunWith(AppTestRunner::class)
class MoreSearchJobsTest {
    private fun search(phone: Phone, word: String): Phone {
        val field = phone.find("editSearch") as EditText
        // The field holds the focus as the user's tap leaves it (Robolectric's activity reports it only when told).
        shadowOf(phone.top!!).setCurrentFocus(field.apply { requestFocus() })
        field.apply { setText(word) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return phone.settle(6000)
    }

    /** A searched word is listed under the recent keywords when the user comes back to the search screen. */
    @Test
    fun aSearchedWordIsRememberedInRecentKeywords() {
        val phone = search(open("evsano://link/search"), "글렌")
        assertEquals("SearchProductResultActivity", phone.top?.javaClass?.simpleName)
        phone.back().settle(3000)
        assertEquals("SearchActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), phone.find("rvRecentlySearchKeyword").isShown)
        assertTrue(phone.screen(), texts(phone).contains("글렌"))
    }

    /** An item page the user opened is listed in recently viewed; the search screen's "more" button lists it in full. */
    @Test
    fun aViewedItemIsListedInRecentlyViewed() {
        val phone = open("evsano://link/item?item_id=101&seller_id=1").start("evsano://link/search").settle(3000)
        phone.tap("btnRecentlyProductMore").until { top?.javaClass?.simpleName == "RecentlyProductMoreActivity" }
        assertEquals(phone.screen(), "RecentlyProductMoreActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), texts(phone.settle(2000)).contains("샤토 라 포레 보르도 레드"))
    }

    /** The search button of a seller page searches that seller's products only. */
    @Test
    fun searchInsideASellerListsItsMatchingProducts() {
        val phone = open("evsano://link/seller?seller_id=2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnSearch").until { top?.javaClass?.simpleName == "SearchProductWithSellerActivity" }
        search(phone, "샤토").until { top?.javaClass?.simpleName == "SearchResultProductWithSellerActivity" }
        assertEquals(phone.screen(), "SearchResultProductWithSellerActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), texts(phone.settle(3000)).contains("샤토 라 포레 보르도 레드"))
    }

    /** A seller's results that take two pages (50 a page) keep both pages when the phone turns after the second came. */
    @Test
    fun turningThePhoneKeepsEveryPageOfASellersResults() {
        val phone = open("evsano://link/seller?seller_id=7")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnSearch").until { top?.javaClass?.simpleName == "SearchProductWithSellerActivity" }
        search(phone, "위스키").until { top?.javaClass?.simpleName == "SearchResultProductWithSellerActivity" }
        val list = phone.find("rvSearch") as RecyclerView
        phone.until { list.adapter!!.itemCount == 50 }
        list.smoothScrollToPosition(49)
        phone.until { list.adapter!!.itemCount == 51 }
        phone.top!!.recreate()
        assertEquals(phone.screen(), 51, (phone.settle().find("rvSearch") as RecyclerView).adapter!!.itemCount)
    }

    /** Typing a word on a seller's search screen suggests that seller's matching products. */
    @Test
    fun typingInsideASellerSuggestsItsProducts() {
        val phone = open("evsano://link/seller?seller_id=2")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        phone.tap("btnSearch").until { top?.javaClass?.simpleName == "SearchProductWithSellerActivity" }
        phone.type("editSearch", "글렌").until(20_000) { texts(this).contains("글렌피딕 12년") }
        assertTrue(phone.screen(), texts(phone).contains("글렌피딕 12년"))
    }

    /** Seller select shows the item's price once it is loaded; its cart button puts the item from the chosen seller in the signed-in shopper's cart. */
    @Test
    fun sellerSelectAddsTheItemToTheCart() {
        val shopper = Shopper().signIn().withArea()
        val phone = Phone().start("evsano://link/item?item_id=101&seller_id=1").tap("btnCta").until { top?.javaClass?.simpleName == "SellerSelectActivity" }
        assertEquals("SellerSelectActivity", phone.top?.javaClass?.simpleName)
        phone.find("샤토 라 포레 보르도 레드")
        phone.until(20_000) { (find("tvProductPrice") as TextView).text.toString() == "19,900" }
        assertEquals(phone.screen(), "19,900", (phone.find("tvProductPrice") as TextView).text.toString())
        phone.tap("btnAddCart").settle(3000)
        val cart = shopper.carts()
        assertEquals(cart.toString(), 1, cart.length())
        assertEquals(cart.toString(), 101, cart.getJSONObject(0).getJSONObject("item").getInt("id"))
    }

    /** The widget's search bar sends its click to the widget receiver, which opens the search screen. */
    @Test
    fun widgetSearchBarOpensTheSearchScreen() {
        val phone = open("evsano://link/seller?seller_id=2")
        val app = RuntimeEnvironment.getApplication()
        app.sendBroadcast(Intent(app, ProductSearchWidgetReceiver::class.java).setAction(ProductSearchWidget.ACTION)
            .putExtra(ProductSearchWidget.BUTTON_CLICK_TYPE, ProductSearchWidget.SEARCH_BUTTON_CLICK))
        phone.until { top?.javaClass?.simpleName == "SearchActivity" }
        assertEquals(phone.screen(), "SearchActivity", phone.top?.javaClass?.simpleName)
        phone.find("editSearch")
    }
}
