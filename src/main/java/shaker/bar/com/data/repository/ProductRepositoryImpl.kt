/*
 * Implements ProductRepository by passing each request to ItemService or to one of two local data
 * sources. Most remote reads return a cold flow that calls the service once, converts the response
 * to a Resource with a mapper, and emits that single value, with flowOn(Dispatchers.IO) moving the
 * call off the collector's dispatcher. Paged lists build a Pager whose factory makes a fresh data
 * source object, and cache its flow in a scope that lives as long as each collection. Recent items
 * and filter selections go straight to the local sources, and the class keeps no state beyond its
 * three collaborators.
 */
package shaker.bar.com.data.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.plus
import api.ItemService
import shaker.bar.com.data.model.response.CountRes
import app.ui.state.CountData as ItemCount
import app.ui.state.Page as PagedResult
import qk.Resource
import app.prefs.FilterRepository as FilterLocalDataSource
import app.prefs.RecentItemsRepository as RecentlyItemDataSource
import qk.toResultWrapper
import shaker.bar.com.data.source.GroupDataSource
import shaker.bar.com.data.source.ItemSellersDataSource
import shaker.bar.com.data.source.RelatedSectionDataSource
import shaker.bar.com.data.source.SearchDataSource
import shaker.bar.com.data.source.SectionDataSource
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.product.Item
import tl.ProductRepository
import itemseller.ItemSeller
import model.SellerPriceCompare
import app.review.BestReview
import search.SearchResultItem as AutoCompleteItem
import shaker.bar.com.domain.model.search.SearchPlaceholder as SearchPlaceHolder
import app.section.Section as ProductSection
import category.Category

/**
 * itemService is used by every remote call and by every paging source built below, while the two
 * local sources back only the recent-item and filter-selection methods.
 */
