/*
 * Adapts a downstream collector of UiState<BestReview> to accept ApiResponse<BestReviewRes>. Each
 * response is converted by toResultWrapper with BestReviewMapper and forwarded, one for one and in
 * order.
 */
package app.data.repository

import app.review.BestReview
import app.ui.state.UiState
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.review.BestReviewRes
import shaker.bar.com.data.network.ApiResponse
import shaker.bar.com.data.network.toResultWrapper

class BestReviewCollector constructor(
    private val collector: FlowCollector<UiState<BestReview>>
) : FlowCollector<ApiResponse<BestReviewRes>> {
    override suspend fun emit(value: ApiResponse<BestReviewRes>) {
        collector.emit(value.toResultWrapper(BestReviewMapper))
    }
}
