package app.domain.notification

import app.api2.NotificationApi

/** Sends the stored notifications to the server. */
class SetNotificationUseCase(private val NotificationRepository: NotificationApi) {
    suspend operator fun invoke() = NotificationRepository.registerNotifications()
}
