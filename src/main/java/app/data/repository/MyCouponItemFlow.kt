/*
 * Turns a flow of MyCouponRes ApiResponse into MyCoupon UiState: every collect runs the source
 * once through a new MyCouponItemCollector wrapping the caller's collector, keeping response
 * order.
 */
package app.data.repository

import app.coupon.MyCoupon
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.network.ApiResponse

class MyCouponItemFlow(
    private val source: Flow<ApiResponse<MyCouponRes>>
) : Flow<UiState<MyCoupon>> {
    override suspend fun collect(collector: FlowCollector<UiState<MyCoupon>>) {
        source.collect(MyCouponItemCollector(collector))
    }
}
