package shaker.bar.com.shop

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import shaker.bar.com.run.AppTestRunner

/** Store search rows and the product filter sheet of a seller page. */
@RunWith(AppTestRunner::class)
class CompareTest {
    /** Typing a store's name in /search/seller lists it as a store row; tapping the row opens its result screen. */
    @Test
    fun storeSearchListsTheMatchingStore() {
        val phone = open("evsano://link/search/seller")
        // The store tab's field is the second search field (the product tab stays in the pager).
        phone.views().filterIsInstance<EditText>().last().setText("역삼")
        phone.settle(3000)
        assertTrue(phone.screen(), (phone.find("rvSeller") as RecyclerView).adapter!!.itemCount > 0)
        assertTrue(texts(phone).toString(), texts(phone).contains("역삼 와인바"))
        phone.tap((phone.find("rvSeller") as RecyclerView).getChildAt(0)).settle(3000)
        assertEquals(phone.screen(), "SearchSellerResultActivity", phone.top?.javaClass?.simpleName)
    }

    /** A keyword's results list the filters in the filter bar, and a product without a score shows none ("null"). */
    @Test
    fun searchResultListsTheFiltersAndTheProduct() {
        val phone = open("evsano://link/search/result?word=%EB%A7%89%EA%B1%B8%EB%A6%AC")
        val bar = phone.find("rvFilterBar") as RecyclerView
        assertTrue(phone.screen(), bar.layoutManager != null && bar.childCount > 0)
        assertTrue(texts(phone).toString(), texts(phone).contains("종류"))
        (phone.find("rvSearchResult") as RecyclerView).scrollToPosition(1)
        val shown = texts(phone.settle())
        assertTrue(shown.toString(), shown.contains("복순도가 손막걸리") && "null" !in shown)
    }

    /** The filter button of a seller page opens the filter sheet with its sections and the count button. */
    @Test
    fun sellerFilterButtonOpensTheFilterSheet() {
        val phone = open("evsano://link/seller?seller_id=2").tap("btnFilter").settle(3000)
        assertEquals("SellerActivity", phone.top?.javaClass?.simpleName)
        assertTrue(phone.screen(), texts(phone).any { it.endsWith("개 상품보기") })
    }
}
