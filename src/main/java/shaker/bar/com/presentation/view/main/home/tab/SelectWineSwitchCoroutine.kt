package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.delay
import shaker.bar.com.presentation.support.constant.SwitchType

/**
 * Coroutine that switches the floating switch to "Wine" in the home feed.
 */
internal class SelectWineSwitchCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke() {
        fragment.tabViewModel.selectSwitchType(SwitchType.WINE)
        fragment.tabViewModel.setSwitchTooltip()
        fragment.tabViewModel.sendHomeFloatingSwitchClickEvent("와인")
        // Refresh runs 100 ms after the type, tooltip and click event are set, never before.
        delay(100)
        fragment.refresh()
    }
}
