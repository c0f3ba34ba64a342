/*
 * Retrofit calls for coupons: one by id, or a page filtered by item, coupon type and service type.
 */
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

    /**
     * Every parameter here, requested_page included, is nullable and is dropped from the URL when
     * null.
     */
    @GET("/coupons/")
    suspend fun getCoupons(
        @Query("item_id") itemId: Int?,
        @Query("coupon_type") couponTypeId: Int?,
        @Query("service_type") serviceTypeId: Int?,
        @Query("requested_page") requestedPage: Int?,
    ): ApiResponse<BasePageRes<CouponRes>>
}
