/*
 * Fetches splash data from the splash repository in a suspend call and returns the response
 * converted by the base class's toApiResult helper.
 */
package shaker.bar.com.domain.usecase

import domain.ErrorHandler
import tl.SplashRepository
import shaker.bar.com.domain.usecase.support.BaseUseCase

class SplashUseCase(
    private val splashRepository: SplashRepository,
    private val errorHandler: ErrorHandler,
) : BaseUseCase() {
    suspend fun fetchSplash() =
        splashRepository.fetchSplash().toApiResult()
}
