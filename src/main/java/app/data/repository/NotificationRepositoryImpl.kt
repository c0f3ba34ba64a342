/*
 * Implements NotificationApi by splitting work between a local store and a remote source imported
 * under the alias NotificationRemoteDataSource. Counting and saving go to the local store only,
 * and the fetch, update and restock calls pass straight through to the remote source. Registration
 * ties the two together: it reads the local notifications, sends them remotely and clears the
 * local store once a success state arrives.
 */
package app.data.repository

import app.account.NotificationRepositoryImpl as NotificationRemoteDataSource
import app.api2.NotificationApi
import app.prefs.NotificationRepository
import app.ui.state.UiState
import app.util.retryAndCatch
import domain.Notification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import shaker.bar.com.data.model.request.notify.NotifyReq

internal class NotificationRepositoryImpl(
    private val notificationLocalDataSource: NotificationRepository,
    private val notificationRemoteDataSource: NotificationRemoteDataSource,
) : NotificationApi {

    /**
     * The count covers only locally stored entries, so it drops to zero after a successful
     * registerNotifications clears the store.
     */
    override suspend fun getNotificationsCount(): Int = notificationLocalDataSource.getNotifications().size

    // Sends the locally stored notifications; the local copies are cleared once the server accepts them.
    override suspend fun registerNotifications(): Flow<UiState<List<Notification>>> = retryAndCatch(flow {
        notificationLocalDataSource.getNotifications().run {
            // With nothing stored locally, a success with an empty list is emitted and the remote
            // source is never called.
            if (isEmpty()) emit(UiState.SuccessState(data = listOf()))
            else notificationRemoteDataSource.registerNotifications(notifications = this)
                .collect { response ->
                    if (response is UiState.SuccessState<*>) notificationLocalDataSource.removeAll()
                    // Every remote state is forwarded, not only successes; on success removeAll
                    // runs before the emit, so collectors see the state after the local copies are
                    // gone.
                    emit(response)
                }
        }
    })

    override suspend fun updateNotification(id: Int) =
        notificationRemoteDataSource.updateNotification(id)

    override suspend fun fetchNotifications(cursor: Int?, limit: Int) =
        notificationRemoteDataSource.fetchNotifications(cursor, limit)

    override suspend fun getNotificationNotice(id: Int) =
        notificationRemoteDataSource.getNotificationNotice(id)

    /**
     * Arguments go positionally in the remote source's order (itemId, storeId, status), which
     * differs from this method's parameter order.
     */
    override suspend fun getRestocks(page: Int?, limit: Int, status: Int?, itemId: Int?, storeId: Int?) =
        notificationRemoteDataSource.getRestocks(page, limit, itemId, storeId, status)

    override suspend fun postRestock(itemId: Int, sellerId: Int) =
        notificationRemoteDataSource.postRestock(itemId = itemId, sellerId = sellerId)

    override suspend fun patchRestock(id: Int) = notificationRemoteDataSource.patchRestock(id)
    override suspend fun deleteRestock(id: Int) = notificationRemoteDataSource.deleteRestock(id)
    override suspend fun clearRestocks() = notificationRemoteDataSource.clearRestocks()

    override suspend fun save(req: NotifyReq) = notificationLocalDataSource.save(req)

}
