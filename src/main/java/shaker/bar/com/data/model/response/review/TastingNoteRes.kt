/*
 * Decodes a tasting note's aroma, taste and finish lists from JSON and maps each entry to the
 * domain TastingNote.
 */
package shaker.bar.com.data.model.response.review

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.TastingNote

@Serializable
data class TastingNoteRes(
    val aroma: List<TastingNoteElementRes>?,
    val taste: List<TastingNoteElementRes>?,
    val finish: List<TastingNoteElementRes>?,
) {
    fun mapToDomain(): TastingNote {
        // A null list stays null rather than becoming empty.
        return TastingNote(
            aroma?.map { it.mapToDomain() },
            taste?.map { it.mapToDomain() },
            finish?.map { it.mapToDomain() },
        )
    }
}
