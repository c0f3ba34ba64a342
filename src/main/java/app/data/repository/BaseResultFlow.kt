/*
 * Wraps an upstream flow of seller-count list responses so that collecting it yields UiState
 * values. Each collect call subscribes to upstream again through a new BaseResultCollector, which
 * does the conversion.
 */
package app.data.repository

import shaker.bar.com.data.model.response.product.ItemSellerCountRes
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse

class BaseResultFlow(
    private val upstream: Flow<ApiResponse<List<ItemSellerCountRes>>>
) : Flow<UiState<*>> {

    override suspend fun collect(downstream: FlowCollector<UiState<*>>) =
        upstream.collect(BaseResultCollector(downstream))
}
