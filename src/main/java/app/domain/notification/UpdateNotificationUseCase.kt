/*
 * Passes the id straight to the notification API and returns its suspended result.
 */
package app.domain.notification

import app.api2.NotificationApi

/** Marks one notification as read. */
class UpdateNotificationUseCase(private val NotificationRepository: NotificationApi) {
    suspend operator fun invoke(id: Int) = NotificationRepository.updateNotification(id)
}
