/*
 * Holds the decoded event-visibility flag and converts it into the domain EventVisibility.
 */
package shaker.bar.com.data.model.response.app

import app.promo.EventVisibility
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventVisibilityRes(

    @SerialName("is_visibility") val visibility: Boolean = false,
) {
    fun mapToDomain(): EventVisibility {
        // Passed positionally; an absent is_visibility key arrives here as false.
        return EventVisibility(visibility)
    }
}
