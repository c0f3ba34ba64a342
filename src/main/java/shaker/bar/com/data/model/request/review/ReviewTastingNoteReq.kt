/*
 * Holds a tasting note as aroma, taste and finish integer lists, each empty by default.
 */
package shaker.bar.com.data.model.request.review

import kotlinx.serialization.Serializable

@Serializable
data class ReviewTastingNoteReq(
    val aroma: List<Int> = emptyList(),
    val taste: List<Int> = emptyList(),
    val finish: List<Int> = emptyList()
)
