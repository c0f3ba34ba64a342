package shaker.bar.com.data.model.response.search

import kotlinx.serialization.Serializable
import search.SearchResult
import shaker.bar.com.data.model.response.location.RegionRes
import shaker.bar.com.data.model.response.seller.PickupBarRes
import shaker.bar.com.data.model.response.seller.SellerRes
import store.Store

/** Map search of the delivery ("now") map: regions and sellers matching the keyword. */
@Serializable
data class SearchNowMapRes(
    val regions: List<RegionRes> = listOf(),
    val stores: List<SellerRes> = listOf(),
) {
    fun nowMapToDomain() = SearchResult(
        regions = regions.map { it.mapToDomain() },
        stores = stores.map { Store(it.id, it.name, it.address, it.lat ?: 0.0, it.lon ?: 0.0) },
    )
}

/** Map search of the pickup map: regions and pickup bars matching the keyword. */
@Serializable
data class SearchPickupMapRes(
    val regions: List<RegionRes> = listOf(),
    val stores: List<PickupBarRes> = listOf(),
) {
    fun pickupMapToDomain() = SearchResult(
        regions = regions.map { it.mapToDomain() },
        stores = stores.map { Store(it.id, it.name, it.address, it.lat, it.lon) },
    )
}
