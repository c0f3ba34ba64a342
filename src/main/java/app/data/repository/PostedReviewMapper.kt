/*
 * Turns the review response from a post into a domain Review through its mapToDomain.
 */
package app.data.repository

import shaker.bar.com.data.model.response.review.ReviewRes
import shaker.bar.com.domain.model.review.Review

internal object PostedReviewMapper : Function1<ReviewRes, Review> {
    override fun invoke(reviewRes: ReviewRes): Review = reviewRes.mapToDomain()
}
