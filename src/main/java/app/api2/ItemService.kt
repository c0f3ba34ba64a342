/*
 * Declares the suspend operations for sections, categories, items, searches, reviews, item sellers
 * and filters, plus a recent-items list and filter selections. Most calls return a Flow of
 * UiState, which a caller collects to follow one request. The exceptions are getSectionItems,
 * which returns a bare Section, getFilters, which returns a ResultWrapper, and fetchRecentlyItems,
 * which is a plain Flow of items. addRecentlyItem, clear and the filter-selection calls also
 * return plain values or nothing. Filter selections pass through save, fetchSelections and
 * getFilterQuery, which turns a selection list, or null, into a query string.
 */
package app.api2

import kotlinx.coroutines.flow.Flow
import app.ui.state.UiState
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import app.ui.state.ResultWrapper
import app.review.BestReview
import app.section.Section
import app.ui.state.CountData
import app.ui.state.Page
import category.Category
import domain.ItemGroup
import domain.ItemSellerCount
import itemseller.ItemSeller
import model.SellerPriceCompare
import search.SearchResultItem
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.review.TastingNoteElement
import shaker.bar.com.domain.model.review.WineTaste
import shaker.bar.com.domain.model.search.SearchPlaceholder

/**
 * Every member is suspend, so it must be called from a coroutine even when it returns a Flow that
 * is collected later.
 */
interface ItemService {

    /**
     * switchType defaults to null, so getSections() with no argument is a valid call.
     */
    suspend fun getSections(switchType: String? = null): Flow<UiState<List<Section>>>

    /**
     * Not a Flow: answers the section with one page of its items, or throws when the call fails.
     */
    suspend fun getSectionItems(sectionId: Int, page: Int, switchType: String?, categoryId: Int?): Section

    /**
     * Overloaded with the switchType variant below. An Int second argument resolves here, while a
     * String or null second argument resolves there because sectionId here is non-null.
     */
    suspend fun getSectionDetail(
        page: Int,
        sectionId: Int,
        switchType: String? = null,
        categoryId: Int? = null
    ): Flow<UiState<Pair<List<Item>, Section>>>

    /**
     * Omitting page passes 20, not 1; switchType and categoryId stay null unless given.
     */
    suspend fun getRelatedSectionDetail(
        page: Int,
        pageSize: Int = 20,
        switchType: String? = null,
        categoryId: Int? = null
    ): Flow<UiState<Pair<List<Item>, Section>>>

    /**
     * Unlike the paged overload, this one takes no page and yields only the Section, with no item
     * list. switchType has no default here, so it must always be passed.
     */
    suspend fun getSectionDetail(
        sectionId: Int,
        switchType: String?,
        categoryId: Int? = null,
    ): Flow<UiState<Section>>

    /**
     * All ids and isRelatedSection default to null, so callers name only the ones they filter on.
     */
    suspend fun getCategories(
        sellerId: Int? = null,
        serviceType: Int? = null,
        couponId: Int? = null,
        sectionId: Int? = null,
        topProductGroupId: Int? = null,
        itemGroupId: Int? = null,
        isRelatedSection: Boolean? = null
    ): Flow<UiState<List<Category>>>

    /**
     * sellerId has no default, so a search without a seller passes null explicitly. Results are a
     * Page of SearchResultItem, not Item.
     */
    suspend fun getItemAutoComplete(
        keyword: String,
        page: Int,
        sellerId: Int?
    ): Flow<UiState<Page<SearchResultItem>>>

    /**
     * Takes no page argument, so callers get a single Page of items for the category.
     */
    suspend fun getCategoryPopularItems(categoryId: Int): Flow<UiState<Page<Item>>>

    /**
     * Counts items instead of fetching them. keyword is non-null, while the four ids may be null.
     */
    suspend fun getItemsCount(
        categoryId: Int?,
        subCategoryId: Int?,
        sellerId: Int?,
        serviceType: Int?,
        keyword: String
    ): Flow<UiState<CountData>>

    /**
     * Filters are requested with a flat String-to-String payload map, the same map shape that
     * getItemsCountWithFilter and getItemsWithFilter take.
     */
    suspend fun getItemsFiltersNew(
        payload: Map<String, String>
    ): Flow<UiState<List<FilterNew>>>

    suspend fun getItemsCountWithFilter(
        filterQueryMap: Map<String, String>
    ): Flow<UiState<CountData>>

    /**
     * All four arguments are required, and paging and sort are passed outside the payload map.
     */
    suspend fun getItemsWithFilter(
        page: Int,
        pageSize: Int,
        sort: String,
        payload: Map<String, String>
    ): Flow<UiState<Page<Item>>>

    /**
     * Takes the same three values as getItemAutoComplete but with page and keyword swapped, and
     * returns Items instead of SearchResultItem.
     */
    suspend fun getSearch(
        page: Int,
        keyword: String,
        sellerId: Int?
    ): Flow<UiState<Page<Item>>>

    suspend fun getSearchPlaceHolder(): Flow<UiState<SearchPlaceholder>>

