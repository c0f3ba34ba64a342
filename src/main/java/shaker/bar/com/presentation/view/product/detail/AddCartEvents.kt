package shaker.bar.com.presentation.view.product.detail

import jk.AnalyticsTracker2
import jk.CartAnalytics
import shaker.bar.com.domain.model.seller.Seller

/**
 * Requires item to be loaded, since item!! throws while it is still null.
 */
internal suspend fun ProductDetailNewViewModel.emitAddCart(seller: Seller) {
    events.emit(ProductDetailNewViewModel.ProductDetailListener.ShowCartDialog(seller.serviceType))
    AnalyticsTracker2.sendAddToCartEvent(productId)
    CartAnalytics.sendAddToCartEvent(
        productId,
        item!!.category,
        item!!.subcategory
    )
    postCartEventBus()
}
