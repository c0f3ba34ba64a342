/*
 * Adapts a flow of filter-list API responses into UiState<List<FilterNew>>, and FilterListMapper
 * converts every element of each successful list.
 */
package app.data.repository

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.filter.FilterNewRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.filter.FilterNew

class FilterResultFlow(private val source:Flow<ApiResponse<List<FilterNewRes>>>): Flow<UiState<List<FilterNew>>> {
    override suspend fun collect(collector: FlowCollector<UiState<List<FilterNew>>>) {
        // Emissions happen one per source response, in the order they arrive, and only while this
        // flow is being collected.
        source.collect{
            collector.emit(it.toResultWrapper(FilterListMapper))
        }
    }
}
