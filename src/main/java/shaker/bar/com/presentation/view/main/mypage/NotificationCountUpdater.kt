/*
 * Suspend callback that shows a count on the toolbar notification badge.
 */
package shaker.bar.com.presentation.view.main.mypage

import androidx.core.view.isVisible

class NotificationCountUpdater(private val fragment: MainMypageFragment) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        // A zero or negative count hides the badge, but its text is still set, so 0 becomes "0".
        fragment.binding.toolbar.tvNotificationCount.isVisible = value > 0
        fragment.binding.toolbar.tvNotificationCount.text = value.toString()
    }
}
