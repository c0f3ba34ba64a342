/*
 * Decodes a review upvote from JSON and maps it to ReviewUpvote field for field.
 */
package shaker.bar.com.data.model.response.review

import app.review.ReviewUpvote
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewUpvoteRes(
    val id: Int?,
    @SerialName("review_id") val reviewId: Int = -1,
    @SerialName("user_id") val userId: Int = -1,
) {
    fun mapToDomain(): ReviewUpvote {
        return ReviewUpvote(id, reviewId, userId)
    }
}
