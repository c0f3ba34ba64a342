/*
 * Decodes a count response and maps only the count and the sold-out flag to CountData, dropping
 * code and message.
 */
package shaker.bar.com.data.model.response

import app.ui.state.CountData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key has_sold_out_item decodes into hasSoldOutItem, which is false when the key is
 * absent.
 */
@Serializable
data class CountRes(
    val code: Int = 0,
    val message: String = "",
    val count: Int = 0,
    @SerialName("has_sold_out_item") val hasSoldOutItem: Boolean = false,
) {

    fun mapToDomain(): CountData {
        return CountData(
            count = count,
            hasSoldOutItem = hasSoldOutItem

        )
    }
}
