/*
 * Wraps a source of paged RepurchasedProduct responses as a Flow of UiState, handing each
 * collect's collector to a new RepurchasedProductCollector so no collector state is shared between
 * collections.
 */
package app.data.repository

import app.ui.state.Page
import model.RepurchasedProduct
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.product.RepurchasedProductRes
import shaker.bar.com.data.network.ApiResponse

/**
 * Emits one page of RepurchasedProduct per response. Each collect re-runs the source.
 */
class RepurchasedProductFlow(
    private val source: Flow<ApiResponse<BasePageRes<RepurchasedProductRes>>>
) : Flow<UiState<Page<RepurchasedProduct>>> {
    /**
     * Returns when the source completes; no catch is applied here, so an exception thrown by the
     * source leaves collect.
     */
    override suspend fun collect(collector: FlowCollector<UiState<Page<RepurchasedProduct>>>) {
        source.collect(RepurchasedProductCollector(collector))
    }
}
