package app.api2

import result.ApiResult

interface CouponApi {

    suspend fun getCoupon(id: Int): ApiResult

    /**
     * Every filter defaults to null, so a call with no arguments is valid.
     */
    suspend fun getCoupons(
        offset: Int? = null,
        limit: Int? = null,
        status: Int? = null,
        sort: Int? = null,
        type: Int? = null,
    ): ApiResult
}
