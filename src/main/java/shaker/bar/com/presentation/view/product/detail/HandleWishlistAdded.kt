/*
 * Reacts to an item being added to the wishlist. It runs the dib animation from 0 to 1, shows a
 * confirmation snackbar, and sends an add-to-wishlist analytics event built from the current item.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics2.FacebookEvents as CartAnalytics
import shaker.bar.com.domain.model.product.Item
import shaker.bar.com.presentation.support.extension.showSnackBar

fun ProductDetailActivity.handleWishlistAdded(it : Boolean) {
    startDibAnimation(0f, 1f)
    binding.root.showSnackBar(
        emoji = "❤️",
        message = "술킷리스트에 저장됐어요."
    )
    // The item's category is sent as the content type, and its subcategory is sent as the
    // category.
    CartAnalytics.sendAddToWishListEvent(
        productId = (viewModel.item.value as Item).id,
        contentType = (viewModel.item.value as Item).category,
        category = (viewModel.item.value as Item).subcategory
    )
}
