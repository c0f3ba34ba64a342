/*
 * Records the item as a recently viewed item unless its id is -1, and then updates the order
 * button in every case.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.product.Item

suspend fun ProductDetailActivity.handleRecentItem(item : Item) {
    if (item.id != -1) {
        viewModel.addRecentlyItem()
    }
    updateOrderButton(item)
}
