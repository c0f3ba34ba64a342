/*
 * Passes each received list of discount groups to the activity to render.
 */
package shaker.bar.com.presentation.view.seller.detail

import cudomain.DiscountGroup

/**
 * 판매자 할인 그룹 수집기
 */
class SellerPageCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(items: List<DiscountGroup>) {
        activity.renderDiscountGroups(items)
    }
}
