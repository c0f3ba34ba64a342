/*
 * Holds a review's text, image and reviewer, all empty by default.
 */
package app.review

data class BestReview(
    val text: String = "",
    val image: String = "",
    val reviewer: String = ""
)
