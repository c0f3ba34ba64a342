/*
 * Exposes whether gift shipping info is required by passing the repository's flow through the
 * inherited toApiResult, which converts it into UseCaseResult values.
 */
package shaker.bar.com.domain.usecase

import gift.GiftInfo as ShippingInfo
import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.GiftRepository

class GiftUseCase(
    private val giftRepository: GiftRepository
) : BaseUseCase() {

    suspend fun getGiftShippingInfoRequired(): Flow<UseCaseResult<ShippingInfo>> {
        return toApiResult(giftRepository.getGiftShippingInfoRequired())
    }
}
