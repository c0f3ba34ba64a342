/*
 * Fetches a BannerPosition by id and the Banner list for a position id, each as a Flow of
 * Resource.
 */
package tl

import app.promo.Banner
import app.promo.BannerPosition
import kotlinx.coroutines.flow.Flow
import qk.Resource

interface BannerRepository {
    suspend fun fetchBannerPosition(id: Int): Flow<Resource<BannerPosition>>

    suspend fun fetchBanners(bannerPositionId: Int): Flow<Resource<List<Banner>>>
}
