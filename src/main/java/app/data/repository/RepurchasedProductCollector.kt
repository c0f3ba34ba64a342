/*
 * Bridges a flow of paged RepurchasedProduct responses to a UiState collector; this class does no
 * mapping of its own and relies on toResultWrapper to build each state.
 */
package app.data.repository

import app.ui.state.Page
import model.RepurchasedProduct
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.RepurchasedProductRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

/**
 * Produces one UiState page per response, mapped through
 * RepurchasedProductPageMapper.
 */
class RepurchasedProductCollector(
    private val collector: FlowCollector<UiState<Page<RepurchasedProduct>>>
) : FlowCollector<ApiResponse<BasePageRes<RepurchasedProductRes>>> {
    /**
     * Emission suspends until the downstream collector has handled the state, so a slow consumer
     * holds back the source.
     */
    override suspend fun emit(value: ApiResponse<BasePageRes<RepurchasedProductRes>>) {
        collector.emit(value.toResultWrapper(RepurchasedProductPageMapper))
    }
}
