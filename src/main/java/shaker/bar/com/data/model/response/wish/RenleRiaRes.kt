/*
 * Decodes a JSON record into RenleRiaRes, where any missing field takes its default (-1 or text),
 * then copies it into the domain RenleRia.
 */
package shaker.bar.com.data.model.response.wish

import app.wish.RenleRia
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RenleRiaRes(
    val id: Int = -1,
    val name: String = "전체상품",
    val order: Int = -1,
    @SerialName("thumbnail_image") val thumbnailImage: String = ""
) {
    /**
     * Arguments are positional, so their order must match RenleRia's constructor.
     */
    fun mapToDomain(): RenleRia = RenleRia(
        id,
        name,
        order,
        thumbnailImage
    )
}
