/*
 * Decodes a product tag's name and its text, background and border colors, then copies each field
 * one-to-one into the domain Tag.
 */
package shaker.bar.com.data.model.response.product

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.product.Tag

/**
 * Any absent key decodes to an empty string, so Tag may receive empty values.
 */
@Serializable
data class TagRes(
    var name: String = "",
    @SerialName("text_color")
    val textColor: String = "",
    @SerialName("background_color")
    val backgroundColor: String = "",
    @SerialName("border_color")
    var borderColor: String = ""
) {
    fun mapToDomain(): Tag {
        return Tag(
            name = name,
            textColor = textColor,
            backgroundColor = backgroundColor,
            borderColor = borderColor
        )
    }
}
