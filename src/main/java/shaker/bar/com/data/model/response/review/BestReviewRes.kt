/*
 * Deserializes a best-review payload, defaulting absent fields to empty strings, and maps it to
 * domain BestReview.
 */
package shaker.bar.com.data.model.response.review

import app.review.BestReview
import kotlinx.serialization.Serializable

@Serializable
class BestReviewRes(
    val text: String = "",
    val image: String = "",
    val reviewer: String = "",
) {
    fun mapToDomain(): BestReview {
        return BestReview(text, image, reviewer)
    }
}
