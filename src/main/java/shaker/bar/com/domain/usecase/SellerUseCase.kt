/*
 * Wraps the seller and search repositories for the presentation layer and turns most of their
 * flows into UseCaseResult flows through the inherited toApiResult. The autocomplete call runs two
 * repository flows side by side and merges each pair of emissions into one result. The item seller
 * lookup takes a seller id from the item's web URL, fetches that seller and packs it together with
 * the item. Recent-search reads and edits return the repository result as it is.
 */
package shaker.bar.com.domain.usecase

import android.util.Patterns
import androidx.core.net.toUri
import dm.ErrorInfo
import itemseller.ItemSeller
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import shaker.bar.com.domain.model.search.RegionAndSeller as RecentSearchItem
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import shaker.bar.com.presentation.support.constant.ServiceType
import tl.SearchRepository
import tl.SellerRepository
import domain.ErrorHandler

class SellerUseCase(
    private val sellerRepository: SellerRepository,
    private val searchRepository: SearchRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /** Reads the "seller_id" query parameter of a web URL, or -1 if it is absent or invalid. */
    private fun sellerIdFromUrl(webUrl: String?): Int {
        // The pattern check runs first, so null, blank or non-URL text returns -1 before toUri
        // parses anything.
        if (webUrl.isNullOrBlank() || !Patterns.WEB_URL.matcher(webUrl).matches()) return -1
        val uri = webUrl.toUri()
        return uri.getQueryParameter("seller_id")?.toIntOrNull() ?: -1
    }

    suspend fun fetchRecentAndSellerList(serviceType: ServiceType?) =
        sellerRepository.fetchRecentAndSellerList(serviceType)

    /**
     * Regions are asked for page 1 with size 5 and sellers for page 1 with size 50. zip pairs the
     * nth emission of each flow and ends when either flow ends.
     */
    suspend fun fetchRegionsAndSellersAutoComplete(
        query: String,
        serviceType: Int? = null,
        itemId: Int? = null
    ) = searchRepository.fetchRegionsAutoComplete(query, 1, 5).toApiResult().zip(
        sellerRepository.fetchSellersAutoComplete(query, 1, 50, serviceType, itemId).toApiResult()
    ) { regions, sellers ->
        return@zip when {
            // Emits a Pair with the region results first and the seller results second.
            regions is UseCaseResult.Success && sellers is UseCaseResult.Success -> {
                UseCaseResult.Success(regions.response.results to sellers.response.results)
            }

            // Error is checked before Loading, so a region error with sellers still loading still
            // emits this error. The fixed message replaces the original error info.
            regions is UseCaseResult.Error || sellers is UseCaseResult.Error -> {
                UseCaseResult.Error(
                    ErrorInfo.CsError(
                        "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다."
                    )
                )
            }

            // Reached only when neither side failed and at least one side is still loading.
            regions is UseCaseResult.Loading || sellers is UseCaseResult.Loading -> UseCaseResult.Loading

            else -> UseCaseResult.Error(
                ErrorInfo.CsError(
                    "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다."
                )
            )
        }
    }

    suspend fun fetchSeller(sellerId: Int, itemId: Int? = null, serviceType: Int? = null) =
        sellerRepository.fetchSeller(sellerId, itemId, serviceType).toApiResult()

    suspend fun fetchSellerForStoreId(storeId: Int, serviceType: Int) =
        sellerRepository.fetchSellerForStoreId(storeId, serviceType).toApiResult()

    /**
     * Arguments are passed by name, so serviceType and corkageType cannot be swapped even though
     * their order differs from the call.
     */
    suspend fun fetchSellers(
        topLeftLat: Double,
        topLeftLot: Double,
        bottomRightLat: Double,
        bottomRightLot: Double,
        showOnlyActive: Int,
        serviceType: Int? = null,
        corkageType: Int? = null,
        itemId: Int? = null
    ) = sellerRepository.fetchSellers(
        topLeftLat = topLeftLat,
        topLeftLot = topLeftLot,
        bottomRightLat = bottomRightLat,
        bottomRightLot = bottomRightLot,
        showOnlyActive = showOnlyActive,
        corkageType = corkageType,
        serviceType = serviceType,
        itemId = itemId
    ).toApiResult()

    suspend fun fetchSellersItems(
        serviceType: Int,
        page: Int,
        pageSize: Int = 10,
        lat: Double? = null,
        lon: Double? = null
    ) = sellerRepository.fetchSellersItems(serviceType, page, pageSize, lat, lon).toApiResult()

    /**
     * When the URL has no valid seller_id, fetchSeller is called with -1. The service type
     * argument is always null here.
     */
    suspend fun getItemSeller(item: Item) = sellerRepository.fetchSeller(sellerIdFromUrl(item.webURL), item.id, null)
        .toApiResult()
        .map {
            // Error and Loading are rebuilt because the result type changes to ItemSeller. The
            // error info is passed on unchanged.
            when (it) {
                is UseCaseResult.Error -> UseCaseResult.Error(it.error)
                UseCaseResult.Loading -> UseCaseResult.Loading
                is UseCaseResult.Success -> UseCaseResult.Success(
                    ItemSeller(
                        item = item,
                        seller = it.response,
                        item.serviceType
                    )
                )
            }
        }

    suspend fun removeAllRecentAndSeller(serviceType: ServiceType?) =
        sellerRepository.removeAllRecentAndSeller(serviceType)

    suspend fun removeRecentAndSeller(seller: RecentSearchItem) =
        sellerRepository.removeRecentAndSeller(seller)

    /**
     * Pin changes go through toApiResult, but recent-search saves and removals do not.
     */
    suspend fun removeSellerPin(sellerId: Int) =
        sellerRepository.removeSellerPin(sellerId).toApiResult()

    suspend fun saveRecentAndSeller(seller: RecentSearchItem) =
        sellerRepository.saveRecentAndSeller(seller)

    suspend fun saveSellerPin(sellerId: Int) = sellerRepository.saveSellerPin(sellerId).toApiResult()
}
