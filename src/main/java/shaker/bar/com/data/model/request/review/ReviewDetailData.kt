/*
 * Serializable request data for a review's score, text, tasting note and wine taste, each optional
 * and null by default.
 */
package shaker.bar.com.data.model.request.review

import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.TastingNote
import shaker.bar.com.domain.model.review.WineTaste

/**
 * Only reviewScore is read-only; the other three fields can be reassigned after construction.
 */
@Serializable
data class ReviewDetailData(
    val reviewScore: Int? = null,
    var reviewText: String? = null,
    var reviewTastingNote: TastingNote? = null,
    var reviewWineTaste: WineTaste? = null
)
