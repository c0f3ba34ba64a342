/*
 * Reports a successful add-to-cart, sends the item's id to both analytics trackers and then turns
 * loading off.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics2.KakaoAdEvents as AnalyticsTracker
import analytics2.FacebookEvents as CartAnalytics
import shaker.bar.com.domain.model.product.Item

//side effects of [saveCart]
suspend fun saveCartEffects(model: ProductDetailViewModel){
    model.mutableSuccessAddToCart.emit(true)
    (model.item.value as Item).also {
        // The second tracker also gets the item's category and subcategory.
        AnalyticsTracker.sendAddToCartEvent(it.id)
        CartAnalytics.sendAddToCartEvent(it.id, it.category, it.subcategory)
    }
    // Loading is turned off only after both analytics events have been sent.
    model.mutableLoading.emit(false)
}
