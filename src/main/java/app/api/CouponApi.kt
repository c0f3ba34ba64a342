/*
 * Reads public coupon listings and single coupons through Retrofit. All five filters on the list
 * call are nullable, and each is dropped from the query string when null.
 */
package app.api

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.data.network.ApiResponse

interface CouponApi {
    /**
     * Paging here uses the requested_page key rather than the page key of AccountApi.getCoupons.
     * When every argument is null, the request has no query string at all.
     */
    @GET("/coupons/")
    suspend fun getCoupons(
        @Query(value = "item_id") itemId: Int?,
        @Query(value = "seller_id") sellerId: Int?,
        @Query(value = "coupon_type") couponTypeId: Int?,
        @Query(value = "service_type") serviceTypeId: Int?,
        @Query(value = "requested_page") requestedPage: Int?,
    ): ApiResponse<BasePageRes<CouponRes>>

    @GET("/coupons/{coupon_id}/")
    suspend fun getCoupon(
        @Path(value = "coupon_id") couponId: Int,
    ): ApiResponse<CouponRes>
}
