/*
 * Wraps the coupon API calls as single-emission flows, either for one coupon by ID or for a
 * filtered page. Each response is mapped through toResultWrapper into a UiState holding domain
 * coupons, then passed through retryAndCatch.
 */
package app.data.repository

import app.api.CouponApi
import app.api2.CouponApi as CouponRepository
import app.ui.state.Page
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.coupon.Coupon

class CouponRepositoryImpl(private val couponService: CouponApi): CouponRepository {

    override suspend fun getCoupon(couponID: Int): Flow<UiState<Coupon>> =
        flow { emit(couponService.getCoupon(couponID)) }
            .map { it.toResultWrapper { couponRes -> couponRes.mapToDomain() } }
            .retryAndCatch()

    /**
     * Every filter and the page number may be null and are forwarded as given, with productId sent
     * as itemId and requestPaged as requestedPage. Each returned page keeps its count, next and
     * previous values, and its results are mapped to domain Coupons.
     */
    override suspend fun getCoupons(productId: Int?, sellerId: Int?, couponTypeId: Int?, serviceTypeId: Int?, requestPaged: Int?): Flow<UiState<Page<Coupon>>> =
        flow { emit(couponService.getCoupons(itemId = productId, sellerId, couponTypeId, serviceTypeId, requestedPage = requestPaged)) }
            .map { response ->
                response.toResultWrapper { page ->
                    Page(page.count, page.next, page.previous, page.results.map { it.mapToDomain() })
                }
            }
            .retryAndCatch()
}
