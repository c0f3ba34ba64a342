/*
 * Turns a single fetched review response into a domain Review through its mapToDomain.
 */
package app.data.repository

import shaker.bar.com.data.model.response.review.ReviewRes
import shaker.bar.com.domain.model.review.Review

internal object ReviewMapper : Function1<ReviewRes, Review> {
    override fun invoke(reviewRes: ReviewRes): Review = reviewRes.mapToDomain()
}
