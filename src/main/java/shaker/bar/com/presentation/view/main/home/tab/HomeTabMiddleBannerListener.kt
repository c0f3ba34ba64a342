/*
 * Links the banner adapter's middle-banner callbacks to the fragment's tab view model. Click,
 * partial-view and full-view callbacks each map to their own middle-banner send call, and the
 * banner position is passed through unchanged.
 */
package shaker.bar.com.presentation.view.main.home.tab

import home.banner.BannerSectionAdapter

class HomeTabMiddleBannerListener internal constructor(private val fragment: HomeTabFragment) : BannerSectionAdapter.MiddleBannerListener {
    override fun sendBannerClickEvent(position: Int) {
        fragment.tabViewModel.sendMiddleBannerClickEvent(position)
    }

    override fun sendBannerPartViewEvent(position: Int) {
        fragment.tabViewModel.sendMiddleBannerPartViewEvent(position)
    }

    override fun sendBannerViewEvent(position: Int) {
        fragment.tabViewModel.sendMiddleBannerViewEvent(position)
    }
}
