/*
 * Turns banner service responses into domain banner data. Each method wraps one service call in a
 * cold flow that emits one Resource, built by toResultWrapper from the response and a mapping
 * lambda. The call and the mapping run on the IO dispatcher.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.BannerService
import qk.Resource
import qk.toResultWrapper
import tl.BannerRepository
import app.promo.Banner
import app.promo.BannerPosition

class BannerRepositoryImpl(
    private val bannerService: BannerService,
) : BannerRepository {

    override suspend fun fetchBannerPosition(id: Int): Flow<Resource<BannerPosition>> {
        // Nothing is requested until a collector starts, and each new collection calls the service
        // again. An exception thrown by the service call reaches the collector instead of being
        // emitted.
        return flow {
            val response = bannerService.fetchBannerPosition(id)
            emit(toResultWrapper(response) { it.mapToDomain() })
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun fetchBanners(bannerPositionId: Int): Flow<Resource<List<Banner>>> {
        return flow {
            val response = bannerService.fetchBanners(bannerPositionId)
            emit(toResultWrapper(response) { banners -> banners.map { it.mapToDomain() } })
        }.flowOn(Dispatchers.IO)
    }
}
