package app.domain.notification

import app.api2.NotificationApi

/** Count of stored notifications not yet sent. */
class GetNotificationsCountUseCase(private val NotificationRepository: NotificationApi) {
    suspend operator fun invoke() = NotificationRepository.getNotificationsCount()
}
