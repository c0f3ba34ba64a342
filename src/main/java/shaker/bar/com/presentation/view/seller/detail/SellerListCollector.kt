/*
 * Passes each received list of banners to the activity to render.
 */
package shaker.bar.com.presentation.view.seller.detail

import app.promo.Banner

/**
 * 판매자 배너 수집기
 */
class SellerListCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(items: List<Banner>) {
        activity.renderBanners(items)
    }
}