class ProductRepositoryImpl(
    private val itemService: ItemService,
    private val recentlyItemDataSource: RecentlyItemDataSource,
    private val filterLocalDataSource: FilterLocalDataSource
) : ProductRepository {
    override suspend fun fetchItems(
        page: Int,
        pageSize: Int,
        ordering: String,
        categoryId: Int?,
        subcategoryId: Int?,
        sellerId: Int?,
        serviceType: Int?,
        couponId: Int?,
        discountGroupId: Int?,
        filterQuery: String
    ): Flow<Resource<PagedResult<Item>>> {

        // The builder is cold, so nothing is requested until collection, and each new collection
        // repeats the service call. flowOn(Dispatchers.IO) runs this block on the IO dispatcher
        // while the collector keeps its own context.
        return flow<Resource<PagedResult<Item>>> {
            // The arguments go through in the order the service expects, with filterQuery passed
            // by name; nothing is checked or defaulted here.
            val res = itemService.fetchItems(
                page,
                pageSize,
                ordering,
                categoryId,
                subcategoryId,
                sellerId,
                serviceType,
                couponId,
                discountGroupId,
                filterQuery = filterQuery
            )

            // Nothing in this block catches an exception thrown by the service call, so one would
            // end the flow and reach the collector instead of being emitted.
            emit(res.toResultWrapper(ItemPageMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemsCount(
        categoryId: Int?,
        subCategoryId: Int?,
        sellerId: Int?,
        serviceType: Int?,
        filterQuery: String
    ): Flow<Resource<ItemCount>> {

        return flow {

            // isSearch is always false from this method, whatever the other arguments are.
            val res = itemService.fetchItemsCount(
                categoryId,
                subCategoryId,
                sellerId,
                serviceType,
                filterQuery = filterQuery,
                isSearch = false
            )

            emit(res.toResultWrapper(ItemsCountMapper))
        }.flowOn(Dispatchers.IO)

    }

    // NOTE: Fetch item
    override suspend fun fetchItem(itemId: Int, sellerId: Int?): Flow<Resource<Item>> {
        return flow {
            // A sellerId of zero or less is sent as null, so 0 becomes null and 7 stays 7. The two
            // trailing nulls fill the slots that fetchItemIsLegacy and fetchItemIsTopProduct set.
            emit(itemService.fetchItem(itemId, sellerId?.let { if (it > 0) it else null }, null, null).toResultWrapper(ItemDetailMapper))
        }.flowOn(Dispatchers.IO)
    }

    // NOTE: FetchFilters
    override suspend fun fetch(): Resource<List<Filter>> {

        // Unlike its neighbours, this returns the Resource directly with no flow and no flowOn, so
        // the call runs in the caller's coroutine context.
        return itemService.fetchItemsFilters().toResultWrapper(FilterListMapper)
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    override suspend fun fetchAutoComplete(
        keyword: String,
        page: Int,
        pageSize: Int?
    ): Flow<Resource<PagedResult<AutoCompleteItem>>> {

        return flow {

            // The literal 100 is passed third and the nullable pageSize fourth, unchanged.
            emit(itemService.fetchAutoComplete(keyword, page, 100, pageSize).toResultWrapper(AutoCompletePageMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSearch(
        keyword: String,
        page: Int,
        pageSize: Int,
        categoryId: Int?
    ): Flow<Resource<PagedResult<Item>>> {

        return flow {
            // This single-page overload maps with SearchItemPageMapper. The paged overload further
            // down wraps SearchDataSource.
            emit(itemService.fetchSearch(keyword, page, pageSize, categoryId).toResultWrapper(SearchItemPageMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getSellerPriceCompare(itemId: Int): Flow<Resource<SellerPriceCompare>> {

        return flow {
            emit(itemService.getSellerPriceCompare(itemId).toResultWrapper(SellerPriceCompareMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getBestReview(itemId: Int): Flow<Resource<BestReview>> {

        return flow {
            emit(itemService.getBestReview(itemId).toResultWrapper(BestReviewMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchCategories(
        page: Int?,
        pageSize: Int?,
        parent: Int?
    ): Flow<Resource<List<Category>>> {

        return flow {

            emit(itemService.fetchCategories(page, pageSize, parent).toResultWrapper(CategoryListMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemsWithFilter(
        minPrice: Int,
        maxPrice: Int,
        slug: String,
        selections: Map<String, String>
    ): Flow<Resource<PagedResult<Item>>> {

        return flow {
            // isSale is always true here, and the selections map is sent as the service's options.
            val res = itemService.fetchItemsWithFilter(
                minPrice,
                maxPrice,
                slug,
                isSale = true,
                options = selections
            )
            emit(res.toResultWrapper(ItemPageMapper))
        }.flowOn(Dispatchers.IO)

    }

    override suspend fun fetchItemsCountWithFilter(options: Map<String, String>): Flow<Resource<ItemCount>> {

        return flow {
            // The first argument is always true, followed by the options map.
            emit(itemService.fetchItemsCountWithFilter(true, options).toResultWrapper(CountResMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemsFiltersNew(options: Map<String, String>): Flow<Resource<List<FilterNew>>> {

        return flow {

            emit(itemService.fetchItemsFiltersNew(options).toResultWrapper(FilterNewListMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getCategoryPopularItems(categoryId: Int): Flow<Resource<PagedResult<Item>>> {
        return flow {
            // Always asks for page 1 with a size of 10, so callers only get the first ten results.
            emit(itemService.getCategoryPopularItems(categoryId, 1, 10).toResultWrapper(CategoryPopularItemPageMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSections(): Flow<Resource<List<ProductSection>>> {
        return flow {
            emit(itemService.fetchSections().toResultWrapper(SectionListMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSectionDetail(
        sectionId: Int,
        urlId: String?
    ): Flow<Resource<ProductSection>> {
        return flow {
            // Page 1 and size 10 are fixed, and urlId is passed through even when null.
            emit(itemService.fetchSectionDetail(sectionId, 1, 10,urlId).toResultWrapper(SectionDetailMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemIsLegacy(
        itemId: Int,
        sellerId: Int,
        isLegacy: Int
    ): Flow<Resource<Item>> {

        return flow {

            // Same rule as fetchItem: a sellerId of zero or less becomes null. isLegacy is
            // forwarded as given and the last argument stays null.
            val res =
                itemService.fetchItem(itemId, if (sellerId <= 0) null else sellerId, isLegacy, null)

            emit(res.toResultWrapper(LegacyItemMapper))

        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchSearchPlaceHolder(): Flow<Resource<SearchPlaceHolder>> {
        return flow {
            emit(itemService.getSearchPlaceHolder().toResultWrapper(SearchPlaceHolderMapper))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * The local source's flow is returned as is, with no flowOn, so its threading is whatever that
     * source chooses.
     */
    override suspend fun fetchRecentlyItems(): Flow<List<Item>> {

        return recentlyItemDataSource.fetchItems()
    }

    override suspend fun addRecentlyItem(item: Item) {

        recentlyItemDataSource.addItem(item)
    }

    override suspend fun fetchSelections(): List<Filter.Selection> {
        return filterLocalDataSource.fetchSelections()
    }

    /**
     * A null list is passed on unchanged, and the local source decides what query it yields.
     */
    override suspend fun getFilterQuery(sections: List<Filter.Selection>?): String {

        return filterLocalDataSource.getFilterQuery(sections)
    }

    override suspend fun save(configs: List<Filter.Selection>) {

        filterLocalDataSource.save(configs)
    }

    override suspend fun clear() {
        filterLocalDataSource.clear()
    }

    override suspend fun fetchItemSellersMap(
        itemId: Int,
        topLeftLat: Double,
        topLeftLon: Double,
        bottomRightLat: Double,
        bottomRightLon: Double,
        isGift: Boolean?
    ): Flow<Resource<List<ItemSeller>>> {

        return flow {
            val res = itemService.fetchItemSellersMap(
                itemId,
                topLeftLat,
                topLeftLon,
                bottomRightLat,
                bottomRightLon,
                isGift
            )

            emit(res.toResultWrapper(ItemSellersListMapper))

        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemSellersCount(itemId: Int): Flow<Resource<ItemCount>> {

        return flow {

            // A lambda builds the mapper here: it sums totalSellerCount over the returned list
            // into one CountRes. Entries with counts 3 and 4 give 7, and an empty list gives 0.
            emit(itemService.fetchItemSellersCount(itemId).toResultWrapper { SellersCountMapper(CountRes(count = it.sumOf { c -> c.totalSellerCount })) })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemSellers(
        id: Int,
        sellerId: Int?,
        isSale: Boolean?,
        ordering: String
    ): Flow<PagingData<ItemSeller>> {

        // Pages hold 50 items. A new page is requested when the reader comes within 25 items of
        // the loaded end. With placeholders off, the list holds only loaded items.
        val source = Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                ItemSellersDataSource(
                    itemService,
                    id,
                    sellerId,
                    isSale,
                    ordering
                )
            }
        )
        // Every call builds a new Pager, cached in a scope of each collection that ends with its
        // collector, so cached pages are never shared between calls. The pagingSourceFactory
        // creates a new ItemSellersDataSource after each invalidation.
        return flow { coroutineScope { emitAll(source.flow.cachedIn(this + Dispatchers.IO)) } }
    }

    override suspend fun fetchItemsGroup(
        id: Int,
        isOffer: Boolean
    ): Flow<PagingData<Item>> {

        val source = Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                GroupDataSource(
                    itemService,
                    id,
                    isOffer
                )
            }
        )
        // Same caching pattern as fetchItemSellers. Groups use pages of 10 with a prefetch
        // distance of 3, so a load starts three items before the end.
        return flow { coroutineScope { emitAll(source.flow.cachedIn(this + Dispatchers.IO)) } }
    }

    override suspend fun fetchPagingSectionDetail(
        sectionId: Int,
        urlId: String?
    ): Flow<PagingData<Pair<Item, ProductSection>>> {

        val source = Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                SectionDataSource(
                    itemService,
                    sectionId,
                    urlId
                )
            }
        )
        // Each collection gets its own cache scope, so two collectors of this flow do not share
        // loaded section pages.
        return flow { coroutineScope { emitAll(source.flow.cachedIn(this + Dispatchers.IO)) } }
    }

    override suspend fun fetchSearch(
        keyword: String,
        categoryId: Int?
    ): Flow<PagingData<Pair<Item, Int>>> {

        // This overload pages through search results with SearchDataSource, 50 per page. The
        // overload above returns just one requested page as a Resource.
        val source = Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 25,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                SearchDataSource(
                    itemService,
                    keyword,
                    categoryId
                )
            }
        )
        // Cached per collection the same way as the other pagers. A new SearchDataSource is
        // created after each invalidation with the same keyword and categoryId.
        return flow { coroutineScope { emitAll(source.flow.cachedIn(this + Dispatchers.IO)) } }
    }

    override suspend fun fetchPagingRelatedSectionDetail(sectionId: String?): Flow<PagingData<Pair<Item, ProductSection>>> {
        val source = Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 3,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                RelatedSectionDataSource(
                    itemService,
                    sectionId
                )
            }
        )
        // Same per-collection caching, and a null sectionId is handed to RelatedSectionDataSource
        // unchanged.
        return flow { coroutineScope { emitAll(source.flow.cachedIn(this + Dispatchers.IO)) } }
    }

    override suspend fun fetchRelatedSectionDetail(urlId: String?): Flow<Resource<ProductSection>> {
        return flow {
            // Like fetchSectionDetail, this fixes page 1 and size 10, and takes only urlId.
            emit(itemService.fetchRelatedSectionDetail(1, 10, urlId).toResultWrapper(RelatedSectionDetailMapper))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchItemIsTopProduct(itemId: Int): Flow<Resource<Item>> {
        return flow {
            // sellerId and the legacy slot are null, and only the fourth argument is set to true.
            // This is the opposite slot to the one fetchItemIsLegacy fills.
            emit(itemService.fetchItem(itemId, null, null, true).toResultWrapper(TopProductItemMapper))
        }.flowOn(Dispatchers.IO)
    }
}
