package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.delay
import shaker.bar.com.presentation.support.constant.SwitchType

/**
 * Coroutine that switches the floating switch to "All" in the home feed.
 */
internal class SelectAllSwitchCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke() {
        fragment.tabViewModel.selectSwitchType(SwitchType.ALL)
        fragment.tabViewModel.setSwitchTooltip()
        fragment.tabViewModel.sendHomeFloatingSwitchClickEvent("전체")
        // Refresh runs 100 ms after the type, tooltip and click event are set, never before.
        delay(100)
        fragment.refresh()
    }
}
