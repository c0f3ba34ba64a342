package app.account

import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper
import app.ui.state.UiState

class ResponseResultCollector(
    private val collector: FlowCollector<UiState<Any?>>,
) : FlowCollector<ApiResponse<Any?>> {
    override suspend fun emit(value: ApiResponse<Any?>) {
        // Untyped bodies go through FindIdMapper; the downstream state type stays Any?.
        collector.emit(
            value.toResultWrapper(
                FindIdMapper,
            ),
        )
    }
}
