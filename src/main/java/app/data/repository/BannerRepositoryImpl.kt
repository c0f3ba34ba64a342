/*
 * Fetches banners for a language as a single-emission flow. The API response is mapped through
 * toResultWrapper into a UiState of domain Banner objects, then passed through retryAndCatch.
 */
package app.data.repository

import app.api.BannerApi
import app.api2.BannerApi as BannerRepository
import app.promo.Banner
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.network.toResultWrapper

class BannerRepositoryImpl(private val bannerService: BannerApi) : BannerRepository {

    override suspend fun fetchBanners(languageID: Int): Flow<UiState<List<Banner>>> =
        flow { emit(bannerService.getBanners(languageID)) }
            .map { it.toResultWrapper { list -> list.map { banner -> banner.mapToDomain() } } }
            .retryAndCatch()
}
