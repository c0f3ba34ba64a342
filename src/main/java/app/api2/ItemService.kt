package app.api2

import kotlinx.coroutines.flow.Flow
import app.ui.state.UiState
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item
import app.ui.state.ResultWrapper

/**
 * Every query returns a Flow except getFilters, which yields a UiState directly; the recent-item,
 * clear and filter-selection calls return plain values or nothing.
 */
interface ItemService {

    suspend fun getSections(): Flow<*>

    /**
     * Overloaded with the sectionType variant below. An Int second argument resolves here, while a
     * String or null second argument resolves there because page here is non-null.
     */
    suspend fun getSectionDetail(
        sectionId: Int,
        page: Int,
        sort: String? = null,
        pageSize: Int? = null
    ): Flow<*>

    /**
     * Omitting page passes 20, not 1; sort and pageSize stay null unless given.
     */
    suspend fun getRelatedSectionDetail(
        sectionId: Int,
        page: Int = 20,
        sort: String? = null,
        pageSize: Int? = null
    ): Flow<*>

    suspend fun getSectionDetail(
        sectionId: Int,
        sectionType: String?,
        pageSize: Int? = null,
    ): Flow<*>

    /**
     * All level ids and isTop default to null, so callers name only the levels they filter on.
     * Kotlin forbids overrides from redeclaring these defaults, so every implementation gets
     * exactly these.
     */
    suspend fun getCategories(
        level1Id: Int? = null,
        level2Id: Int? = null,
        level3Id: Int? = null,
        level4Id: Int? = null,
        level5Id: Int? = null,
        level6Id: Int? = null,
        isTop: Boolean? = null
    ): Flow<*>

    suspend fun getItemAutoComplete(
        keyword: String,
        categoryId: Int,
        pageSize: Int?
    ): Flow<*>

    suspend fun getCategoryPopularItems(categoryId: Int): Flow<*>

    suspend fun getItemsCount(
        brandId: Int?,
        regionId: Int?,
        countryId: Int?,
        typeId: Int?,
        sort: String
    ): Flow<*>

    suspend fun getItemsFiltersNew(
        payload: Map<String, String>
    ): Flow<*>

    suspend fun getItemsCountWithFilter(
        payload: Map<String, String>
    ): Flow<*>

    suspend fun getItemsWithFilter(
        page: Int,
        pageSize: Int,
        sort: String,
        payload: Map<String, String>
    ): Flow<*>

    suspend fun getSearch(
        page: Int,
        keyword: String,
        pageSize: Int?
    ): Flow<*>

    suspend fun getSearchPlaceHolder(): Flow<*>

    suspend fun getItemsSearch(
        keyword: String,
        page: Int,
        pageSize: Int,
        sellerId: Int?,
        sort: String?,
        payload: Map<String, String>?
    ): Flow<*>

    suspend fun getSimilarItems(
        keyword: String,
        page: Int = 1,
        pageSize: Int = 20,
        payload: Map<String, String>?
    ): Flow<*>

    suspend fun getItem(
        itemId: Int,
        sellerId: Int?
    ): Flow<*>

    suspend fun getItemTastingNoteElements(
        itemId: Int? = null
    ): Flow<*>

    suspend fun getPickupSchedules(
        itemId: Int,
        sellerId: Int
    ): Flow<*>

    suspend fun getItemSeller(
        itemId: Int,
        sellerId: Int
    ): Flow<*>

    suspend fun getItemsGroup(
        groupId: Int,
        isActive: Boolean,
        page: Int,
        sort: String? = null,
        pageSize: Int? = null,
    ): Flow<*>

    suspend fun getItemWineTaste(itemId: Int): Flow<*>

    suspend fun getItems(
        categoryId: Int,
        page: Int,
        sort: String,
        brandId: Int?,
        regionId: Int?,
        countryId: Int?,
        typeId: Int?,
        grapeId: Int?,
        vintageId: Int?,
        viewType: String
    ): Flow<*>

    suspend fun fetchRecentlyItems(): Flow<*>

    /**
     * Suspends without a result; the stored items are read back through fetchRecentlyItems.
     */
    suspend fun addRecentlyItem(item: Item)

    suspend fun clear()

    suspend fun getBestReview(itemId: Int): Flow<*>

    suspend fun getItemSellers(
        itemId: Int,
        page: Int,
        sellerType: Int?,
        sort: String,
        query: String?,
        pageSize: Int,
        regionId: Int
    ): Flow<*>

    suspend fun getItemSellersMap(
        itemId: Int,
        cornerLeftLatitude: Double,
        cornerLeftLongitude: Double,
        cornerRightLatitude: Double,
        cornerRightLongitude: Double,
        isOpen: Boolean?,
        code: String?,
        regionId: Int,
    ): Flow<*>

    suspend fun getItemSellersCount(
        itemId: Int,
        code: String?,
        isOpen: Boolean? = null,
    ): Flow<*>

    suspend fun getSellerPriceCompare(itemId: Int): Flow<*>

    suspend fun getItemIsTopProduct(
        itemId: Int,
        sellerIds: List<Int>?
    ): Flow<*>

    /**
     * Both ids are nullable without defaults, so callers must pass null explicitly to leave one
     * out.
     */
    suspend fun getFilters(
        categoryId: Int?,
        sellerId: Int?
    ): ResultWrapper<List<Filter>>

    suspend fun save(selections: List<Filter.Selection>)

    /**
     * Takes a nullable list, unlike save, which requires one.
     */
    suspend fun getFilterQuery(selections: List<Filter.Selection>?): String

    suspend fun fetchSelections(): List<Filter.Selection>

}
