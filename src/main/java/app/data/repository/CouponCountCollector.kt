/*
 * Adapts a collector of coupon-count UiState so it can receive raw ApiResponse values: each
 * response is turned by toResultWrapper with CouponCountMapper and forwarded downstream once.
 */
package app.data.repository

import app.coupon.CouponCount
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.coupon.CouponCountRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class CouponCountCollector(
    private val collector: FlowCollector<UiState<CouponCount>>
) : FlowCollector<ApiResponse<CouponCountRes>> {
    override suspend fun emit(value: ApiResponse<CouponCountRes>) {
        collector.emit(value.toResultWrapper(CouponCountMapper))
    }
}
