/*
 * Decodes a shop notice's title and value from JSON, using empty defaults for missing keys, and
 * maps both to TelvaTroShopNotice.
 */
package shaker.bar.com.data.model.response.dutyfreeshop

import app.travel.model.TelvaTroShopNotice

@kotlinx.serialization.Serializable
data class TelvaTroShopNoticeRes(
    val title: String = "",
    val value: String = ""
) {
    fun mapToDomain() = TelvaTroShopNotice(
        title, value
    )
}
