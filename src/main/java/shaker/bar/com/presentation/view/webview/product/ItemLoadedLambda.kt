/*
 * Suspend callback for a loaded product item that stores the item, starts the seller fetch, and
 * derives the wish, gift and call-to-action state through view-model helpers. Restocks are fetched
 * only when the item shows the restock button, and the item is saved as recently viewed before the
 * view is tracked.
 */
package shaker.bar.com.presentation.view.webview.product

import shaker.bar.com.domain.model.product.Item

class ItemLoadedLambda(private val viewModel: ProductDetailWebViewViewModel) : suspend (Item) -> Unit {

    override suspend fun invoke(item: Item) {
        // Set before the helper calls below, which take no item argument.
        viewModel.mutableItem.value = item
        viewModel.fetchSeller()
        viewModel.mutableWishCount.value = item.wishSummary.count
        // A non-null wishlist id means the item is wished, and that id is also kept as
        // wishListItemId below.
        viewModel.mutableIsWished.value = item.wishSummary.wishlistId != null
        viewModel.mutableEnableGift.value = viewModel.isSellable()
        viewModel.mutableShowGiftButton.value = viewModel.isDeliveryService()
        viewModel.mutableEnableCta.value = viewModel.isOnSale()
        viewModel.mutableShowCtaIconImage.value = viewModel.canOrder()
        viewModel.mutableCtaText.value = viewModel.getCtaText()
        viewModel.mutableCtaIconImage.value = viewModel.getCtaIconRes()

        if (item.showRestockNotificationButton) {
            viewModel.fetchRestocks()
        }
        viewModel.mutableShowRequestStock.value = item.showRestockNotificationButton
        viewModel.mutableShowBottomLayout.value = item.showFloatingButton
        viewModel.wishListItemId = item.wishSummary.wishlistId

        viewModel.productRepository.addRecentlyItem(item)
        viewModel.trackProductDetailView()
    }
}
