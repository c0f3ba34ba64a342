package app.api2

import result.ApiResult
import shaker.bar.com.data.model.request.notify.NotifyReq

interface NotificationApi {

    suspend fun clearRestocks(): ApiResult

    suspend fun deleteRestock(id: Int): ApiResult

    suspend fun fetchNotifications(sort: Int?, page: Int): ApiResult

    suspend fun getNotificationNotice(id: Int): ApiResult

    /**
     * Returns the count directly, not an ApiResult.
     */
    suspend fun getNotificationsCount(): Int

    /**
     * cursor has no default and must be passed even when null; size is required.
     */
    suspend fun getRestocks(
        cursor: Int?,
        size: Int,
        status: Int? = null,
        productId: Int? = null,
        optionId: Int? = null,
    ): ApiResult

    suspend fun patchRestock(id: Int): ApiResult

    suspend fun postRestock(productId: Int, optionId: Int): ApiResult

    suspend fun registerNotifications(): ApiResult

    suspend fun save(notifyReq: NotifyReq)

    suspend fun updateNotification(id: Int): ApiResult
}
