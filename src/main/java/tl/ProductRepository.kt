/*
 * Declares the catalog's data operations: items and counts, search, categories, sections, filters
 * and item sellers. Most return Flow<Resource<...>>, with lists in PagedResult, a file-local alias
 * of Page. A paging family returns Flow<PagingData<...>> instead, and recently viewed items and
 * filter selections are handled without a Resource wrapper. Selections that getFilterQuery turns
 * into a String fit the filterQuery parameter of fetchItems and fetchItemsCount.
 */
package tl

import androidx.paging.PagingData
import app.review.BestReview
import category.Category
import kotlinx.coroutines.flow.Flow
import qk.Resource
import app.ui.state.CountData as ItemCount
import app.ui.state.Page as PagedResult
import search.SearchResultItem as AutoCompleteItem
import shaker.bar.com.domain.model.search.SearchPlaceholder as SearchPlaceHolder
import app.section.Section as ProductSection
import itemseller.ItemSeller
import model.SellerPriceCompare
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.product.Item

interface ProductRepository {
    suspend fun fetchItems(page: Int, pageSize: Int, ordering: String, categoryId: Int?, subcategoryId: Int?, sellerId: Int?, serviceType: Int?, couponId: Int?, discountGroupId: Int?, filterQuery: String): Flow<Resource<PagedResult<Item>>>

    suspend fun fetchItemsCount(categoryId: Int?, subCategoryId: Int?, sellerId: Int?, serviceType: Int?, filterQuery: String): Flow<Resource<ItemCount>>

    suspend fun fetchItem(itemId: Int, sellerId: Int?): Flow<Resource<Item>>

    /**
     * Unlike its neighbours, fetch returns a Resource directly rather than a Flow, so each call
     * yields one result.
     */
    suspend fun fetch(): Resource<List<Filter>>

    suspend fun fetchAutoComplete(keyword: String, page: Int, pageSize: Int?): Flow<Resource<PagedResult<AutoCompleteItem>>>

    suspend fun fetchSearch(keyword: String, page: Int, pageSize: Int, categoryId: Int?): Flow<Resource<PagedResult<Item>>>

    suspend fun getSellerPriceCompare(itemId: Int): Flow<Resource<SellerPriceCompare>>

    suspend fun getBestReview(itemId: Int): Flow<Resource<BestReview>>

    suspend fun fetchCategories(page: Int?, pageSize: Int?, parent: Int?): Flow<Resource<List<Category>>>

    suspend fun fetchItemsWithFilter(minPrice: Int, maxPrice: Int, slug: String, selections: Map<String, String>): Flow<Resource<PagedResult<Item>>>

    suspend fun fetchItemsCountWithFilter(options: Map<String, String>): Flow<Resource<ItemCount>>

    suspend fun fetchItemsFiltersNew(options: Map<String, String>): Flow<Resource<List<FilterNew>>>

    suspend fun getCategoryPopularItems(categoryId: Int): Flow<Resource<PagedResult<Item>>>

    suspend fun fetchSections(): Flow<Resource<List<ProductSection>>>

    suspend fun fetchSectionDetail(sectionId: Int, urlId: String?): Flow<Resource<ProductSection>>

    suspend fun fetchItemIsLegacy(itemId: Int, sellerId: Int, isLegacy: Int): Flow<Resource<Item>>

    suspend fun fetchSearchPlaceHolder(): Flow<Resource<SearchPlaceHolder>>

    /**
     * Emits plain Item lists, so no Resource status reaches collectors.
     */
    suspend fun fetchRecentlyItems(): Flow<List<Item>>

    suspend fun fetchSelections(): List<Filter.Selection>

    suspend fun addRecentlyItem(item: Item)

    suspend fun save(configs: List<Filter.Selection>)

    suspend fun clear()

    suspend fun getFilterQuery(sections: List<Filter.Selection>?): String

    /**
     * The four Double corner values are positional and share one type, so swapping a latitude and
     * a longitude still compiles; isGift may be null.
     */
    suspend fun fetchItemSellersMap(itemId: Int, topLeftLat: Double, topLeftLon: Double, bottomRightLat: Double, bottomRightLon: Double, isGift: Boolean?): Flow<Resource<List<ItemSeller>>>

    suspend fun fetchItemSellersCount(itemId: Int): Flow<Resource<ItemCount>>

    /**
     * PagingData carries its own load and error states through androidx.paging, so these methods
     * report failures there rather than as a Resource.
     */
    suspend fun fetchItemSellers(id: Int, sellerId: Int?, isSale: Boolean?, ordering: String): Flow<PagingData<ItemSeller>>

    suspend fun fetchItemsGroup(id: Int, isOffer: Boolean): Flow<PagingData<Item>>

    suspend fun fetchPagingSectionDetail(sectionId: Int, urlId: String?): Flow<PagingData<Pair<Item, ProductSection>>>

    /**
     * Overload of fetchSearch: without page and pageSize it yields PagingData of each Item paired
     * with an Int, while the four-argument form yields one PagedResult page inside a Resource.
     */
    suspend fun fetchSearch(keyword: String, categoryId: Int?): Flow<PagingData<Pair<Item, Int>>>

    suspend fun fetchPagingRelatedSectionDetail(sectionId: String?): Flow<PagingData<Pair<Item, ProductSection>>>

    suspend fun fetchRelatedSectionDetail(urlId: String?): Flow<Resource<ProductSection>>

    suspend fun fetchItemIsTopProduct(itemId: Int): Flow<Resource<Item>>
}
