/*
 * Maps one BestReviewRes to a BestReview with its mapToDomain, as the function object handed to
 * toResultWrapper.
 */
package app.data.repository

import app.review.BestReview
import shaker.bar.com.data.model.response.review.BestReviewRes

internal object BestReviewMapper : Function1<BestReviewRes, BestReview> {
    override fun invoke(p1: BestReviewRes): BestReview {
        return p1.mapToDomain()
    }
}
