/*
 * Deserializes a notice's title and value, falling back to defaults for missing fields, and copies
 * both into CuBarNotice.
 */
package shaker.bar.com.data.model.response.cubar

import kotlinx.serialization.Serializable
import cubardomain.CuBarNotice

@Serializable
data class CuBarNoticeRes(
    val title: String = "",
    val value: String = "",
) {
    fun mapToDomain() = CuBarNotice(
        title = title,
        value = value
    )
}
