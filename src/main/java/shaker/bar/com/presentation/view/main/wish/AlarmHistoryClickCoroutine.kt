/*
 * Sends the view model's click event with the fragment's notification-enabled flag and the view
 * model's advertise flag, then opens notifications.
 */
package shaker.bar.com.presentation.view.main.wish

private class AlarmHistoryClickCoroutine(private val fragment: MainWishFragment) {
    suspend operator fun invoke() {
        fragment.getWishViewModel().sendAlamHistoryButtonClickEvent(
            fragment.isNotificationEnabled(),
            fragment.getWishViewModel().isAdvertise(),
        )

        fragment.openNotifications()
    }
}
