/*
 * Clears the current restock after a dismissal and posts a restock-history refresh; the restock
 * passed in is ignored.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent
import restock.Restock

class RestockDismissCollector(private val model: ReviewListViewModel) : KSuspendCallback<Restock> {
	override suspend fun invoke(restock: Restock) {
		model._restock.value = null
		EventBus.post(ReviewEvent.RestockHistoryRefresh)
	}

}
