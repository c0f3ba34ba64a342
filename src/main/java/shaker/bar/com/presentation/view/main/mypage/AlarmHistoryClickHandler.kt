/*
 * Hands the alarm-history click, with the notification and advertise flags, to the view model,
 * then opens the notification page.
 */
package shaker.bar.com.presentation.view.main.mypage

class AlarmHistoryClickHandler(private val fragment: MainMypageFragment) {
    suspend operator fun invoke() {
        fragment.mypageViewModel.sendAlamHistoryButtonClickEvent(
            fragment.areNotificationsEnabled(), fragment.mypageViewModel.isAdvertise()
        )
        fragment.moveNotificationPage()
    }
}
