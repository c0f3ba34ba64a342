/*
 * Passes the fetched item and its booth flag to emitItem, then calls fetchZipItemAndSeller once
 * emitting finishes.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.product.Item

suspend fun ProductDetailViewModel.handleFetchedItem(
    item: Item,
    isFromBooth: Boolean
) {
    emitItem(item = item, isFromBooth = isFromBooth)
    fetchZipItemAndSeller(item = item)
}
