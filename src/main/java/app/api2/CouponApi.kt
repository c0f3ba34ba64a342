/*
 * Declares coupon lookups that return a Flow of UiState: one coupon by id, or a Page of coupons.
 */
package app.api2
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.coupon.Coupon


interface CouponApi {

    suspend fun getCoupon(id: Int): Flow<UiState<Coupon>>

    /**
     * Every filter defaults to null, so getCoupons() can be called with no arguments.
     */
    suspend fun getCoupons(
        productId: Int? = null,
        sellerId: Int? = null,
        couponTypeId: Int? = null,
        serviceTypeId: Int? = null,
        requestPaged: Int? = null,
    ): Flow<UiState<Page<Coupon>>>
}
