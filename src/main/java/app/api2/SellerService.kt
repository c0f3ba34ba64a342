/*
 * Declares the suspend operations for sellers: finding them in a map area, by id or by keyword,
 * listing a seller's items between optional price bounds, pinning and unpinning, and keeping
 * recent region-and-seller lists. Lookups and pin changes return Flow<UiState<...>>. The
 * recent-list calls are keyed by SearchSellerType or brand id and return a plain
 * Flow<List<RegionAndSeller>> or nothing.
 */
package app.api2

import app.data.error.SearchSellerType
import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.search.RegionAndSeller
import app.ui.state.Page
import app.ui.state.UiState
import shaker.bar.com.domain.model.seller.Seller

interface SellerService {

    /**
     * The area is the map's top-left and bottom-right corners; showActiveOnly defaults to 1 and
     * every other filter to null.
     */
    suspend fun getSellers(
        topLeftLat: Double,
        topLeftLon: Double,
        bottomRightLat: Double,
        bottomRightLon: Double,
        showActiveOnly: Int = 1,
        serviceType: Int? = null,
        corkageType: Int? = null,
        itemId: Int? = null,
        sellerBrandId: Int? = null
    ): Flow<UiState<List<Seller>>>

    /**
     * itemId is nullable with no default, so callers pass null when no item applies.
     */
    suspend fun getSeller(sellerId: Int, itemId: Int?): Flow<UiState<Seller>>

    /**
     * minPrice and maxPrice are nullable Doubles, so either bound may be null.
     */
    suspend fun getSellersItems(
        sellerId: Int,
        page: Int,
        size: Int,
        minPrice: Double?,
        maxPrice: Double?
    ): Flow<UiState<Page<Seller>>>

    /**
     * Pin changes yield Flow<UiState<Unit>>, so a collector follows the request's states but
     * receives no data.
     */
    suspend fun saveSellerPin(sellerId: Int): Flow<UiState<Unit>>

    suspend fun removeSellerPin(sellerId: Int): Flow<UiState<Unit>>

    suspend fun getSellersAutoComplete(
        keyword: String,
        page: Int,
        pageSize: Int,
        regionId: Int?,
        categoryId: Int?,
        sortType: Int? = null
    ): Flow<UiState<Page<Seller>>>

    /**
     * Recent lists are separated by SearchSellerType, and the save, remove and remove-all calls
     * take the same type.
     */
    suspend fun fetchRecentAndSellerList(type: SearchSellerType): Flow<List<RegionAndSeller>>

    suspend fun saveRecentAndSeller(
        type: SearchSellerType,
        regionAndSeller: RegionAndSeller
    )

    suspend fun removeRecentAndSeller(
        type: SearchSellerType,
        regionAndSeller: RegionAndSeller
    )

    suspend fun removeAllRecentAndSeller(type: SearchSellerType)

    /**
     * Looks up the list by brand id instead of by SearchSellerType.
     */
    suspend fun fetchRecentRegionAndSellerListByBrandId(brandId: Int): Flow<List<RegionAndSeller>>

}
