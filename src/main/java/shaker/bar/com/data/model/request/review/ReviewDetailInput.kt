/*
 * Carries a review's detail input, so it can be encoded by kotlinx.serialization and passed
 * through Android bundles as a Parcelable.
 */
package shaker.bar.com.data.model.request.review

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import shaker.bar.com.domain.model.review.TastingNote
import shaker.bar.com.domain.model.review.WineTaste

/**
 * Only reviewScore has no default; the other fields start empty or null and can be changed later.
 */
@Serializable
@Parcelize
data class ReviewDetailInput(
    val reviewScore: Int,
    var reviewText: String = "",
    var reviewTastingNote: TastingNote? = null,
    var reviewWineTaste: WineTaste? = null,
    var reviewPhotoPaths: List<String> = listOf(),
) : Parcelable
