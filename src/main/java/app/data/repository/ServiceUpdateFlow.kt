/*
 * Turns a flow of single service-update API responses into a flow of UiState<Notice>. Collecting
 * it collects the upstream flow through a wrapping collector, which emits exactly one converted
 * value for each upstream value.
 */
package app.data.repository

import app.notice2.Notice
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.notice.NoticeRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

// Maps each API response of the upstream flow to a UiState.
internal class ServiceUpdateFlow(
    private val flow: Flow<ApiResponse<NoticeRes>>
) : Flow<UiState<Notice>> {

    /**
     * Nothing runs until collection starts, and each call to collect collects the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<UiState<Notice>>) {
        flow.collect(ServiceUpdateCollector(collector))
    }

    private class ServiceUpdateCollector(
        private val collector: FlowCollector<UiState<Notice>>
    ) : FlowCollector<ApiResponse<NoticeRes>> {

        /**
         * toResultWrapper chooses the UiState, and ServiceUpdateMapper converts the NoticeRes
         * payload.
         */
        override suspend fun emit(value: ApiResponse<NoticeRes>) {
            collector.emit(value.toResultWrapper(block = ServiceUpdateMapper))
        }
    }
}
