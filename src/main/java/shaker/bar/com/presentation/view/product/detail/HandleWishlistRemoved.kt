/*
 * Reacts to removal from the wishlist by running the dib animation from 0 to 0 and showing a
 * removal snackbar.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.presentation.support.extension.showSnackBar

fun ProductDetailActivity.handleWishlistRemoved(it : Boolean) {
    startDibAnimation(0f, 0f)
    binding.root.showSnackBar(
        emoji = "👋🏻",
        message = "술킷리스트에서 제외됐어요."
    )
}
