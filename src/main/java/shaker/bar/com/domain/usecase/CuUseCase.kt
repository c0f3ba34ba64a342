/*
 * Fetches a seller's discount groups from CuRepository and passes the result of that suspending
 * call through the inherited toApiResult.
 */
package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.CuRepository

class CuUseCase(
    private val cuRepository: CuRepository
) : BaseUseCase() {

    suspend fun getCuDiscountGroups(sellerId: Int) = toApiResult(
        cuRepository.getCuDiscountGroups(sellerId)
    )
}
