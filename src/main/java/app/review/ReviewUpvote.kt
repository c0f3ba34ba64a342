/*
 * Records which user upvoted which review, by their integer ids.
 */
package app.review

data class ReviewUpvote(
    val id: Int?,
    val reviewId: Int,
    val userId: Int,
)
