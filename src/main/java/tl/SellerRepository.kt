/*
 * Declares seller lookups, map and autocomplete searches, pin changes, and a recent-search list of
 * RecentSearchItem, a file-local alias of RegionAndSeller. Seller reads and pin changes return
 * Flow<Resource>, while the recent list is a plain Flow and its save and remove calls return
 * nothing.
 */
package tl

import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.search.RegionAndSeller as RecentSearchItem
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

interface SellerRepository {
    /**
     * Takes the nullable ServiceType type, where the seller lookups pass serviceType as an Int.
     */
    suspend fun fetchRecentAndSellerList(serviceType: ServiceType?): Flow<List<RecentSearchItem>>

    suspend fun fetchSeller(sellerId: Int, itemId: Int?, serviceType: Int?): Flow<Resource<Seller>>

    suspend fun fetchSellerForStoreId(storeId: Int, serviceType: Int): Flow<Resource<Seller>>

    /**
     * showOnlyActive is an Int rather than a Boolean, and the four corner Doubles are positional.
     */
    suspend fun fetchSellers(topLeftLat: Double, topLeftLot: Double, bottomRightLat: Double, bottomRightLot: Double, showOnlyActive: Int, serviceType: Int?, corkageType: Int?, itemId: Int?): Flow<Resource<List<Seller>>>

    suspend fun fetchSellersAutoComplete(keyword: String, page: Int, pageSize: Int, serviceType: Int?, itemId: Int?): Flow<Resource<PagedResult<Seller>>>

    suspend fun fetchSellersItems(serviceType: Int, page: Int, pageSize: Int, latitude: Double?, longitude: Double?): Flow<Resource<PagedResult<Seller>>>

    suspend fun removeAllRecentAndSeller(serviceType: ServiceType?)

    suspend fun removeRecentAndSeller(seller: RecentSearchItem)

    suspend fun removeSellerPin(sellerId: Int): Flow<Resource<Unit>>

    suspend fun saveRecentAndSeller(seller: RecentSearchItem)

    suspend fun saveSellerPin(sellerId: Int): Flow<Resource<Unit>>
}
