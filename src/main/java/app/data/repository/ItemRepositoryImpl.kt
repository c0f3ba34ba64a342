package app.data.repository

import app.api.ItemApi
import app.api2.ItemService
import app.prefs.FilterRepository
import app.prefs.RecentItemsRepository
import app.ui.state.ResultWrapper
import app.util.retryAndCatch
import java.net.SocketException
import javax.net.ssl.SSLException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import shaker.bar.com.data.model.response.filter.FilterRes
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.filter.Filter
import shaker.bar.com.domain.model.product.Item

class ItemRepositoryImpl(
    val itemService: ItemApi,
    private val recentlyItemDataSource: RecentItemsRepository,
    private val filterLocalDataSource: FilterRepository
) : ItemService {

    override suspend fun getCategories(categoryId: Int?, sellerId: Int?, serviceType: Int?, page: Int?, size: Int?, sortType: Int?, isTop: Boolean?): Flow<*> {
        // The flow builder is cold, so the request runs only when the result is collected, and
        // again on each new collection.
        return CategoryListFlow(flow {
            emit(
                itemService.getItemsCategories(
                    categoryId, sellerId, serviceType, page, size, sortType, isTop
                )
            )
        }).retryAndCatch()
    }
    override suspend fun getSearch(page: Int, search: String, sellerId: Int?): Flow<*> {
        return ItemPageResultFlow(flow {
            // Page size is fixed at 50, with no sort and no filters, unlike getItemsSearch.
            emit(itemService.getItemsSearch(search, page, 50, sellerId, null, emptyMap()))
        }).retryAndCatch()
    }

    override suspend fun getItemAutoComplete(query: String, priority: Int, length: Int?): Flow<*> {
        return AutoCompleteResultFlow(flow {
            emit(itemService.getItemsAutoComplete(query, priority, 100,  length))
        }).retryAndCatch()
    }

    override suspend fun getSearchPlaceHolder(): Flow<*> {
        return SearchPlaceholderResultFlow(flow {
            emit(itemService.getSearchPlaceHolder())
        }).retryAndCatch()
    }

    override suspend fun getItems(
        page: Int, size: Int, include: String, sellerId: Int?, isFavourite: Int?, sort: Int?, minPrice: Int?, maxPrice: Int?, categoryId: Int?, sectionId: Int?, keyword: String
    ) = ApiResultFlow(flow {
        emit(
            itemService.getItems(
                page, size,null, include, sellerId,  isFavourite,  sort,
                minPrice,  maxPrice,  categoryId,  sectionId,  keyword
            )
        )
    }).retryAndCatch()

    override suspend fun getItemsCount(
        sellerId: Int?, isFavorite: Int?, categoryId: Int?, sectionId: Int?, keyword: String
    ) = CountResultFlow(flow {

        emit(itemService.getItemsCount(true, sellerId, isFavorite, categoryId, sectionId, keyword))

    }).retryAndCatch()


    override suspend fun getItemsSearch(query: String, page: Int, size: Int, sellerId: Int?, sort: String?, filters: Map<String, String>?) = SearchResultFlow(flow {
        // A null filter map is sent as an empty map so the service always receives a map.
        emit(itemService.getItemsSearch(query, page, size,  sellerId, sort, filters ?: emptyMap()))
    }).retryAndCatch()

    override suspend fun getItem(id: Int, sellerId: Int?) = ItemResultFlow(flow {
        // A seller id of zero or below is sent as null, the same as passing no seller.
        emit(itemService.getItem(id, sellerId?.let { if (it > 0) sellerId else null}, null, null))
    }).retryAndCatch()

    override suspend fun getBestReview(itemId: Int) = BestReviewFlow2(flow {
        emit(itemService.getBestReview(itemId))
    }).retryAndCatch()


    override suspend fun getSimilarItems(query: String, itemId: Int, page: Int, filters: Map<String, String>?) = ItemPageFlow2(flow {
        // Null filters are replaced with an empty map, as in getItemsSearch.
        emit(itemService.getSimilarItems(query, itemId, page, filters ?: emptyMap()))
    }).retryAndCatch()

    override suspend fun getSellerPriceCompare(itemId: Int) = SellerPriceCompareFlow(flow {
        emit(itemService.getSellerPriceCompare(itemId))
    }).retryAndCatch()


    override suspend fun getSectionDetail(sectionId: Int, sort: String?, sellerId: Int?) = SectionResultFlow(flow {
        // This overload always requests only page 1 with 10 entries. The paged overload below uses
        // 20 per page.
        emit(itemService.getItemSectionsDetail(sectionId, 1, 10, sort, sellerId))
    }).retryAndCatch()

    override suspend fun getSectionDetail(index: Int, sectionId: Int, sort: String?, sellerId: Int?) = SectionItemsResultFlow(flow {
        // Here index is the page number, and each page holds 20 entries.
        emit(itemService.getItemSectionsDetail(sectionId, index, 20, sort, sellerId))
    }).retryAndCatch()

    override suspend fun getSections() = SectionListResultFlow(flow {
        emit(itemService.getItemSections())
    }).retryAndCatch()

    /**
     * Sellers are tried in list order and the first successful result wins. A null or empty list,
     * or no success, ends with a 404 GenericError.
     */
    override suspend fun getItemIsTopProduct(itemId: Int, sellerIds: List<Int>?) = TopProductResultFlow(flow {
        coroutineScope {
            sellerIds?.forEach { sellerId ->
                    try {
                        // Only the first emission of getItem is taken for each seller. Each call
                        // starts a fresh request.
                        val item = getItem(itemId, sellerId).first()
                        if (item is ResultWrapper.Success) {
                            emit(item)
                            // Leaving the scope here stops the loop, so the trailing 404 is not
                            // emitted after a success.
                            return@coroutineScope
                        }
                    } catch (t: Throwable) {
                        // Network errors move on to the next seller
                        if (t !is SocketException && t !is SSLException) {
                            // Any other failure stops the search at once instead of trying the
                            // remaining sellers.
                            emit(ResultWrapper.GenericError(null, t))
                            return@coroutineScope
                        }
                    }
            }
            emit(ResultWrapper.GenericError(404, null))
        }
    }).retryAndCatch()

    override suspend fun getCategoryPopularItems(sectionId: Int) = GenericResultFlow(flow {
        // Always the first page with 10 entries.
        emit(itemService.getCategoryPopularItems(sectionId, 1, 10))
    }).retryAndCatch()


    override suspend fun getRelatedSectionDetail(
        id: Int,
        page: Int,
        sort: String?,
        sellerId: Int?
    ) = ApiResultFlow3(flow {
        emit(itemService.getItemSectionsRelatedSection(id, page, sort, sellerId))
    }).retryAndCatch()

    override suspend fun getItemWineTaste(id: Int) = WineTasteFlow(flow { emit(itemService.getItemWineTaste(id)) })
        .retryAndCatch()

    override suspend fun getItemTastingNoteElements(id: Int?) = TastingNoteFlow(flow { emit(itemService.getItemTastingNotes(id)) }).retryAndCatch()

    override suspend fun getItemSellers(itemId: Int, index: Int, sellerId: Int?, sort: String, keyword: String?, serviceType: Int, radius: Int): Flow<*> {

        // Page size is fixed at 50. Named arguments keep sort, serviceType, keyword and radius
        // from being swapped by position.
        return ItemSellerPageResultFlow(flow {
            emit(
                itemService.getItemSellers(
                    itemId, 50, index, sellerId, sort = sort, serviceType = serviceType, keyword = keyword, radius = radius
                )
            )
        }).retryAndCatch()
    }

    override suspend fun getItemSellersCount(itemId: Int, sellerId: String?, isActive: Boolean?): Flow<*> {
        return CountDetailFlow(flow {
            emit(itemService.getItemSellersCount(itemId, sellerId, isActive))
        }).retryAndCatch()
    }

    override suspend fun getItemSellersMap(itemId: Int, top: Double, left: Double, bottom: Double, right: Double, isActive: Boolean?, sort: String?, location: Int): Flow<*> {
        return ApiResultFlow2(flow {
            emit(itemService.getItemSellersMap(itemId, top, left, bottom, right, isActive, location, sort))
        }).retryAndCatch()
    }

    override suspend fun getItemSeller(itemId: Int, sellerId: Int): Flow<*> {
        return ItemSellerResultFlow(flow {
            emit(itemService.getItemSeller(itemId, sellerId))
        }).retryAndCatch()
    }

    override suspend fun getPickupSchedules(itemId: Int, sellerId: Int): Flow<*> {
        return StringListFlow(flow {
            emit(itemService.getPickupSchedules(itemId, sellerId))
        }).retryAndCatch()
    }

    override suspend fun getItemsGroup(itemId: Int, disableAutoGroup: Boolean, index: Int, sort: String?, sellerId: Int?): Flow<*> {
        return ItemsGroupResultFlow(flow {
            // Page size is fixed at 50.
            emit(itemService.getItemsGroup(itemId, 50, disableAutoGroup, index, null, sort, sellerId))
        }).retryAndCatch()
    }

    /**
     * Unlike the other calls, this is a one-shot suspend call with no flow or retryAndCatch
     * wrapping.
     */
    override suspend fun getFilters(sellerId: Int?, serviceType: Int?): ResultWrapper<List<Filter>> {
        // Only non-null arguments become query parameters. With both null, the map stays empty and
        // the request carries no filter parameters.
        val params = HashMap<String, String>()
        sellerId?.let { params["seller_id"] = it.toString() }
        serviceType?.let { params["service_type"] = it.toString() }
        return itemService.getItemsFilters(params).toResultWrapper { it.toDomainFilters() }
    }

    override suspend fun getFilterQuery(selection: List<Filter.Selection>?) = filterLocalDataSource.getFilterQuery(selection)

    override suspend fun fetchSelections(): List<Filter.Selection> = filterLocalDataSource.fetchSelections()

    override suspend fun clear() {
        filterLocalDataSource.clear()
    }

    override suspend fun save(value: List<Filter.Selection>) {
        filterLocalDataSource.save(value)
    }

    override suspend fun fetchRecentlyItems() = recentlyItemDataSource.fetchItems()

    override suspend fun addRecentlyItem(item: Item) {
        recentlyItemDataSource.addItem(item)
    }

    override suspend fun getItemsWithFilter(page: Int, size: Int, sort: String, filters: Map<String, String>): Flow<*> {
        return ItemPageFlow2(flow {
            emit(itemService.getItemsWithFilter(page, size, sort, true, filters))
        }).retryAndCatch()
    }

    override suspend fun getItemsCountWithFilter( filters: Map<String, String>): Flow<*> {
        return FilterCountResultFlow(flow {
            emit(itemService.getItemsCountWithFilter(true,  filters))
        }).retryAndCatch()
    }

    override suspend fun getItemsFiltersNew(filters: Map<String, String>): Flow<*> {
        return FilterResultFlow(flow {
            emit(itemService.getItemsWithFilter(filters))
        }).retryAndCatch()
    }

    /**
     * Each response entry maps to exactly one Filter, so an empty list maps to an empty list.
     */
    private fun List<FilterRes>.toDomainFilters() = map { it.mapToDomain() }
}
