package tl

import kotlinx.coroutines.flow.Flow
import ll.RecentSearchItem
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.domain.model.seller.Seller
import shaker.bar.com.presentation.support.constant.ServiceType

interface SellerRepository {
    suspend fun fetchRecentAndSellerList(serviceType: ServiceType): Flow<List<RecentSearchItem>>

    suspend fun fetchSeller(sellerId: Int, regionId: Int?, categoryId: Int?): Flow<Resource<Seller>>

    suspend fun fetchSellerForStoreId(sellerId: Int, storeId: Int): Flow<Resource<Seller>>

    suspend fun fetchSellers(minLatitude: Double, minLongitude: Double, maxLatitude: Double, maxLongitude: Double, page: Int, sellerType: Int?, regionId: Int?, categoryId: Int?): Flow<Resource<List<Seller>>>

    suspend fun fetchSellersAutoComplete(keyword: String, page: Int, pageSize: Int, regionId: Int?, categoryId: Int?): Flow<Resource<PagedResult<Seller>>>

    suspend fun fetchSellersItems(sellerId: Int, page: Int, pageSize: Int, latitude: Double?, longitude: Double?): Flow<Resource<PagedResult<Seller>>>

    suspend fun removeSellerPin(sellerId: Int): Flow<Resource<Unit>>

    suspend fun saveSellerPin(sellerId: Int): Flow<Resource<Unit>>
}
