/*
 * Passes the given banners, unchanged, to the view model's banner flow.
 */
package shaker.bar.com.presentation.view.seller.detail

import promotion.Banner

internal suspend fun SellerViewModel.emitBanners(banners: List<Banner>) {
    bannersFlow.emit(banners)
}
