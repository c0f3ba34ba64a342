/*
 * Sets the toolbar notification badge's visibility and text from each received count.
 */
package shaker.bar.com.presentation.view.main.wish

import android.view.View

internal class NotificationCountCollector(private val fragment: MainWishFragment) : suspend (Int) -> Unit {
    override suspend operator fun invoke(count: Int) {
        // Only positive counts show the badge, so 0 gives GONE and 3 gives VISIBLE with the text
        // "3".
        fragment.binding.toolbar.tvNotificationCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        fragment.binding.toolbar.tvNotificationCount.text = count.toString()
    }
}
