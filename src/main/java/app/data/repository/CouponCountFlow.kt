/*
 * Turns a flow of coupon-count ApiResponse into UiState: every collect runs the source once
 * through a new CouponCountCollector wrapping the caller's collector, keeping response order.
 */
package app.data.repository

import app.coupon.CouponCount
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.coupon.CouponCountRes
import shaker.bar.com.data.network.ApiResponse

class CouponCountFlow(
    private val source: Flow<ApiResponse<CouponCountRes>>
) : Flow<UiState<CouponCount>> {
    override suspend fun collect(collector: FlowCollector<UiState<CouponCount>>) {
        source.collect(CouponCountCollector(collector))
    }
}
