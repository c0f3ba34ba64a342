/*
 * Fetches one Coupon by id, or a page of coupons.
 */
package tl

import kotlinx.coroutines.flow.Flow
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.domain.model.coupon.Coupon

interface CouponRepository {
    suspend fun fetchCoupon(id: Int): Flow<Resource<Coupon>>

    /**
     * Every filter and the page number are nullable; the result is one PagedResult page,
     * app.ui.state.Page under an alias.
     */
    suspend fun getCoupons(itemId: Int?, couponTypeId: Int?, serviceTypeId: Int?, requestedPage: Int?): Flow<Resource<PagedResult<Coupon>>>
}
