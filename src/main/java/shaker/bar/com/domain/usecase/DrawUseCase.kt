/*
 * Wraps the limited-product draw calls for detail, listing and applying as suspend functions, and
 * each one awaits a DrawRepository call before handing its result to the inherited toApiResult.
 */
package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.DrawRepository
import domain.ErrorHandler

class DrawUseCase(
    private val drawRepository: DrawRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchLimitedProductDetail(eventId: Int) =
        toApiResult(drawRepository.fetchLimitedProductDetail(eventId))

    suspend fun fetchLimitedProducts() = toApiResult(drawRepository.fetchLimitedProducts())

    /**
     * All three arguments go to the repository unchanged and in the same order.
     */
    suspend fun saveLimitedProductApply(eventId: Int, referrer: String, storeId: Int) =
        toApiResult(drawRepository.saveLimitedProductApply(eventId, referrer, storeId))
}
