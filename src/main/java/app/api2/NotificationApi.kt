/*
 * Declares notification and restock operations. Most of them return a Flow of UiState, but
 * getNotificationsCount returns a plain Int and save returns Unit, so their results are not
 * wrapped in UiState.
 */
package app.api2

import app.ui.state.Page
import app.ui.state.UiState
import domain.Notification
import kotlinx.coroutines.flow.Flow
import notification.NotificationNotice
import restock.Restock
import shaker.bar.com.data.model.request.notify.NotifyReq

interface NotificationApi {

    suspend fun clearRestocks(): Flow<UiState<Unit>>

    suspend fun deleteRestock(id: Int): Flow<UiState<Unit>>

    /**
     * sort is nullable but has no default, so it must be passed even as null.
     */
    suspend fun fetchNotifications(sort: Int?, page: Int): Flow<UiState<Page<Notification>>>

    suspend fun getNotificationNotice(id: Int): Flow<UiState<NotificationNotice>>

    suspend fun getNotificationsCount(): Int

    /**
     * Restocks are paged by cursor, which is nullable with no default and must be passed; status,
     * productId and optionId default to null.
     */
    suspend fun getRestocks(
        cursor: Int?,
        size: Int,
        status: Int? = null,
        productId: Int? = null,
        optionId: Int? = null,
    ): Flow<UiState<Page<Restock>>>

    suspend fun patchRestock(id: Int): Flow<UiState<Restock>>

    suspend fun postRestock(productId: Int, optionId: Int): Flow<UiState<Restock>>

    suspend fun registerNotifications(): Flow<UiState<List<Notification>>>

    suspend fun save(notifyReq: NotifyReq)

    suspend fun updateNotification(id: Int): Flow<UiState<Notification>>
}
