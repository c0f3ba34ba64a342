/*
 * Same steps as handleFetchedItem, but isFromBooth is always true for top products.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.product.Item

suspend fun ProductDetailViewModel.handleTopProductItem(item: Item) {
    emitItem(
        item = item,
        isFromBooth = true
    )
    fetchZipItemAndSeller(item = item)
}
