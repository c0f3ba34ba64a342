/*
 * Implements SellerService by splitting work between two sources: recent region-and-seller entries
 * are read and written through a local store keyed by SearchSellerType, while seller lookups,
 * searches and pin changes call SellerApi. Each remote method wraps one API call in a cold flow,
 * converts the response with toResultWrapper and a private mapper object, then applies
 * retryAndCatch. Because the flows are cold, no request is sent until a caller collects, and each
 * collection sends a fresh request. The mapper objects are stateless singletons that turn
 * SellerRes payloads into Seller values or pages.
 */
package app.data.repository

import app.api.SellerApi
import app.api2.SellerService
import app.data.error.SearchSellerType
import app.prefs.RecentRegionAndSellerRepository
import app.ui.state.Page
import app.ui.state.UiState
import app.util.retryAndCatch
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.seller.SellerRes
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.search.RegionAndSeller
import shaker.bar.com.domain.model.seller.Seller
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * sellerService supplies every network call here, and recentRegionAndSellerLocalDataSource every
 * recent-list read and write.
 */
class SellerRepositoryImpl(
    private val sellerService: SellerApi,
    private val recentRegionAndSellerLocalDataSource: RecentRegionAndSellerRepository
) : SellerService {

    /**
     * Passes the local store's flow through unchanged; unlike the remote methods, no result
     * wrapping or retryAndCatch is applied.
     */
    override suspend fun fetchRecentAndSellerList(searchSellerType: SearchSellerType): Flow<List<RegionAndSeller>> {
        return recentRegionAndSellerLocalDataSource.fetch(searchSellerType)
    }

    override suspend fun fetchRecentRegionAndSellerListByBrandId(brandId: Int): Flow<List<RegionAndSeller>> {
        return recentRegionAndSellerLocalDataSource.fetchByBrandId(brandId)
    }

    override suspend fun getSeller(sellerId: Int, itemId: Int?): Flow<UiState<Seller>> {
        return flow {
            // The API call runs inside the flow builder, so it happens on collection rather than
            // when getSeller is called; a null itemId is forwarded as is.
            emit(
                sellerService.getSeller(
                    sellerId = sellerId,
                    itemId = itemId
                )
            )
        }.map { it.toResultWrapper(SellerMapper) }.retryAndCatch()
    }

    /**
     * The four coordinates are the top-left and bottom-right corners of a map box, each passed to
     * the matching API argument; showActiveOnly is an Int, and the nullable filters are forwarded
     * unchanged.
     */
    override suspend fun getSellers(
        topLeftLat: Double,
        topLeftLon: Double,
        bottomRightLat: Double,
        bottomRightLon: Double,
        showActiveOnly: Int,
        serviceType: Int?,
        corkageType: Int?,
        itemId: Int?,
        sellerBrandId: Int?,
    ): Flow<UiState<List<Seller>>> {
        return flow {
            emit(
                sellerService.getSellers(
                    topLeftLat = topLeftLat,
                    topLeftLot = topLeftLon,
                    bottomRightLat = bottomRightLat,
                    bottomRightLot = bottomRightLon,
                    showActiveOnly = showActiveOnly,
                    serviceType = serviceType,
                    corkageType = corkageType,
                    itemId = itemId,
                    sellerBrandId = sellerBrandId
                )
            )
        }.map { it.toResultWrapper(SellerListMapper) }.retryAndCatch()
    }

    /**
     * page and pageSize pick one slice of the matches; the result keeps the server's count and
     * next and previous values alongside the mapped sellers.
     */
    override suspend fun getSellersAutoComplete(
        query: String,
        page: Int,
        pageSize: Int,
        serviceType: Int?,
        itemId: Int?,
        sellerBrandId: Int?,
    ): Flow<UiState<Page<Seller>>> {
        return flow {
            emit(
                sellerService.getSellersAutoComplete(
                    query = query,
                    page = page,
                    pageSize = pageSize,
                    serviceType = serviceType,
                    itemId = itemId,
                    sellerBrandId = sellerBrandId,
                )
            )
        }.map { it.toResultWrapper(AutoCompleteMapper) }.retryAndCatch()
    }

    override suspend fun getSellersItems(
        sellerId: Int,
        itemId: Int,
        page: Int,
        latitude: Double?,
        longitude: Double?
    ): Flow<UiState<Page<Seller>>> {
        return flow {
            // Arguments go to the API by position, so this order must match the parameter order of
            // SellerApi.getSellersItems: sellerId, itemId, page, latitude, longitude.
            emit(
                sellerService.getSellersItems(
                    sellerId,
                    itemId,
                    page,
                    latitude,
                    longitude
                )
            )
        }.map { it.toResultWrapper(SellerItemsMapper) }.retryAndCatch()
    }

    /**
     * Local-only writes like this one return nothing, so callers get no flow or UiState to
     * observe.
     */
    override suspend fun removeAllRecentAndSeller(searchSellerType: SearchSellerType) {
        recentRegionAndSellerLocalDataSource.removeAll(searchSellerType)
    }

    override suspend fun removeRecentAndSeller(
        searchSellerType: SearchSellerType,
        seller: RegionAndSeller
    ) {
        recentRegionAndSellerLocalDataSource.remove(searchSellerType, seller)
    }

    /**
     * The Unit response still goes through toResultWrapper with DeletePinMapper, so pin removal
     * yields a UiState<Unit> like the other remote calls.
     */
    override suspend fun removeSellerPin(sellerId: Int): Flow<UiState<Unit>> {
        return flow {
            emit(sellerService.deleteSellerPin(sellerId))
        }.map { it.toResultWrapper(DeletePinMapper) }.retryAndCatch()
    }

    override suspend fun saveRecentAndSeller(
        searchSellerType: SearchSellerType,
        seller: RegionAndSeller
    ) {
        recentRegionAndSellerLocalDataSource.save(searchSellerType, seller)
    }

    override suspend fun saveSellerPin(sellerId: Int): Flow<UiState<Unit>> {
        return flow {
            emit(sellerService.postSellerPin(sellerId))
        }.map { it.toResultWrapper(SavePinMapper) }.retryAndCatch()
    }

    /**
     * Each mapper is handed to toResultWrapper as a plain function and delegates the per-seller
     * work to mapToDomain.
     */
    private object SellerMapper : (SellerRes) -> Seller {
        override fun invoke(sellerRes: SellerRes): Seller {
            return sellerRes.mapToDomain()
        }
    }

    /**
     * Maps element by element, so an empty list gives an empty list.
     */
    private object SellerListMapper : (List<SellerRes>) -> List<Seller> {
        override fun invoke(list: List<SellerRes>): List<Seller> {
            return list.map { it.mapToDomain() }
        }
    }

    /**
     * count, next and previous pass through positionally and only results is mapped, so a page of
     * 20 SellerRes becomes a Page of 20 Sellers with the same paging values.
     */
    private object AutoCompleteMapper : (BasePageRes<SellerRes>) -> Page<Seller> {
        override fun invoke(basePageRes: BasePageRes<SellerRes>): Page<Seller> {
            return basePageRes.run { Page(count, next, previous, results.map { it.mapToDomain() }) }
        }
    }

    /**
     * Same conversion as AutoCompleteMapper, held as its own object for getSellersItems.
     */
    private object SellerItemsMapper : (BasePageRes<SellerRes>) -> Page<Seller> {
        override fun invoke(basePageRes: BasePageRes<SellerRes>): Page<Seller> {
            return basePageRes.run { Page(count, next, previous, results.map { it.mapToDomain() }) }
        }
    }

    /**
     * Unit in, Unit out; it exists only to satisfy the mapper argument.
     */
    private object DeletePinMapper : (Unit) -> Unit {
        override fun invoke(it: Unit) {}
    }

    private object SavePinMapper : (Unit) -> Unit {
        override fun invoke(it: Unit) {}
    }
}
