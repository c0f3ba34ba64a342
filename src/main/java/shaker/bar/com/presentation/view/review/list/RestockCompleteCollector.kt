/*
 * Handles a completed restock request: it stores the returned restock, records a tracking event
 * with the current item and seller, shows the success dialog, then asks the restock history to
 * refresh.
 */
package shaker.bar.com.presentation.view.review.list

import app.binding.EventBus
import app.data.error.ReviewEvent
import restock.Restock
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.domain.model.seller.Seller

class RestockCompleteCollector(private val model: ReviewListViewModel, private val seller:Seller) :
	KSuspendCallback<Restock> {
	override suspend fun invoke(result: Restock) {
		model._restock.value = result
		model.trackEventUseCase.itemReviewRestockCompleteEvent(model.item.value as Item, seller)
		model._eventFlow.emit(ReviewListViewModel.ReviewListState.ShowRestockRequestSuccessDialog)
		EventBus.post(ReviewEvent.RestockHistoryRefresh)
	}
}
