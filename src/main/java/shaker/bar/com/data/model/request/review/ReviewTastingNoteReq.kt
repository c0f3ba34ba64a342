package shaker.bar.com.data.model.request.review

import Wd.Serializable2

/**
 * Lists default to empty, so unset categories are never null.
 */
@Serializable2
data class ReviewTastingNoteReq(
    val aroma: List<Int> = emptyList(),
    val taste: List<Int> = emptyList(),
    val finish: List<Int> = emptyList()
)
