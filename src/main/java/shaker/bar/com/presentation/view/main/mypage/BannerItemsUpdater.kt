/*
 * Suspend callback that replaces the banner adapter's items with the given list and only then
 * starts its auto scroll.
 */
package shaker.bar.com.presentation.view.main.mypage

import app.promo.Banner

class BannerItemsUpdater(private val fragment: MainMypageFragment) : suspend (List<Banner>) -> Unit {
    override suspend operator fun invoke(value: List<Banner>) {
        fragment.bannerAdapter.setItems(value)
        fragment.bannerAdapter.startAutoScroll()
    }
}
