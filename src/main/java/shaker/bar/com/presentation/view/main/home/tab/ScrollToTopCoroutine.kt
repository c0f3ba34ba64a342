package shaker.bar.com.presentation.view.main.home.tab

import shaker.bar.com.presentation.support.extension.anchorSmoothScrollToPosition

/**
 * Coroutine that scrolls the section list to the top when the given position is 0.
 */
internal class ScrollToTopCoroutine(private val fragment: HomeTabFragment) {

    suspend operator fun invoke(position: Int) {
        // Any nonzero position is ignored; only 0 triggers a smooth scroll to the top.
        if (position == 0) {
            fragment.binding.rvSection.run { anchorSmoothScrollToPosition(0, 2) }
        }
    }
}
