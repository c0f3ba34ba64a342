package shaker.bar.com.presentation.view.main.home.tab

import kotlinx.coroutines.delay
import shaker.bar.com.presentation.support.constant.SwitchType

/**
 * Coroutine that switches the floating switch to "Whisky" in the home feed.
 */
internal class SelectWhiskySwitchCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke() {
        fragment.tabViewModel.selectSwitchType(SwitchType.WHISKY)
        fragment.tabViewModel.setSwitchTooltip()
        fragment.tabViewModel.sendHomeFloatingSwitchClickEvent("위스키")
        // Refresh runs 100 ms after the type, tooltip and click event are set, never before.
        delay(100)
        fragment.refresh()
    }
}
