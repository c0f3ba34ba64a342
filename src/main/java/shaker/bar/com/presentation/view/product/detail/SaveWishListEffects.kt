/*
 * Applies a finished wishlist save to the view model by storing the new wishItemId, raising the
 * count and notifying listeners.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.product.Item

//side effects of [saveWishList]
suspend fun saveWishListEffects(model: ProductDetailViewModel, wishItemId: Int){
    val count = (model.mutableWishSummary.value as Item.WishSummary).count
    // The new count is the current one plus one, so 3 becomes 4.
    model.mutableWishSummary.emit(Item.WishSummary(count = count + 1, wishlistId = wishItemId))
    model.mutableAddedWishlist.emit(true)
    model.postWishEventBus()
}
