/*
 * Marks the reviews stream as loading each time it is invoked; the Unit argument carries nothing.
 */
package shaker.bar.com.presentation.view.review.list

import app.domain.model.Resource

class LoadingStateCollector(private val model: ReviewListViewModel) : KSuspendCallback<Unit> {
	override suspend fun invoke(unit: Unit) {
		model._reviews.emit(Resource.Loading)
	}
}
