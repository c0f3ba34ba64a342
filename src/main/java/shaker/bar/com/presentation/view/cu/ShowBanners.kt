/*
 * On success, this fills the banner pager, starts its auto-scroll and then lifts the map logo
 * above the banner. Loading and error states are ignored.
 */
package shaker.bar.com.presentation.view.cu

import app.promo.Banner
import app.util.dp
import kotlinx.coroutines.delay
import resource.Resource

internal suspend fun showBanners(activity: CuMapActivity, state: Resource<List<Banner>>) {
    if (state is Resource.Success) {
        activity.bannerAdapter.setItems(state.data)
        activity.bannerAdapter.startAutoScroll()

        // This short pause gives the pager time to be measured. Read too early, measuredHeight can
        // still be zero.
        delay(100)
        val bannerHeight = activity.binding.viewPager.measuredHeight
        // For example, a 120dp pager gives a bottom margin of 144dp.
        activity.map.uiSettings.setLogoMargin(
            16.dp,
            0,
            0,
            bannerHeight + 24.dp
        )
    }
}
