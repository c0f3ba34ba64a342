/*
 * When a seller arrives, redraws the toolbar name, service type, brand, info and introduction from
 * it; a null seller leaves the screen unchanged.
 */
package shaker.bar.com.presentation.view.seller.detail

import shaker.bar.com.domain.model.seller.Seller

/**
 * 판매자 정보 수집기
 */
class SellerCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(seller: Seller?) {
        seller ?: return
        activity.renderToolbarName(seller)
        activity.renderServiceType(seller)
        activity.renderSellerBrand(seller)
        activity.renderSellerInfo(seller)
        activity.renderIntroduction(seller)
    }
}
