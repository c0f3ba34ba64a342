package shaker.bar.com.shop

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.R
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import java.time.Duration

/** The filter sheets of a category list and of the search results. */
@RunWith(AppTestRunner::class)
class FilterTest {
    /** The product names of the list's rows in their order. */
    private fun Phone.rowNames(listId: String): List<String> {
        val list = find(listId) as RecyclerView
        return (0 until list.adapter!!.itemCount).mapNotNull { i ->
            list.scrollToPosition(i)
            settle(100)
            list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tvProductName)?.text?.toString()
        }
    }

    /** In the wine category, 구매 방법 파트너 leaves the partner wines in stock (3), then sorted by rising price. */
    @Test
    fun aCategoryFilterListsOnlyTheMatchingProductsInTheChosenOrder() {
        val phone = open("evsano://link/item/category?category_id=1")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("4개", (phone.find("tvProductCount") as TextView).text.toString())
        phone.tap("btnFilter").settle(2000).tap("파트너").settle(2000)
        assertEquals("3개 상품보기", (phone.find("btnConfirm") as TextView).text.toString())
        phone.tap("btnConfirm").settle(3000)
        assertEquals("3개", (phone.find("tvProductCount") as TextView).text.toString())
        assertEquals(listOf("돔 페리뇽 빈티지", "클라우디 베이 소비뇽 블랑", "샤토 라 포레 보르도 레드"), phone.rowNames("rvProduct"))
        phone.tap("btnOrder").settle().tap("낮은 가격순").settle(3000)
        assertEquals(listOf("샤토 라 포레 보르도 레드", "클라우디 베이 소비뇽 블랑", "돔 페리뇽 빈티지"), phone.rowNames("rvProduct"))
    }

    /** Of the three 12-year whiskies /search/result finds, 구매 방법 면세점 leaves the duty-free one (1). */
    @Test
    fun theSearchResultFilterListsOnlyTheMatchingProducts() {
        val phone = open("evsano://link/search/result?word=12%EB%85%84")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(texts(phone).toString(), "3개" in texts(phone))
        phone.tap("btnFilter").settle(2000).tap("면세점").settle(2000)
        assertEquals("1개 상품보기", (phone.find("btnConfirm") as TextView).text.toString())
        phone.tap("btnConfirm").settle(3000)
        assertTrue(texts(phone).toString(), "1개" in texts(phone))
        assertEquals(listOf("맥캘란 12년 더블 캐스크"), phone.rowNames("rvSearchResult"))
    }
}
