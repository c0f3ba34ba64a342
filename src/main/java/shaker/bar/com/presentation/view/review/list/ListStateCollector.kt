/*
 * Shows a flow of Resource states in the review list. Loading shows the progress indicator,
 * Success puts the reviews into the adapter, and any other state only hides the indicator. The
 * view model's page is read when a Success arrives, so it must already hold the page that result
 * belongs to.
 */
package shaker.bar.com.presentation.view.review.list

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import app.domain.model.Resource
import shaker.bar.com.domain.model.review.Review

internal class ListStateCollector(private val activity: ReviewListActivity) : FlowCollector<Resource<*>> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> {
                activity.binding.progress.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                // Only the first page replaces the list; any other page is appended
                if (activity.viewModel.page == 1) {
                    activity.reviewAdapter.setItem(value.data as List<Review>)
                } else {
                    activity.reviewAdapter.addItem(value.data as List<Review>)
                }
                activity.binding.progress.visibility = View.GONE
                // Runs after the adapter changes so visibility follows the new contents.
                activity.updateReviewVisibility()
            }
            else -> {
                activity.binding.progress.visibility = View.GONE
            }
        }
    }
}
