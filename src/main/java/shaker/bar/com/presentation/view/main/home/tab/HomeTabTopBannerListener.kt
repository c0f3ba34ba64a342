/*
 * Links the banner adapter's top-banner callbacks to the fragment's tab view model. Each of the
 * click, partial-view and full-view callbacks calls the matching top-banner send method with the
 * same position.
 */
package shaker.bar.com.presentation.view.main.home.tab

import home.banner.BannerSectionAdapter

class HomeTabTopBannerListener internal constructor(private val fragment: HomeTabFragment) : BannerSectionAdapter.TopBannerListener {
    override fun sendBannerClickEvent(position: Int) {
        fragment.tabViewModel.sendTopBannerClickEvent(position)
    }

    override fun sendBannerPartViewEvent(position: Int) {
        fragment.tabViewModel.sendTopBannerPartViewEvent(position)
    }

    override fun sendBannerViewEvent(position: Int) {
        fragment.tabViewModel.sendTopBannerViewEvent(position)
    }
}
