package shaker.bar.com.shop

import android.graphics.Rect
import android.webkit.WebView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.run.AppTestRunner

/** Product pages opened by their links: the item page, category, section and group lists. */
@RunWith(AppTestRunner::class)
class ProductPagesTest {
    /** /item loads the item's page for that seller; the bar offers pickup ordering, which opens seller select. */
    @Test
    fun itemLinkShowsTheItemAndItsOrderButtonOpensSellerSelect() {
        val phone = open("evsano://link/item?item_id=101&seller_id=1")
        assertEquals("ProductDetailWebViewActivity", phone.top?.javaClass?.simpleName)
        assertEquals("http://127.0.0.1:8089/pages/items/101/?is_top_product=false&seller_id=1",
            shadowOf(phone.find("webView") as WebView).lastLoadedUrl)
        assertEquals("방문픽업 주문하기", (phone.find("tvCta") as TextView).text.toString())

        phone.tap("btnCta")
        assertEquals("SellerSelectActivity", phone.top?.javaClass?.simpleName)
        assertEquals(101, phone.top!!.intent.getIntExtra("arg_item_id", -1))
        assertEquals(1, phone.top!!.intent.getIntExtra("arg_seller_id", -1))
    }

    /** Seller select shows the seller, the price and the count above its buttons unscrolled; + raises the count shown. */
    @Test
    fun sellerSelectsPlusRaisesTheCountShown() {
        val phone = open("evsano://link/item?item_id=101&seller_id=1").tap("btnCta")
        phone.until(20_000) { (find("tvProductPrice") as TextView).text.toString() == "19,900" }.tap("btnQuantityPlus")
        val buttonsTop = IntArray(2).also { phone.find("btnAddCart").getLocationInWindow(it) }[1]
        for (id in listOf("tvSellerName", "tvProductPrice", "tvQuantity")) {
            val v = phone.find(id)
            val r = Rect()
            assertTrue(id + "\n" + phone.screen(), v.getGlobalVisibleRect(r) && r.height() == v.height && r.bottom <= buttonsTop)
        }
        assertEquals("2", (phone.find("tvQuantity") as TextView).text.toString())
    }

    /** /item/category opens the category tabs on that category, which lists its products. */
    @Test
    fun categoryLinkListsThatCategorysProducts() {
        val phone = open("evsano://link/item/category?category_id=2")
        assertEquals("ProductCategoryActivity", phone.top?.javaClass?.simpleName)
        val tabs = phone.find("tab") as TabLayout
        assertEquals("위스키", tabs.getTabAt(tabs.selectedTabPosition)?.text)
        assertTrue(texts(phone).toString(), texts(phone).contains("발베니 12년 더블우드"))
    }

    /** /section shows the section's title and its products. */
    @Test
    fun sectionLinkShowsTheSection() {
        val phone = open("evsano://link/section?section_id=3")
        assertEquals("ProductSectionActivity", phone.top?.javaClass?.simpleName)
        val shown = texts(phone)
        assertTrue(shown.toString(), shown.contains("위스키 입문"))
        assertTrue(shown.toString(), shown.contains("글렌피딕 12년"))
    }

    /** /item/group shows the group's products under the link's title. */
    @Test
    fun groupLinkShowsTheGroupsProducts() {
        val phone = open("evsano://link/item/group?group_id=2&title=%EC%A0%84%ED%86%B5%EC%A3%BC")
        assertEquals("ProductGroupActivity", phone.top?.javaClass?.simpleName)
        val shown = texts(phone)
        assertTrue(shown.toString(), shown.containsAll(listOf("복순도가 손막걸리", "12,000원")))
    }
}
