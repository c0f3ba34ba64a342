/*
 * Keeps received notifications as one JSON array string in a preference store and drops entries
 * older than a week. save reads the stored array, removes expired items, appends the new one and
 * writes the whole array back. getNotifications does the same pruning but only on the list it
 * returns, and removeAll replaces the array with an empty one.
 */
package app.prefs

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import shaker.bar.com.data.model.request.notify.NotifyReq

class NotificationRepository(
    private val dataStoreManager: PreferenceStore
) {
    /**
     * encodeDefaults also writes properties that still hold their default values into the JSON.
     */
    private val json = Json {
      encodeDefaults = true
    }

    private val notificationListKey = UserPreferenceKeys.NOTIFICATION_LIST

    /**
     * Makes save calls run one at a time, so two concurrent read-append-write cycles cannot
     * overwrite each other's added item.
     */
    private val saveMutex = Mutex()

    private fun isOlderThanWeek(notification: NotifyReq): Boolean{
        return isExpired(notification.receivedAt)
    }

    private val emptyListJson = """[]"""

    private fun isExpired(receivedAt: String): Boolean {
        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which fits in an Int.
        val oneWeekInMillis =  7 * 24 * 60 * 60 * 1000
        val currentTimeMillis = System.currentTimeMillis()
        // The 'Z' is matched as a literal, so the time is read as UTC only because of the timeZone
        // set below.
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.KOREA).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val receivedTimeMillis = utcFormat.parse(receivedAt)?.time ?: 0L
        // The check is strictly greater than, so a notification exactly one week old is kept.
        return currentTimeMillis - receivedTimeMillis > oneWeekInMillis
    }


    suspend fun getNotifications(): List<NotifyReq> {
        val listJsonString = dataStoreManager
            .getStringOrDefault(notificationListKey, emptyListJson)
            .first()
        val currentList =
            json.decodeFromString<MutableList<NotifyReq>>(listJsonString)
        // 일주일이 지난 알림들 제거
        currentList.removeAll {isOlderThanWeek(it)}
        // The pruning is not written back, and expired entries stay stored until the next save.
        return currentList
    }


    suspend fun removeAll(){
        dataStoreManager.setString(notificationListKey, emptyListJson)
    }

    suspend fun save(notification: NotifyReq){ saveMutex.withLock {
        // 현재 저장된 알림 리스트를 가져옵니다. 없으면 빈 리스트를 사용합니다.
        val listJsonString = dataStoreManager
            .getStringOrDefault(notificationListKey, emptyListJson)
            .first()

        val currentList =
            json.decodeFromString<MutableList<NotifyReq>>(listJsonString)
        // 일주일이 지난 알림들 제거
        currentList.removeAll {isOlderThanWeek(it)}
        // 전달받은 새 알림을 리스트에 추가합니다.
        currentList.add(notification)
        // 업데이트된 전체 리스트를 JSON 문자열로 직렬화합니다.
        val updatedJsonString = json.encodeToString(
            currentList
        )
        // DataStore에 업데이트된 전체 리스트를 저장합니다.
        dataStoreManager.setString(notificationListKey, updatedJsonString)
        }
        }
    }
