package api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.data.network.ApiResponse

interface CouponService {
    @GET("/coupons/{coupon_id}/")
    suspend fun fetchCoupon(@Path("coupon_id") id: Int): ApiResponse<CouponRes>

    @GET("/coupons/")
    suspend fun getCoupons(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int?,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
    ): ApiResponse<BasePageRes<CouponRes>>
}
