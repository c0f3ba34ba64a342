/*
 * Merges a fetched review page: it emits the page count, appends unseen reviews, emits only those,
 * then stores the next-page cursor.
 */
package shaker.bar.com.presentation.view.review.list

import app.ui.state.Page
import app.domain.model.Resource
import shaker.bar.com.domain.model.review.Review

class ReviewPageCollector(private val model: ReviewListViewModel) : KSuspendCallback<Page<Review>> {
	override suspend fun invoke(page: Page<Review>) {
		// Skip reviews that are already in the list
		val newReviews = page.results.filter { result -> model.reviews.none { it.id == result.id } }
		model.restockCountFlow.emit(page.count)
		model.reviews.addAll(newReviews)
		model.reviewsState.emit(Resource.Success(newReviews.toMutableList()))
		model.setPage(page.next)
	}
}
