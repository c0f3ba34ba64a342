/*
 * Decodes a point response with kotlinx.serialization and converts it to the domain PointHistory
 * by mapping each nested entry to a domain Point.
 */
package shaker.bar.com.data.model.response.point

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import point.Point
import point.PointHistory

/**
 * Absent JSON keys decode to the defaults, so a missing history yields an empty list and a balance
 * of 0.
 */
@Serializable
data class PointHistoryRes(
    @SerialName("available_point")
    val availablePoint: Int = 0,
    @SerialName("point_history")
    val pointHistoryList: List<PointRes> = listOf(),
) {

    fun mapToDomain() = PointHistory(
        availablePoint = availablePoint,
        pointHistoryList = pointHistoryList.map { it.mapToDomain() },
    )

    @Serializable
    data class PointRes(
        @SerialName("amount")
        val amount: Int = 0,
        @SerialName("reason")
        val reason: String = "",
        @SerialName("expired_at")
        val expiredAt: String? = null,
        @SerialName("created_at")
        val createdAt: String = "",
    ) {
        // Date fields are passed on as raw strings, and expiredAt stays null when absent.
        fun mapToDomain() = Point(
            amount = amount,
            reason = reason,
            expiredAt = expiredAt,
            createdAt = createdAt,
        )
    }
}
