/*
 * Supplies seller data from two sources. The remote service handles seller lookups and pin
 * changes. Each of those calls is wrapped in a cold flow that emits one Resource and then
 * completes, and it runs on the IO dispatcher. Recent search items are stored locally under
 * SearchSellerType.NONE. Reads, saves and removals all use that same key, so anything saved here
 * can be read back and removed here. Filtering by service type is done in memory after the list is
 * read, not by the local store.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import shaker.bar.com.domain.model.search.RegionAndSeller as RecentSearchItem
import api.SellerService
import app.ui.state.Page as PagedResult
import qk.Resource
import app.data.error.SearchSellerType
import app.prefs.RecentRegionAndSellerRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import qk.toResultWrapper
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import tl.SellerRepository

/**
 * Network reads and pin changes go through sellerService; recent search items are kept in the
 * general recent list of the local store and read back by service type.
 */
class SellerRepositoryImpl(
    private val sellerService: SellerService,
    private val recentRegionAndSellerLocalDataSource: RecentRegionAndSellerRepository,
) : SellerRepository {
    /**
     * A null serviceType returns every stored item. Otherwise only items whose serviceType equals
     * the argument are kept. The filter runs again on every list the local flow emits.
     */
    override suspend fun fetchRecentAndSellerList(
        serviceType: ServiceType?,
    ): Flow<List<RecentSearchItem>> {
        // No flowOn, so it runs in whatever context that source sets or the collector uses.
        return recentRegionAndSellerLocalDataSource.fetch(SearchSellerType.NONE)
            .map { list -> list.filter { serviceType == null || it.serviceType == serviceType } }
    }

    override suspend fun fetchSeller(
        sellerId: Int,
        itemId: Int?,
        serviceType: Int?,
    ): Flow<Resource<Seller>> = flow {
        // The service call runs only when the flow is collected, and runs again for each new
        // collection. On success, the response body is mapped to the domain Seller through
        // mapToDomain.
        emit(
            sellerService.fetchSeller(sellerId, itemId, serviceType)
                .toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellerForStoreId(storeId: Int, serviceType: Int): Flow<Resource<Seller>> =
        flow {
            emit(
                sellerService.fetchSellerForForStoreId(storeId, serviceType)
                    .toResultWrapper { it.mapToDomain() }
            )
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellers(
        topLeftLat: Double,
        topLeftLot: Double,
        bottomRightLat: Double,
        bottomRightLot: Double,
        showOnlyActive: Int,
        serviceType: Int?,
        corkageType: Int?,
        itemId: Int?,
    ): Flow<Resource<List<Seller>>> = flow {
        // The corner coordinates are passed through in this exact order. Swapping any of them
        // would send a different bounding box to the service.
        emit(
            sellerService.fetchSellers(
                topLeftLat,
                topLeftLot,
                bottomRightLat,
                bottomRightLot,
                showOnlyActive,
                serviceType,
                corkageType,
                itemId
            ).toResultWrapper { list -> list.map { dto -> dto.mapToDomain() } }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellersAutoComplete(
        keyword: String,
        page: Int,
        pageSize: Int,
        serviceType: Int?,
        itemId: Int?,
    ): Flow<Resource<PagedResult<Seller>>> = flow {
        emit(
            sellerService.fetchSellersAutoComplete(keyword, page, pageSize, serviceType, itemId)
                .toResultWrapper {
                    // count, next and previous are copied unchanged, so callers can page on with
                    // the service's own values. Only the results are mapped to domain objects.
                    PagedResult(
                        count = it.count,
                        next = it.next,
                        previous = it.previous,
                        results = it.results.map { dto -> dto.mapToDomain() },
                    )

                }
        )
    }.flowOn(Dispatchers.IO)


    override suspend fun fetchSellersItems(
        serviceType: Int,
        page: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?,
    ): Flow<Resource<PagedResult<Seller>>> = flow {
        emit(
            sellerService.fetchSellersItems(serviceType, page, pageSize, latitude, longitude)
                .toResultWrapper {
                    // Same page conversion as the autocomplete call: the metadata is copied and
                    // the results are mapped.
                    PagedResult(
                        count = it.count,
                        next = it.next,
                        previous = it.previous,
                        results = it.results.map { dto -> dto.mapToDomain() },
                    )

                }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun removeAllRecentAndSeller(serviceType: ServiceType?) {
        // Null means clear the whole NONE list in one call, with no type check.
        if (serviceType == null) {
            recentRegionAndSellerLocalDataSource.removeAll(SearchSellerType.NONE)
        } else {
            // first() takes one snapshot, and matching items are removed one at a time. Given [A
            // of type X, B of type Y] and serviceType X, only A is removed. Items saved after the
            // snapshot are not touched.
            recentRegionAndSellerLocalDataSource.fetch(SearchSellerType.NONE).first()
                .filter { it.serviceType == serviceType }
                .forEach { recentRegionAndSellerLocalDataSource.remove(SearchSellerType.NONE, it) }
        }
    }

    override suspend fun removeRecentAndSeller(seller: RecentSearchItem) {
        recentRegionAndSellerLocalDataSource.remove(SearchSellerType.NONE, seller)
    }

    override suspend fun removeSellerPin(sellerId: Int): Flow<Resource<Unit>> = flow {
        // The empty mapper drops the response body, so success carries Unit.
        emit(sellerService.removeSellerPin(sellerId).toResultWrapper { })
    }.flowOn(Dispatchers.IO)

    override suspend fun saveRecentAndSeller(seller: RecentSearchItem) {
        // Saved under NONE, the same key fetchRecentAndSellerList reads, so the item shows up
        // there.
        recentRegionAndSellerLocalDataSource.save(SearchSellerType.NONE, seller)
    }

    override suspend fun saveSellerPin(sellerId: Int): Flow<Resource<Unit>> = flow {
        // As with removing a pin, only success or failure matters; the body is discarded.
        emit(sellerService.saveSellerPin(sellerId).toResultWrapper { })
    }.flowOn(Dispatchers.IO)
}
