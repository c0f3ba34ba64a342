/*
 * Suspend callback that smoothly scrolls the main scroll view to the top, but only when the given
 * tab index is the mypage tab.
 */
package shaker.bar.com.presentation.view.main.mypage

import shaker.bar.com.presentation.view.main.MainViewModel

class ScrollToTopCollector(private val fragment: MainMypageFragment) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        if (value == MainViewModel.TAB_MYPAGE) {
            fragment.binding.svMain.smoothScrollTo(0, 0)
        }
    }
}
