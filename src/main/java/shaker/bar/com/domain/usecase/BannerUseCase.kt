/*
 * Fetches banners and banner position for a page type from the banner repository, wrapping each
 * reply with the shared toApiResult helper.
 */
package shaker.bar.com.domain.usecase

import tl.BannerRepository
import domain.ErrorHandler
import shaker.bar.com.domain.usecase.support.BaseUseCase

class BannerUseCase(
    private val bannerRepository: BannerRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {
    
    suspend fun fetchBanners(pageType: Int) = toApiResult(
        bannerRepository.fetchBanners(pageType)
    )
    
    /**
     * Takes the same page type as fetchBanners; only the repository call differs.
     */
    suspend fun fetchBannerPosition(pageType: Int) = toApiResult(
        bannerRepository.fetchBannerPosition(pageType)
    )
}
