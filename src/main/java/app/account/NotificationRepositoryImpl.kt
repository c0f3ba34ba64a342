/*
 * Wraps notification and restock endpoints of NotificationApi in cold Flows; nothing is sent until
 * a collector starts one. Each collection makes a single service call and emits its raw response.
 * The response then passes through toResultWrapper, which maps the body to domain objects, and
 * finally through retryAndCatch. Write calls build their JSON bodies with org.json and send them
 * as UTF-8 JSON request bodies. The only shared state is the injected service.
 */
package app.account

import app.api.NotificationApi
import app.ui.state.Page
import app.util.retryAndCatch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import shaker.bar.com.data.model.request.notify.NotifyReq
import shaker.bar.com.data.network.toResultWrapper

class NotificationRepositoryImpl(
    private val notificationService: NotificationApi,
) {

    /**
     * Builds one JSON array with an object per NotifyReq, in list order, so an empty list sends
     * "[]". org.json's put drops a key when its value is null, so null fields are left out of that
     * notification's object rather than sent as JSON null.
     */
    fun registerNotifications(notifications: List<NotifyReq>) =
        flow {
            val json = JSONArray().apply {
                notifications.forEach { notification ->
                    put(
                        JSONObject().apply {
                            put("title", notification.title)
                            put("campaign_id", notification.campaignId)
                            put("message", notification.message)
                            put("tag", notification.tag)
                            put("deeplink_url", notification.deepLinkUrl)
                            put("received_at", notification.receivedAt)
                        },
                    )
                }
            }
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            // The response body is a list, and each element is mapped to its domain form one by
            // one.
            emit(notificationService.postNotifications(json))
        }
            .map { apiResponse ->
                apiResponse.toResultWrapper { it.map { it.mapToDomain() } }
            }.retryAndCatch()

    /**
     * A null page is passed to the service unchanged, and pageSize is forwarded as given.
     */
    fun fetchNotifications(page: Int?, pageSize: Int) =
        flow {
            emit(notificationService.getNotifications(page, pageSize))
        }
            .map { apiResponse ->
                apiResponse.toResultWrapper {
                    // Copies the paging fields count, next and previous as they are and maps only
                    // results to domain objects, so paging works the same on the domain side.
                    Page(
                        count = it.count,
                        next = it.next,
                        previous = it.previous,
                        results = it.results.map { result -> result.mapToDomain() },
                    )
                }
            }.retryAndCatch()

    /**
     * The body is always {"is_read":true}; no caller value changes it, so this call can set the
     * flag but never clear it.
     */
    fun updateNotification(id: Int) =
        flow {
            val json = JSONObject().apply {
                put("is_read", true)
            }
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(notificationService.patchNotification(id, json))
        }
            .map { apiResponse -> apiResponse.toResultWrapper { it.mapToDomain() } }
            .retryAndCatch()

    fun getNotificationNotice(id: Int) =
        flow {
            emit(notificationService.getNotificationNotice(id))
        }
            .map { apiResponse -> apiResponse.toResultWrapper { it.mapToDomain() } }
            .retryAndCatch()

    /**
     * Filters default to null and reach the service unchanged; callers that omit them get the
     * unfiltered list.
     */
    fun getRestocks(
        page: Int?,
        pageSize: Int,
        itemId: Int? = null,
        sellerId: Int? = null,
        status: Int? = null,
    ) =
        flow {
            emit(notificationService.getRestocks(page, pageSize, itemId, sellerId, status))
        }
            .map { apiResponse ->
                apiResponse.toResultWrapper {
                    Page(
                        count = it.count,
                        next = it.next,
                        previous = it.previous,
                        results = it.results.map { result -> result.mapToDomain() },
                    )
                }
            }.retryAndCatch()

    /**
     * Always sends {"status":2}; the id only picks which restock entry is patched.
     */
    fun patchRestock(id: Int) =
        flow {
            val json = JSONObject().apply {
                put("status", 2)
            }
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(notificationService.patchRestock(id, json))
        }
            .map { apiResponse -> apiResponse.toResultWrapper { it.mapToDomain() } }
            .retryAndCatch()

    /**
     * Sends item_id and seller_id as JSON numbers in a fresh object.
     */
    fun postRestock(itemId: Int, sellerId: Int) =
        flow {
            val json = JSONObject().apply {
                put("item_id", itemId)
                put("seller_id", sellerId)
            }
                .toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            emit(notificationService.postRestock(json))
        }
            .map { apiResponse -> apiResponse.toResultWrapper { it.mapToDomain() } }
            .retryAndCatch()

    /**
     * The empty mapper discards the response body, so the result shows only whether the delete
     * succeeded.
     */
    fun deleteRestock(id: Int) =
        flow { emit(notificationService.deleteRestock(id)) }
            .map { apiResponse -> apiResponse.toResultWrapper {} }
            .retryAndCatch()

    /**
     * Takes no id; as with deleteRestock, only success or failure is carried through.
     */
    fun clearRestocks() =
        flow { emit(notificationService.clearRestocks()) }
            .map { apiResponse -> apiResponse.toResultWrapper {} }
            .retryAndCatch()
}
