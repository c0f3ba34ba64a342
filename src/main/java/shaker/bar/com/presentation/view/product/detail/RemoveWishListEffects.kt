/*
 * Applies a finished wishlist removal to the view model: it lowers the wish count by one, clears
 * the wishlist id, flags the removal and notifies listeners.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.product.Item

//side effects of [removeWishList]
suspend fun removeWishListEffects(model: ProductDetailViewModel){
    val count = (model.mutableWishSummary.value as Item.WishSummary).count
    model.mutableWishSummary.emit(Item.WishSummary(count = count - 1, wishlistId = null))
    model.mutableRemovedWishlist.emit(true)
    model.postWishEventBus()
}
