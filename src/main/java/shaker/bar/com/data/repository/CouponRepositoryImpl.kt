/*
 * Fetches coupons from the coupon service and converts them to domain types, either one coupon by
 * id or a page of coupons. Both methods return a cold flow that emits one Resource per collection.
 * flowOn moves the service call and the mapping onto the IO dispatcher.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import api.CouponService
import app.ui.state.Page as PagedResult
import qk.Resource
import qk.toResultWrapper
import shaker.bar.com.domain.model.coupon.Coupon
import tl.CouponRepository

class CouponRepositoryImpl(
    private val couponService: CouponService,
) : CouponRepository {
    override suspend fun fetchCoupon(id: Int): Flow<Resource<Coupon>> {
        return flow {
            val response = couponService.fetchCoupon(id)
            emit(toResultWrapper(response) { it.mapToDomain() })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * All four filter arguments are nullable and go to the service unchanged; this method neither
     * checks nor combines them.
     */
    override suspend fun getCoupons(
        itemId: Int?,
        couponTypeId: Int?,
        serviceTypeId: Int?,
        requestedPage: Int?,
    ): Flow<Resource<PagedResult<Coupon>>> {
        return flow {
            // This runs on the IO dispatcher because of the flowOn below, and any exception it
            // throws propagates to the collector.
            val response = couponService.getCoupons(itemId, couponTypeId, serviceTypeId, requestedPage)
            emit(
                toResultWrapper(response) {
                    // The page is rebuilt positionally: count, next and previous are copied
                    // unchanged, and only the result items are mapped. The inner it is each
                    // result, shadowing the outer response.
                    PagedResult(
                        it.count,
                        it.next,
                        it.previous,
                        it.results.map { it.mapToDomain() }
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
