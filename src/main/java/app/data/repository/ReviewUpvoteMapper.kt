/*
 * Converts an upvote response into a domain ReviewUpvote by delegating to its mapToDomain.
 */
package app.data.repository

import app.review.ReviewUpvote
import shaker.bar.com.data.model.response.review.ReviewUpvoteRes

internal object ReviewUpvoteMapper : Function1<ReviewUpvoteRes, ReviewUpvote> {
    override fun invoke(reviewUpvoteRes: ReviewUpvoteRes): ReviewUpvote = reviewUpvoteRes.mapToDomain()
}
