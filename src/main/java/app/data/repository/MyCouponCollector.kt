/*
 * Adapts a collector of paged MyCoupon UiState to receive raw ApiResponse of BasePageRes; each
 * response goes through toResultWrapper with MyCouponPageMapper, which maps the whole page, and
 * the single result is emitted downstream.
 */
package app.data.repository

import app.coupon.MyCoupon
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class MyCouponCollector(
    private val collector: FlowCollector<UiState<Page<MyCoupon>>>
) : FlowCollector<ApiResponse<BasePageRes<MyCouponRes>>> {
    override suspend fun emit(value: ApiResponse<BasePageRes<MyCouponRes>>) {
        collector.emit(value.toResultWrapper(MyCouponPageMapper))
    }
}
