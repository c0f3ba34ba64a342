/*
 * Decodes a popup payload and copies each field unchanged into the domain Popup.
 */
package shaker.bar.com.data.model.response.banner

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.promo.Popup

@Serializable
data class PopupRes(
    val id: Int = -1,
    val name: String = "",
    val image: String = "",
    val link: String = "",
    @SerialName("button_text")
    val buttonText: String = ""
) {
    fun mapToDomain() = Popup(
        id = id,
        name = name,
        image = image,
        link = link,
        buttonText = buttonText
    )
}
