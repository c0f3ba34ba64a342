package app.domain.notification

import app.api2.NotificationApi

/** One page of the user's notifications. */
class GetNotificationsUseCase(private val NotificationRepository: NotificationApi) {
    suspend operator fun invoke(page: Int?, size: Int) = NotificationRepository.fetchNotifications(page, size)
}
