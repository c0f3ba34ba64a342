package shaker.bar.com.presentation.view.main.home.tab

import android.view.View

/**
 * Coroutine that toggles the floating switch tooltip visibility.
 */
internal class TooltipVisibilityCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the hidden tooltip takes no layout space.
        fragment.binding.btnSwitchTooltip.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
