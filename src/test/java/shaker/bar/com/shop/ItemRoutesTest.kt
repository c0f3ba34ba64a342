package shaker.bar.com.shop

import android.webkit.WebView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import shaker.bar.com.main.listTexts
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.run.Phone
import shaker.bar.com.settings.texts

/** The item links no other test opens: top item, best, tag, related section (frequently purchased: RepurchaseTest). */
@RunWith(AppTestRunner::class)
class ItemRoutesTest {
    /** /item/top opens the item page as a top product, with the link's entry path. */
    @Test
    fun topItemLinkOpensTheItemAsTopProduct() {
        val phone = open("evsano://link/item/top?item_id=101&path=home")
        assertEquals("ProductDetailWebViewActivity", phone.top?.javaClass?.simpleName)
        assertEquals("http://127.0.0.1:8089/pages/items/101/?is_top_product=true&item_entry_path=home",
            shadowOf(phone.find("webView") as WebView).lastLoadedUrl)
    }

    /** /item/best opens the category tabs under the best title, on the link's category, best sellers first. */
    @Test
    fun bestLinkOpensBestOnThatCategory() {
        val phone = open("evsano://link/item/best?category_id=2")
        assertEquals("ProductCategoryActivity", phone.top?.javaClass?.simpleName)
        assertEquals("베스트", phone.texts().first())
        assertEquals("위스키", selectedTab(phone))
        assertTrue(phone.texts().toString(), phone.texts().containsAll(listOf("판매순", "글렌피딕 12년")))
    }

    /** /item/tag opens the category tabs under the tag's title, listing only the tag's products. */
    @Test
    fun tagLinkOpensTheTagsPage() {
        val phone = open("evsano://link/item/tag?tag_id=1&title=%EB%B2%A0%EC%8A%A4%ED%8A%B8%20%EC%84%A0%EB%AC%BC")
        assertEquals("ProductCategoryActivity", phone.top?.javaClass?.simpleName)
        assertEquals("베스트 선물", phone.texts().first())
        assertEquals("와인", selectedTab(phone))
        val shown = phone.listTexts("rvProduct")
        assertTrue(shown.toString(), shown.contains("샤토 라 포레 보르도 레드") && !shown.contains("카시제로 까베르네 소비뇽"))
    }

    /** /related opens the related-products section with its products. */
    @Test
    fun relatedLinkShowsTheRelatedSection() {
        val shown = open("evsano://link/related").also {
            assertEquals("ProductSectionActivity", it.top?.javaClass?.simpleName)
        }.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("이 상품과 함께 본 상품", "샤토 라 포레 보르도 레드")))
    }

    private fun selectedTab(phone: Phone) = (phone.find("tab") as TabLayout).let { it.getTabAt(it.selectedTabPosition)?.text }
}
