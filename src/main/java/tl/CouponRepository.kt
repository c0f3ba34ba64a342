package tl

import kotlinx.coroutines.flow.Flow
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.domain.model.coupon.Coupon

interface CouponRepository {
    suspend fun fetchCoupon(id: Int): Flow<Resource<Coupon>>

    suspend fun getCoupons(page: Int?, pagesize: Int?, offset: Int?, limit: Int?): Flow<Resource<PagedResult<Coupon>>>
}