    /**
     * ordering and filterQueryMap may be null. None of the six parameters has a default, so every
     * call spells out paging, seller and sort.
     */
    suspend fun getItemsSearch(
        query: String,
        page: Int,
        pageSize: Int,
        sellerId: Int?,
        ordering: String?,
        filterQueryMap: Map<String, String>?
    ): Flow<UiState<Page<Item>>>

    /**
     * page defaults to 1 and pageSize to 20, but filterQueryMap follows them with no default, so a
     * call that skips paging must name filterQueryMap.
     */
    suspend fun getSimilarItems(
        query: String,
        page: Int = 1,
        pageSize: Int = 20,
        filterQueryMap: Map<String, String>?
    ): Flow<UiState<Page<Item>>>

    suspend fun getItem(
        itemId: Int,
        sellerId: Int?
    ): Flow<UiState<Item>>

    /**
     * itemId defaults to null, so getItemTastingNoteElements() with no argument is a valid call.
     */
    suspend fun getItemTastingNoteElements(
        itemId: Int? = null
    ): Flow<UiState<List<TastingNoteElement>>>

    suspend fun getPickupSchedules(
        itemId: Int,
        sellerId: Int
    ): Flow<UiState<List<String>>>

    /**
     * Both ids are non-null here, unlike getItem, where sellerId may be null.
     */
    suspend fun getItemSeller(
        itemId: Int,
        sellerId: Int
    ): Flow<UiState<ItemSeller>>

    /**
     * groupId, isTopGroup and page are required, while alcoholType and categoryId default to null.
     */
    suspend fun getItemsGroup(
        groupId: Int,
        isTopGroup: Boolean,
        page: Int,
        alcoholType: String? = null,
        categoryId: Int? = null,
    ): Flow<UiState<ItemGroup>>

    suspend fun getItemWineTaste(itemId: Int): Flow<UiState<WineTaste>>

    /**
     * None of the ten parameters has a default. The six ids are nullable, while page, size,
     * sorting and keyword must always be given non-null.
     */
    suspend fun getItems(
        page: Int,
        size: Int,
        sorting: String,
        categoryId: Int?,
        subcategoryId: Int?,
        sellerId: Int?,
        serviceType: Int?,
        couponId: Int?,
        discountGroupId: Int?,
        keyword: String
    ): Flow<UiState<Page<Item>>>

    /**
     * The Flow carries a bare list with no UiState wrapper, so collectors get items directly.
     */
    suspend fun fetchRecentlyItems(): Flow<List<Item>>

    /**
     * Returns nothing, so within this interface fetchRecentlyItems is the only way to read the
     * list.
     */
    suspend fun addRecentlyItem(item: Item)

    suspend fun clear()

    suspend fun getBestReview(itemId: Int): Flow<UiState<BestReview>>

    /**
     * price may be null. includeSoldOut and groupSamePrice are Int, not Boolean, and serviceType
     * is a String here, while getItems takes an Int.
     */
    suspend fun getItemSellers(
        page: Int,
        itemId: Int,
        price: Int?,
        ordering: String,
        serviceType: String?,
        includeSoldOut: Int,
        groupSamePrice: Int
    ): Flow<UiState<Page<ItemSeller>>>

    /**
     * The map area is given by its top-left and bottom-right corners. The result is a plain List,
     * not a Page.
     */
    suspend fun getItemSellersMap(
        itemId: Int,
        topLeftLat: Double,
        topLeftLon: Double,
        bottomRightLat: Double,
        bottomRightLon: Double,
        isGift: Boolean?,
        serviceType: String?,
        includeSoldOut: Int,
    ): Flow<UiState<List<ItemSeller>>>

    /**
     * serviceTypeIds is a single nullable String, not a list, and isGift defaults to null.
     */
    suspend fun getItemSellersCount(
        itemId: Int,
        serviceTypeIds: String?,
        isGift: Boolean? = null,
    ): Flow<UiState<List<ItemSellerCount>>>

    suspend fun getSellerPriceCompare(itemId: Int): Flow<UiState<SellerPriceCompare>>

    /**
     * sellerIds may be null, and the answer is a whole Item, not a Boolean.
     */
    suspend fun getItemIsTopProduct(
        itemId: Int,
        sellerIds: List<Int>?
    ): Flow<UiState<Item>>

    /**
     * Returns one ResultWrapper directly instead of a Flow, so each call gives a single result.
     */
    suspend fun getFilters(
        sellerId: Int?,
        serviceType: Int?
    ): ResultWrapper<List<Filter>>

    /**
     * save and fetchSelections both work on List<Filter.Selection>, with no Flow or UiState
     * wrapper.
     */
    suspend fun save(selections: List<Filter.Selection>)

    /**
     * selections may be null. The result is one String, unlike the Map<String, String> that the
     * filter calls take.
     */
    suspend fun getFilterQuery(selections: List<Filter.Selection>?): String

    suspend fun fetchSelections(): List<Filter.Selection>

}
