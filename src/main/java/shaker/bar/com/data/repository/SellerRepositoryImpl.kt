package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import ll.RecentSearchItem
import nk.SellerService
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.data.local.RecentRegionAndSellerLocalDataSource
import qk.toResultWrapper
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType
import tl.SellerRepository

/**
 * Network reads and pin changes go through sellerService; recent search items are kept per service
 * type in the local data source.
 */
class SellerRepositoryImpl(
    private val sellerService: SellerService,
    private val recentRegionAndSellerLocalDataSource: RecentRegionAndSellerLocalDataSource,
) : SellerRepository {
    override suspend fun fetchRecentAndSellerList(
        serviceType: ServiceType,
    ): Flow<List<RecentSearchItem>> {
        // The local source's flow is returned as is, with no flowOn, so it runs in whatever
        // context that source sets or the collector uses.
        return recentRegionAndSellerLocalDataSource.fetch(serviceType)
    }

    override suspend fun fetchSeller(
        sellerId: Int,
        regionId: Int?,
        categoryId: Int?,
    ): Flow<Resource<Seller>> = flow {
        // The flow is cold, so the service call runs only when collected and again on every new
        // collection. Each collection emits exactly one value, and flowOn runs the call and the
        // mapping on Dispatchers.IO while the collector stays on its own dispatcher.
        emit(
            sellerService.fetchSeller(sellerId, regionId, categoryId)
                .toResultWrapper { it.mapToDomain() }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellerForStoreId(sellerId: Int, storeId: Int): Flow<Resource<Seller>> =
        flow {
            emit(
                sellerService.fetchSellerForForStoreId(sellerId, storeId)
                    .toResultWrapper { it.mapToDomain() }
            )
        }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellers(
        minLatitude: Double,
        minLongitude: Double,
        maxLatitude: Double,
        maxLongitude: Double,
        page: Int,
        sellerType: Int?,
        regionId: Int?,
        categoryId: Int?,
    ): Flow<Resource<List<Seller>>> = flow {
        emit(
            sellerService.fetchSellers(
                minLatitude,
                minLongitude,
                maxLatitude,
                maxLongitude,
                page,
                sellerType,
                regionId,
                categoryId
            ).toResultWrapper { list -> list.map { dto -> dto.mapToDomain() } }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSellersAutoComplete(
        keyword: String,
        page: Int,
        pageSize: Int,
        regionId: Int?,
        categoryId: Int?,
    ): Flow<Resource<PagedResult<Seller>>> = flow {
        emit(
            sellerService.fetchSellersAutoComplete(keyword, page, pageSize, regionId, categoryId)
                .toResultWrapper {
                    // Only the page items are mapped to domain sellers; count, next and previous
                    // pass through unchanged so callers can keep paging.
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
        sellerId: Int,
        page: Int,
        pageSize: Int,
        latitude: Double?,
        longitude: Double?,
    ): Flow<Resource<PagedResult<Seller>>> = flow {
        emit(
            sellerService.fetchSellersItems(sellerId, page, pageSize, latitude, longitude)
                .toResultWrapper {
                    PagedResult(
                        count = it.count,
                        next = it.next,
                        previous = it.previous,
                        results = it.results.map { dto -> dto.mapToDomain() },
                    )

                }
        )
    }.flowOn(Dispatchers.IO)

    override suspend fun removeAllRecentAndSeller(serviceType: ServiceType) {
        recentRegionAndSellerLocalDataSource.removeAll(serviceType)
    }

    override suspend fun removeRecentAndSeller(seller: RecentSearchItem) {
        recentRegionAndSellerLocalDataSource.remove(seller)
    }

    override suspend fun removeSellerPin(sellerId: Int): Flow<Resource<Unit>> = flow {
        // The response body is dropped; only the success or failure wrapping reaches callers.
        emit(sellerService.removeSellerPin(sellerId).toResultWrapper { })
    }.flowOn(Dispatchers.IO)

    override suspend fun saveRecentAndSeller(seller: RecentSearchItem) {
        recentRegionAndSellerLocalDataSource.save(seller)
    }

    override suspend fun saveSellerPin(sellerId: Int): Flow<Resource<Unit>> = flow {
        emit(sellerService.saveSellerPin(sellerId).toResultWrapper { })
    }.flowOn(Dispatchers.IO)
}
