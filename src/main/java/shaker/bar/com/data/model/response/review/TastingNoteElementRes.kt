/*
 * Decodes one tasting note entry, an id and a name, from JSON and maps it to TastingNoteElement.
 */
package shaker.bar.com.data.model.response.review

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.TastingNoteElement

@Serializable
data class TastingNoteElementRes(
    val id: Int,
    val name: String,
) {
    fun mapToDomain(): TastingNoteElement {
        return TastingNoteElement(id, name)
    }
}
