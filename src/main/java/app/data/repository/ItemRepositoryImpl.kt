/*
 * Serves as the item data layer behind ItemService. Most methods build a cold flow that emits one
 * ItemApi response, convert it with a wrapper flow or with toResultWrapper, and end with
 * retryAndCatch, so no request is sent until the flow is collected. getSectionItems and getFilters
 * instead suspend, call the API directly and return the mapped value. Filter selections and
 * recently viewed items are handed straight to the two local repositories given to the
 * constructor. getItemIsTopProduct reuses getItem to try several sellers in turn.
 */
package app.data.repository

import app.api.ItemApi
import app.api2.ItemService
import app.prefs.FilterRepository
import app.section.Section
import app.prefs.RecentItemsRepository
import app.ui.state.CountData
import app.ui.state.Page
import app.ui.state.ResultWrapper
import app.ui.state.UiState
import category.Category
import itemseller.ItemSeller
import search.SearchResultItem
import app.util.retryAndCatch
import java.net.SocketException
import javax.net.ssl.SSLException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.search.SearchPlaceholder
import shaker.bar.com.domain.model.product.Item

class ItemRepositoryImpl(
    val itemService: ItemApi,
    private val recentlyItemDataSource: RecentItemsRepository,
    private val filterLocalDataSource: FilterRepository
) : ItemService {

    /**
     * All seven optional filters pass through unchanged and in the same order, so a null here
     * reaches the API as null.
     */
    override suspend fun getCategories(
        sellerId: Int?, serviceType: Int?, couponId: Int?, sectionId: Int?, topProductGroupId: Int?, itemGroupId: Int?, isRelatedSection: Boolean?
    ): Flow<UiState<List<Category>>> {
        return CategoryListFlow(flow {
            emit(
                itemService.getItemsCategories(
                    sellerId, serviceType, couponId, sectionId, topProductGroupId, itemGroupId, isRelatedSection
                )
            )
        }).retryAndCatch()
    }
    /**
     * Search uses a fixed page size of 50, no ordering and an empty filter map. The API takes the
     * keyword before the page, which is the reverse of this method's parameter order.
     */
    override suspend fun getSearch(page: Int, keyword: String, sellerId: Int?): Flow<UiState<Page<Item>>> {
        return ItemPageResultFlow(flow {
            emit(itemService.getItemsSearch(keyword, page, 50, sellerId, null, emptyMap()))
        }).retryAndCatch()
    }

    /**
     * Autocomplete asks for 100 suggestions per page.
     */
    override suspend fun getItemAutoComplete(keyword: String, page: Int, sellerId: Int?): Flow<UiState<Page<SearchResultItem>>> {
        return AutoCompleteResultFlow(flow {
            emit(itemService.getItemsAutoComplete(keyword, page, 100, sellerId))
        }).retryAndCatch()
    }

    override suspend fun getSearchPlaceHolder(): Flow<UiState<SearchPlaceholder>> {
        return SearchPlaceholderResultFlow(flow {
            emit(itemService.getSearchPlaceHolder())
        }).retryAndCatch()
    }

    /**
     * Unlike most methods here, the flow comes from ItemsFetcher.fetch() rather than an inline
     * flow builder. Keyword goes to the fetcher first, followed by the rest of the arguments in
     * the order shown.
     */
    override suspend fun getItems(
        page: Int, size: Int, sorting: String, categoryId: Int?, subcategoryId: Int?, sellerId: Int?, serviceType: Int?, couponId: Int?, discountGroupId: Int?, keyword: String
    ) = ItemPageFlow2(
        ItemsFetcher(keyword, itemService, page, size, sorting, categoryId, subcategoryId, sellerId, serviceType, couponId, discountGroupId).fetch()
    ).retryAndCatch()

    /**
     * Builds its counting flow the same way as getItems, through ItemCountFetcher.fetch().
     */
    override suspend fun getItemsCount(
        categoryId: Int?, subCategoryId: Int?, sellerId: Int?, serviceType: Int?, keyword: String
    ) = CountResultFlow(
        ItemCountFetcher(keyword, itemService, categoryId, subCategoryId, sellerId, serviceType).fetch()
    ).retryAndCatch()


    /**
     * A null filter map is replaced with an empty map, so the API always receives a non-null map.
     */
    override suspend fun getItemsSearch(query: String, page: Int, pageSize: Int, sellerId: Int?, ordering: String?, filterQueryMap: Map<String, String>?) = ItemPageFlow2(flow {
        emit(itemService.getItemsSearch(query, page, pageSize, sellerId, ordering, filterQueryMap ?: emptyMap()))
    }).retryAndCatch()

    override suspend fun getItem(itemId: Int, sellerId: Int?) = ItemResultFlow(flow {
        // Only a positive seller id is sent. For example, 12 stays 12, while 0 or -3 becomes null,
        // and null stays null. The last two API arguments are always null here.
        emit(itemService.getItem(itemId, sellerId?.let { if (it > 0) sellerId else null}, null, null))
    }).retryAndCatch()

    override suspend fun getBestReview(itemId: Int) = BestReviewFlow2(flow {
        emit(itemService.getBestReview(itemId))
    }).retryAndCatch()


    override suspend fun getSimilarItems(query: String, page: Int, pageSize: Int, filterQueryMap: Map<String, String>?) = ItemPageFlow2(flow {
        emit(itemService.getSimilarItems(query, page, pageSize, filterQueryMap ?: emptyMap()))
    }).retryAndCatch()

    /**
     * Has no dedicated wrapper flow; each response is mapped inline through toResultWrapper and
     * mapToDomain.
     */
    override suspend fun getSellerPriceCompare(itemId: Int) = flow {
        emit(itemService.getSellerPriceCompare(itemId))
    }.map { it.toResultWrapper { res -> res.mapToDomain() } }.retryAndCatch()


    /**
     * This overload has no page parameter and always requests page 1 with 10 entries. The other
     * overload pages through the section.
     */
    override suspend fun getSectionDetail(sectionId: Int, switchType: String?, categoryId: Int?) = SectionResultFlow(flow {
        emit(itemService.getItemSectionsDetail(sectionId, 1, 10, switchType, categoryId))
    }).retryAndCatch()

    override suspend fun getSectionDetail(page: Int, sectionId: Int, switchType: String?, categoryId: Int?) = SectionItemsResultFlow(flow {
        // Each page holds 20 entries.
        emit(itemService.getItemSectionsDetail(sectionId, page, 20, switchType, categoryId))
    }).retryAndCatch()

    override suspend fun getSections(switchType: String?) = SectionListResultFlow(flow {
        emit(itemService.getItemSections(switchType))
    }).retryAndCatch()

    /**
     * Unlike the flow methods, this suspends and returns the Section itself. Any response other
     * than ApiResponse.Success throws an IllegalStateException carrying the response's toString,
     * so the caller must catch it.
     */
    override suspend fun getSectionItems(sectionId: Int, page: Int, switchType: String?, categoryId: Int?): Section =
        when (val res = itemService.getItemSectionsDetail(sectionId, page, 20, switchType, categoryId)) {
            is ApiResponse.Success -> res.data.mapToDomain()
            else -> throw IllegalStateException(res.toString())
        }

    /**
     * Sellers are tried in list order and the first successful result wins. A null or empty list,
     * or no success, ends with a 404 error.
     */
    override suspend fun getItemIsTopProduct(itemId: Int, sellerIds: List<Int>?) = flow<UiState<Item>> {
        // Running the loop inside coroutineScope lets return@coroutineScope leave both the loop
        // and the scope, which skips the final 404 emission. As an example, with sellers [3, 7],
        // if seller 3 yields a non-success state it is passed over silently, and if seller 7
        // succeeds its item is emitted and the loop stops. A thrown exception other than
        // SocketException or SSLException emits an ErrorState, using an empty message when there
        // is none, and also stops the search.
        coroutineScope {
            sellerIds?.forEach { sellerId ->
                    try {
                        // first() takes only the first state from getItem's flow. Because getItem
                        // drops seller ids of 0 or below, such an entry requests the item with no
                        // seller.
                        val item = getItem(itemId, sellerId).first()
                        if (item is UiState.SuccessState) {
                            emit(item)
                            return@coroutineScope
                        }
                    } catch (t: Throwable) {
                        // Network errors move on to the next seller
                        if (t !is SocketException && t !is SSLException) {
                            emit(UiState.ErrorState(message = t.message ?: ""))
                            return@coroutineScope
                        }
                    }
            }
            emit(UiState.ErrorState(statusCode = 404, message = ""))
        }
    }.retryAndCatch()

    /**
     * Always the first page of 10 popular items for the category.
     */
    override suspend fun getCategoryPopularItems(categoryId: Int) = ItemPageFlow2(flow {
        emit(itemService.getCategoryPopularItems(categoryId, 1, 10))
    }).retryAndCatch()


    /**
     * Unlike the other section calls, the page size comes from the caller, and no section id is
     * sent.
     */
    override suspend fun getRelatedSectionDetail(
        page: Int,
        pageSize: Int,
        switchType: String?,
        categoryId: Int?
    ) = ApiResultFlow3(flow {
        emit(itemService.getItemSectionsRelatedSection(page, pageSize, switchType, categoryId))
    }).retryAndCatch()

    override suspend fun getItemWineTaste(itemId: Int) = flow { emit(itemService.getItemWineTaste(itemId)) }
        .map { it.toResultWrapper { res -> res.mapToDomain() } }
        .retryAndCatch()

    /**
     * A null itemId is passed through to the API. Each element of the returned list is mapped on
     * its own.
     */
    override suspend fun getItemTastingNoteElements(itemId: Int?) = flow { emit(itemService.getItemTastingNotes(itemId)) }
        .map { it.toResultWrapper { list -> list.map { res -> res.mapToDomain() } } }
        .retryAndCatch()

    override suspend fun getItemSellers(page: Int, itemId: Int, price: Int?, ordering: String, serviceType: String?, includeSoldOut: Int, groupSamePrice: Int): Flow<UiState<Page<ItemSeller>>> {

        // Page size is fixed at 50. Named arguments are needed because the API orders
        // includeSoldOut before serviceType.
        return ItemSellerPageResultFlow(flow {
            emit(
                itemService.getItemSellers(
                    page = page, pageSize = 50, itemId = itemId, price = price, ordering = ordering,
                    includeSoldOut = includeSoldOut, serviceType = serviceType, groupSamePrice = groupSamePrice
                )
            )
        }).retryAndCatch()
    }

    /**
     * Conversion is done by the ItemSellerCountMapper object rather than a lambda.
     */
    override suspend fun getItemSellersCount(itemId: Int, serviceTypeIds: String?, isGift: Boolean?) = flow {
        emit(itemService.getItemSellersCount(itemId, serviceTypeIds, isGift))
    }.map { it.toResultWrapper(ItemSellerCountMapper) }.retryAndCatch()

    override suspend fun getItemSellersMap(itemId: Int, topLeftLat: Double, topLeftLon: Double, bottomRightLat: Double, bottomRightLon: Double, isGift: Boolean?, serviceType: String?, includeSoldOut: Int) = flow {
        // The API expects includeSoldOut before serviceType, which is the opposite of this
        // method's parameter order.
        emit(itemService.getItemSellersMap(itemId, topLeftLat, topLeftLon, bottomRightLat, bottomRightLon, isGift, includeSoldOut, serviceType))
    }.map { it.toResultWrapper { list -> list.map { res -> res.mapToDomain() } } }.retryAndCatch()

    override suspend fun getItemSeller(itemId: Int, sellerId: Int): Flow<UiState<ItemSeller>> {
        return ItemSellerResultFlow(flow {
            emit(itemService.getItemSeller(itemId, sellerId))
        }).retryAndCatch()
    }

    override suspend fun getPickupSchedules(itemId: Int, sellerId: Int): Flow<UiState<List<String>>> {
        return StringListFlow(flow {
            emit(itemService.getPickupSchedules(itemId, sellerId))
        }).retryAndCatch()
    }

    /**
     * isTopGroup only chooses the endpoint. Both endpoints get the same group, page, a page size
     * of 50, alcoholType and categoryId.
     */
    override suspend fun getItemsGroup(groupId: Int, isTopGroup: Boolean, page: Int, alcoholType: String?, categoryId: Int?) = flow {
        emit(
            if (isTopGroup) itemService.getItemTopProductGroup(groupId, page, 50, alcoholType, categoryId)
            else itemService.getItemGroup(groupId, page, 50, alcoholType, categoryId)
        )
    }.map { it.toResultWrapper { res -> res.mapToDomain() } }.retryAndCatch()

    /**
     * Returns a ResultWrapper directly, not a flow.
     */
    override suspend fun getFilters(sellerId: Int?, serviceType: Int?): ResultWrapper<List<Filter>> {
        // Only non-null arguments become query parameters. For example, sellerId 5 with a null
        // serviceType gives {"seller_id" to "5"}, and two nulls give an empty map.
        val params = HashMap<String, String>()
        sellerId?.let { params["seller_id"] = it.toString() }
        serviceType?.let { params["service_type"] = it.toString() }
        return itemService.getItemsFilters(params).toResultWrapper { it.toDomainFilters() }
    }

    /**
     * These filter-selection calls are passed straight to filterLocalDataSource with no network
     * access.
     */
    override suspend fun getFilterQuery(selection: List<Filter.Selection>?) = filterLocalDataSource.getFilterQuery(selection)

    override suspend fun fetchSelections(): List<Filter.Selection> = filterLocalDataSource.fetchSelections()

    override suspend fun clear() {
        filterLocalDataSource.clear()
    }

    override suspend fun save(value: List<Filter.Selection>) {
        filterLocalDataSource.save(value)
    }

    /**
     * Recently viewed items are read from and added to recentlyItemDataSource only.
     */
    override suspend fun fetchRecentlyItems() = recentlyItemDataSource.fetchItems()

    override suspend fun addRecentlyItem(item: Item) {
        recentlyItemDataSource.addItem(item)
    }

    override suspend fun getItemsWithFilter(page: Int, pageSize: Int, sort: String, payload: Map<String, String>): Flow<UiState<Page<Item>>> {
        return ItemPageFlow2(flow {
            // The fourth argument is always true, for this call and for the count call below.
            emit(itemService.getItemsWithFilter(page, pageSize, sort, true, payload))
        }).retryAndCatch()
    }

    override suspend fun getItemsCountWithFilter(filterQueryMap: Map<String, String>): Flow<UiState<CountData>> {
        return CountResultFlow(flow {
            emit(itemService.getItemsCountWithFilter(true, filterQueryMap))
        }).retryAndCatch()
    }

    override suspend fun getItemsFiltersNew(payload: Map<String, String>): Flow<UiState<List<FilterNew>>> {
        return FilterResultFlow(flow {
            // Calls the single-argument getItemsWithFilter overload, sending only the payload.
            // FilterResultFlow turns the result into a list of FilterNew.
            emit(itemService.getItemsWithFilter(payload))
        }).retryAndCatch()
    }

    /**
     * Used by getFilters to map each FilterRes to a domain Filter.
     */
    private fun List<FilterRes>.toDomainFilters() = map { it.mapToDomain() }
}
