/*
 * Turns a flow of paged service-update API responses into a flow of UiState<Page<Notice>>.
 * Collecting it collects the upstream flow through a wrapping collector, which emits exactly one
 * converted value for each upstream value.
 */
package app.data.repository

import app.notice2.Notice
import app.ui.state.Page
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.notice.NoticeRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

// Maps each paged API response of the upstream flow to a UiState.
internal class ServiceUpdatesFlow(
    private val flow: Flow<ApiResponse<BasePageRes<NoticeRes>>>
) : Flow<UiState<Page<Notice>>> {

    /**
     * Nothing runs until collection starts, and each call to collect collects the upstream flow
     * again.
     */
    override suspend fun collect(collector: FlowCollector<UiState<Page<Notice>>>) {
        flow.collect(ServiceUpdatesCollector(collector))
    }

    /**
     * Only forwards values, so upstream completion or exceptions pass through unchanged.
     */
    private class ServiceUpdatesCollector(
        private val collector: FlowCollector<UiState<Page<Notice>>>
    ) : FlowCollector<ApiResponse<BasePageRes<NoticeRes>>> {

        /**
         * toResultWrapper chooses the UiState, and PagedServiceUpdateMapper converts the whole
         * page, including its results list.
         */
        override suspend fun emit(value: ApiResponse<BasePageRes<NoticeRes>>) {
            collector.emit(
                value.toResultWrapper(block = PagedServiceUpdateMapper)
            )
        }
    }
}
