/*
 * Pushes loaded banners into the banner flow for its observers.
 */
package shaker.bar.com.presentation.view.product.detail

import app.promo.Banner

internal suspend fun ProductDetailNewViewModel.emitBanners(banners: List<Banner>) {
    _banners.emit(banners)
}
