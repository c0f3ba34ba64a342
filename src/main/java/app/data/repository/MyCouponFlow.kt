/*
 * Turns a flow of paged MyCouponRes ApiResponse into paged MyCoupon UiState: every collect runs
 * the source once through a new MyCouponCollector wrapping the caller's collector, so each
 * response becomes one Page state.
 */
package app.data.repository

import app.coupon.MyCoupon
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.network.ApiResponse

class MyCouponFlow(
    private val source: Flow<ApiResponse<BasePageRes<MyCouponRes>>>
) : Flow<UiState<Page<MyCoupon>>> {
    override suspend fun collect(collector: FlowCollector<UiState<Page<MyCoupon>>>) {
        source.collect(MyCouponCollector(collector))
    }
}
