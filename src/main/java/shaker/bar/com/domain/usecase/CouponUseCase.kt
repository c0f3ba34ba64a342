/*
 * Wraps coupon lookups as suspend functions that await a CouponRepository call and pass its result
 * to the inherited toApiResult.
 */
package shaker.bar.com.domain.usecase

import shaker.bar.com.domain.usecase.support.BaseUseCase
import tl.CouponRepository
import domain.ErrorHandler

class CouponUseCase(
    private val couponRepository: CouponRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase(){

    suspend fun fetchCoupon(couponId: Int) = toApiResult(couponRepository.fetchCoupon(couponId))

    /**
     * All four filters default to null and reach the repository unchanged, in the same order.
     */
    suspend fun getCoupons(
        itemId: Int? = null,
        couponTypeId: Int? = null,
        serviceTypeId: Int? = null,
        requestedPage: Int? = null
    ) = toApiResult(couponRepository.getCoupons(itemId, couponTypeId, serviceTypeId, requestedPage))
}
