/*
 * Adapts a MyCoupon UiState collector to take raw ApiResponse values, passing each through
 * toResultWrapper with MyCouponItemMapper and emitting the result downstream, one UiState per
 * response.
 */
package app.data.repository

import app.coupon.MyCoupon
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class MyCouponItemCollector(
    private val collector: FlowCollector<UiState<MyCoupon>>
) : FlowCollector<ApiResponse<MyCouponRes>> {
    override suspend fun emit(value: ApiResponse<MyCouponRes>) {
        collector.emit(value.toResultWrapper(MyCouponItemMapper))
    }
}
