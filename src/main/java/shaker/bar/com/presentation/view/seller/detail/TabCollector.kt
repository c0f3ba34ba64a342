/*
 * Draws category tabs from a non-empty list, applies a margin of 16 to them and selects the first
 * tab after a delay; empty lists are ignored.
 */
package shaker.bar.com.presentation.view.seller.detail

import category.Category

/**
 * 판매자 탭 수집기 (탭)
 */
class TabCollector(private val activity: SellerActivity) {
    suspend operator fun invoke(items: List<Category>) {
        if (items.isEmpty()) return

        activity.renderCategories(items)
        activity.applyTabMargins(activity.binding.tabLayoutCategory, 16)
        activity.selectTabDelayed(activity.binding.tabLayoutCategory, 0)
    }
}
