/*
 * Exposes a flow of ApiResponse<BestReviewRes> as a flow of UiState<BestReview>. Each collect call
 * collects the source again through a new BestReviewCollector, so every source emission yields one
 * converted value.
 */
package app.data.repository

import app.review.BestReview
import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import shaker.bar.com.data.model.response.review.BestReviewRes
import shaker.bar.com.data.network.ApiResponse

class BestReviewFlow2 constructor(
    private val source: Flow<ApiResponse<BestReviewRes>>
) : Flow<UiState<BestReview>> {
    override suspend fun collect(collector: FlowCollector<UiState<BestReview>>) {
        source.collect(BestReviewCollector(collector))
    }
}
