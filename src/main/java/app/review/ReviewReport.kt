/*
 * Records which user reported which review, by their integer ids.
 */
package app.review

data class ReviewReport(
    val id: Int?,
    val reviewId: Int,
    val userId: Int
)
