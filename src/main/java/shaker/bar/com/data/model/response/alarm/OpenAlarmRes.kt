/*
 * Decodes a notification history response with kotlinx.serialization and turns it into the domain
 * AlarmHistoryData. Each nested class maps its own fields and hands its list to the child's
 * mapToDomain, so conversion runs from response to notification to store. Defaults let absent JSON
 * fields decode as zero, empty string or empty list.
 */
package shaker.bar.com.data.model.response.alarm

import alarm.AlarmHistoryData
import alarm.AlarmHistoryData.AlarmHistoryItem
import alarm.AlarmHistoryData.AlarmHistoryItem.OpenedStore
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpenAlarmRes(
    val code: Int = 0,
    val message: String = "",
    @SerialName("bar_open_notification_list")
    val openAlarms: List<NotificationRes> = ArrayList()
) {
    /**
     * An empty openAlarms list gives an empty history; code and message pass through unchanged.
     */
    fun mapToDomain(): AlarmHistoryData {
        return AlarmHistoryData(
            code,
            message,
            openAlarms.map { it.mapToDomain() }
        )
    }

    @Serializable
    data class NotificationRes(
        val id: Int = 0,
        val radius: Double = 0.0,
        val address: String = "",
        @SerialName("created_at")
        val createdAt: String = "",
        val lat: Double = 0.0,
        val lon: Double = 0.0,
        @SerialName("notified_bars")
        val openedStores: List<StoreRes> = listOf()
    ) {

        /**
         * Arguments are positional, so their order must match AlarmHistoryItem's constructor
         * parameters.
         */
        fun mapToDomain(): AlarmHistoryItem {
            return AlarmHistoryItem(
                id,
                radius,
                address,
                createdAt,
                lat,
                lon,
                openedStores.map { it.mapToDomain() }
            )
        }

        /**
         * id has no default, so a store object without id fails to decode, unlike every other
         * field here.
         */
        @Serializable
        data class StoreRes(
            val id: Int,
            val name: String = ""
        ) {
            fun mapToDomain(): OpenedStore{
                return OpenedStore(id, name)
            }
        }
    }
}
