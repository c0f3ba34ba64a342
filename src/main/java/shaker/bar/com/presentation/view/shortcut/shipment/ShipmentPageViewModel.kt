/*
 * Exposes screen state as StateFlows, which always hold a current value that a new collector
 * receives at once, and one-off events as SharedFlows, beside commands the screen sends back; the
 * two suspend queries must be called from a coroutine.
 */
package shaker.bar.com.presentation.view.shortcut.shipment

import app.data.error.DialogEvent
import app.domain.model.Resource
import app.promo.Banner
import app.ui.state.Page
import category.Category
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.dialog.SortOption

/**
 * What ShortCutShipmentActivity reads from its view model; the shipment and global-shipment view
 * models both provide it.
 */
interface ShipmentPageViewModel {
    val error: SharedFlow<DialogEvent>
    /**
     * Mutable and nullable, so any holder of the view model may read or change it directly, and
     * null is a legal value.
     */
    var nextPage: Int?
    val banners: StateFlow<List<Banner>>
    val categoryListState: StateFlow<List<Category>>
    val categoryState: SharedFlow<Category>
    val productsState: StateFlow<Resource<Page<Item>>>
    val isAppbarExpanded: StateFlow<Boolean>
    val sortList: ArrayList<SortOption>
    val appliedFilterCount: StateFlow<Int>
    /**
     * Plain values rather than flows, so reading them gives the current snapshot with no notice of
     * later changes.
     */
    val currentCategoryId: Int
    val currentSubCategoryId: Int
    val currentSortText: String

    fun initPage()
    fun setIsExpanded(expanded: Boolean)
    fun sendFilterClickEvent(menuName: String)
    fun sendFilterSoldOutClickEvent(isChecked: Boolean, pageType: String)
    fun sendBannerViewEvent(position: Int)
    fun sendBannerPartViewEvent(position: Int)
    fun sendBannerClickEvent(position: Int)
    fun clickToolbarCartButton()
    fun clickToolbarSearchButton()
    suspend fun isLogin(): Boolean
    suspend fun isSelectedSoldOutFilter(): Boolean
    fun saveSoldOutFilter(isChecked: Boolean)
    fun fetchCartCount()
    fun selectedCategory(position: Int)
    fun selectedSubCategory(position: Int)
    fun clickSort(sortId: String)
    fun refresh()
    /**
     * Overrides cannot restate this default, so any call without an argument passes false.
     */
    fun setFilter(isClear: Boolean = false)
    fun fetchProducts()
}
