/*
 * Logs a view event whenever the seller changes; the Seller itself is not read.
 */
package shaker.bar.com.presentation.view.product.detail

import shaker.bar.com.domain.model.seller.Seller

fun ProductDetailActivity.handleSellerChanged(seller: Seller) {
    logViewEvent()
}
