/*
 * Applies a newly selected item: it stores the item, recomputes the restock, floating and
 * call-to-action states, marks it loaded, loads counts, and sets button visibility from the item's
 * flags.
 */
package shaker.bar.com.presentation.view.review.list

import shaker.bar.com.domain.model.product.Item

class SelectedItemCollector(private val model: ReviewListViewModel) : KSuspendCallback<Item> {
	override suspend fun invoke(item: Item) {
		model.selectedItem.value = item
		model.restockEnabled.value = model.isRestockEnabled()
		model.floatingEnabled.value = model.isFloatingEnabled()
		model.ctaTextState.value = model.ctaText
		model.ctaCountState.value = model.ctaCount()
		model.isItemLoaded.value = true
		model.loadRestockCount()
		// Notification data loads only when the button will show.
		if (item.showRestockNotificationButton) model.loadRestockNotification()
		model.restockNotificationVisible.value = item.showRestockNotificationButton
		model.floatingButtonVisible.value = item.showFloatingButton
	}
}
