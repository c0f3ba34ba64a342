/*
 * Handles a successful add-to-cart: shows the seller's cart dialog, reports the product to two
 * analytics trackers, then posts a cart event.
 */
package shaker.bar.com.presentation.view.product.detail

import analytics2.KakaoAdEvents as AnalyticsTracker2
import analytics2.FacebookEvents as CartAnalytics
import shaker.bar.com.domain.model.seller.Seller

internal suspend fun ProductDetailNewViewModel.emitAddCart(seller: Seller) {
    events.emit(ProductDetailNewViewModel.ProductDetailListener.ShowCartDialog(seller.serviceType))
    AnalyticsTracker2.sendAddToCartEvent(productId)
    // Requires item to be loaded already, since both reads assert it non-null.
    CartAnalytics.sendAddToCartEvent(
        productId,
        item!!.category,
        item!!.subcategory
    )
    postCartEventBus()
}
