package shaker.bar.com.shop

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import shaker.bar.com.R
import shaker.bar.com.presentation.view.seller.price_comparison.SellerGroupBySamePriceFragment
import shaker.bar.com.run.AppTestRunner
import shaker.bar.com.settings.sheetsShown

/** Seller pages: a store's page and the price comparison of an item's sellers. */
@RunWith(AppTestRunner::class)
class SellerPagesTest {
    /** /seller shows the store's name and the products it sells in its first category (와인, 레드). */
    @Test
    fun sellerLinkShowsTheStoreAndItsProducts() {
        val phone = open("evsano://link/seller?seller_id=2")
        assertEquals("SellerActivity", phone.top?.javaClass?.simpleName)
        val shown = texts(phone)
        assertTrue(shown.toString(), shown.containsAll(listOf("역삼 와인바", "총 1개", "샤토 라 포레 보르도 레드")))
    }

    /** 품절포함 applied in the filter sheet selects the header's 품절 chip. */
    @Test
    fun soldOutAppliedInTheFilterSheetSelectsTheHeadersChip() {
        val phone = open("evsano://link/seller?seller_id=2").tap("btnFilter").settle(2000).tap("btnSoldOut").tap("btnConfirm")
        assertTrue(phone.until { find("btnSoldOutFilter").isSelected }.find("btnSoldOutFilter").isSelected)
    }

    /** /item/sellers/catalog names the item and lists each seller that offers it with its price (강남 19,900원, 역삼 20,900원). */
    @Test
    fun catalogLinkComparesTheItemsSellers() {
        val phone = open("evsano://link/item/sellers/catalog?item_id=101&seller_id=1")
        assertEquals("SellerPriceComparisonActivity", phone.top?.javaClass?.simpleName)
        assertTrue(texts(phone).toString(), texts(phone).containsAll(listOf("샤토 라 포레 보르도 레드", "강남 보틀샵", "19,900원")))
        (phone.find("recyclerView") as RecyclerView).scrollToPosition(2)
        assertTrue(texts(phone.settle()).toString(), texts(phone).containsAll(listOf("역삼 와인바", "20,900원")))
    }

    /** A delivery item's catalog opens on its 해외직구 / 택배 tab, which shows no pickup-map button. */
    @Test
    fun deliveryCatalogOpensOnItsTabWithoutThePickupMapButton() {
        val phone = open("evsano://link/item/sellers/catalog?item_id=107&seller_id=4").until { find("layoutTabParent").isShown }
        assertEquals(1, (phone.find("tabLayout") as TabLayout).selectedTabPosition)
        assertTrue(phone.screen(), phone.views().none { it.id == R.id.btnMovePickupSellerMap })
    }

    /** A same-price sheet the system restores in a new process, where its statics are unset, closes; the comparison stays. */
    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's height: the list's header and first row show above the bottom buttons
    fun aSamePriceSheetRestoredInANewProcessCloses() {
        val yeoksam = (AppTestRunner.backend.store().rows("sellers") as List<Any>)[1] // 1,000 above 강남: set to the same price
        fun adjust(won: Int) = yeoksam.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(yeoksam, "price_adjust", won)
        adjust(0)
        try {
            val phone = open("evsano://link/item/sellers/catalog?item_id=101&seller_id=1").tap("btnSamePriceGroupFilter").settle(3000)
            phone.tap("같은 가격 2건 전체보기").until { sheetsShown() == 1 }
            SellerGroupBySamePriceFragment::class.java.getDeclaredField("itemSeller").set(null, null) // as a new process has it
            phone.top!!.recreate()
            assertEquals(0, phone.settle().sheetsShown())
            assertEquals("SellerPriceComparisonActivity", phone.top?.javaClass?.simpleName)
        } finally {
            adjust(1000)
        }
    }
}
