/*
 * Wraps ProductRepository queries for sections, items, filters and sellers as suspend functions
 * that pass every argument through unchanged. Each method turns the repository's flow into a flow
 * of UseCaseResult. Paged results go through toResult with the injected errorHandler, and single
 * responses go through toApiResult. The recently viewed items pair is the exception and is
 * forwarded with no conversion. The class keeps no state of its own between calls, so the methods
 * can be called in any order.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.filter.FilterNew
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.CartRepository
import tl.ProductRepository
import domain.ErrorHandler
import shaker.bar.com.data.network.ApiResponse
import androidx.paging.PagingData
import itemseller.ItemSeller
import app.section.Section as ProductSection
import app.ui.state.CountData as ItemCount
import app.ui.state.Page as PagedResult

/**
 * Holds only the injected collaborators, and errorHandler is used solely by the methods that
 * return PagingData.
 */
class ProductUseCase(
    private val productRepository: ProductRepository,
    private val cartRepository: CartRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchSections(): Flow<UseCaseResult<List<ProductSection>>> {
        return productRepository.fetchSections().toApiResult()
    }

    suspend fun fetchSectionDetail(
        sectionId:Int,
        alcoholType : String?
    ): Flow<UseCaseResult<ProductSection>> {
        // sectionId and alcoholType are passed positionally, and a null alcoholType is forwarded
        // as null rather than replaced.
        return productRepository.fetchSectionDetail(sectionId , alcoholType).toApiResult()
    }

    suspend fun fetchRelatedSectionDetail(    alcoholType : String?
    ): Flow<UseCaseResult<ProductSection>> {
        return productRepository.fetchRelatedSectionDetail(alcoholType).toApiResult()
    }

    suspend fun fetchPagingSectionDetail(
        sectionId:Int,
        alcoholType : String?
    ): Flow<UseCaseResult<PagingData<Pair<Item, ProductSection>>>> {
        // Calls returning a PagingData are converted with toResult(errorHandler), while the
        // other fetches use toApiResult(). New PagingData calls should follow the same split.
        return productRepository.fetchPagingSectionDetail(sectionId ,alcoholType).toResult(errorHandler)
    }

    suspend fun fetchPagingRelatedSectionDetail(
        alcoholType : String?
    ): Flow<UseCaseResult<PagingData<Pair<Item, ProductSection>>>> {
        return productRepository.fetchPagingRelatedSectionDetail(alcoholType).toResult(errorHandler)
    }

    suspend fun fetchItemsGroup(
        groupId:Int ,
        isTopGroup: Boolean,
    ): Flow<UseCaseResult<PagingData<Item>>> {
        return productRepository.fetchItemsGroup(groupId , isTopGroup).toResult(errorHandler)
    }

    /**
     * Defaults apply only to omitted arguments. For example, a call with just categoryId = 3 asks
     * for page 1, pageSize 50, ordering "-id" and an empty filterQuery, and the other Int? filters
     * stay null.
     */
    suspend fun fetchItems(
        page: Int = 1,
        pageSize: Int = 50,
        ordering: String = "-id",
        categoryId: Int? = null,
        subcategoryId: Int? = null,
        sellerId: Int? = null,
        serviceType: Int? = null,
        couponId: Int? = null,
        discountGroupId: Int? = null,
        filterQuery: String = ""
    ): Flow<UseCaseResult<PagedResult<Item>>> {
        // These arguments are positional, and six of them share the type Int?. If either signature
        // is reordered, the code still compiles but sends values under the wrong filter.
        return productRepository.fetchItems(
            page,
            pageSize,
            ordering,
            categoryId,
            subcategoryId,
            sellerId,
            serviceType,
            couponId,
            discountGroupId,
            filterQuery
        ).toApiResult()
    }

    suspend fun fetchItem(
        itemId: Int,
        sellerId: Int?
    ): Flow<UseCaseResult<Item>> {
        return productRepository.fetchItem(
            itemId,
            sellerId
        ).toApiResult()
    }
    /**
     * productId, storeId and serviceType are all Int and passed positionally, so their order must
     * match the repository's.
     */
    suspend fun fetchItemIsLegacy(
        productId: Int,
        storeId: Int,
        serviceType: Int
    ): Flow<UseCaseResult<Item>> {
        return productRepository.fetchItemIsLegacy(
            productId,
            storeId,
            serviceType
        ).toApiResult()
    }

    suspend fun fetchItemIsTopProduct(
        topProductId: Int
    ): Flow<UseCaseResult<Item>> {
        return productRepository.fetchItemIsTopProduct(
            topProductId
        ).toApiResult()
    }


    /**
     * Unlike fetchItems, every paging value is required here, and filters arrive as a raw queryMap
     * instead of typed ids.
     */
    suspend fun fetchItemsWithFilter(
        page: Int,
        pageSize: Int,
        ordering: String,
        queryMap: Map<String, String>
    ): Flow<UseCaseResult<PagedResult<Item>>> {
        return productRepository.fetchItemsWithFilter(page, pageSize, ordering, queryMap).toApiResult()
    }

    suspend fun fetchItemsFiltersNew(
        categoryQueryMap: Map<String, String>
    ): Flow<UseCaseResult<List<FilterNew>>> {
        return productRepository.fetchItemsFiltersNew(categoryQueryMap).toApiResult()
    }

    /**
     * Takes the same map type as fetchItemsWithFilter but yields only an ItemCount instead of a
     * page of items.
     */
    suspend fun fetchItemsCountWithFilter(queryMap: Map<String, String>): Flow<UseCaseResult<ItemCount>> {
        return productRepository.fetchItemsCountWithFilter(queryMap).toApiResult()
    }


    suspend fun fetchItemSellersCount(
        itemId: Int
    ): Flow<UseCaseResult<ItemCount>> {
        return productRepository.fetchItemSellersCount(
            itemId
        ).toApiResult()
    }

    /**
     * A null price or isGift is forwarded as null.
     */
    suspend fun fetchItemSellers(
        itemId: Int,
        price: Int?,
        isGift: Boolean?,
        ordering: String,
    ): Flow<UseCaseResult<PagingData<ItemSeller>>> {
        return productRepository.fetchItemSellers(
            itemId,
            price,
            isGift,
            ordering,
        ).toResult(errorHandler)
    }

    /**
     * The four corner coordinates are Doubles passed positionally. Swapping a latitude with a
     * longitude, or the top-left corner with the bottom-right, still compiles but queries a
     * different area.
     */
    suspend fun fetchItemSellersMap(
        itemId: Int,
        topLeftLat: Double,
        topLeftLot: Double,
        bottomRightLat: Double,
        bottomRightLot: Double,
        isGift: Boolean?,
    ): Flow<UseCaseResult<List<ItemSeller>>> {
        return productRepository.fetchItemSellersMap(
            itemId,
            topLeftLat,
            topLeftLot,
            bottomRightLat,
            bottomRightLot,
            isGift,
        ).toApiResult()
    }

    /**
     * Returns the repository flow directly with no UseCaseResult wrapping, so callers receive bare
     * lists and this class applies no error mapping.
     */
    suspend fun fetchRecentlyItems(): Flow<List<Item>> {
        return productRepository.fetchRecentlyItems()
    }

    /**
     * Unlike the fetch methods, this reports no result to the caller, so any outcome is left to
     * the repository.
     */
    suspend fun addRecentlyItem(item: Item) {
        productRepository.addRecentlyItem(item)
    }
}
