/*
 * Holds the decoded app-version response and maps it onto the domain AppVersion model.
 */
package shaker.bar.com.data.model.response.app

import app.version.AppVersion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppVersionRes(

    @SerialName("update_popup_text") val updatePopupText: String = "",
    @SerialName("is_update_required") val isUpdateRequired: Boolean = false,

    ) {
    /**
     * Copies both fields unchanged, so absent JSON keys arrive as empty popup text and false.
     */
    fun mapToDomain() = AppVersion(
        updatePopupText = updatePopupText,
        isUpdateRequired = isUpdateRequired
    )
}
