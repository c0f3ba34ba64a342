/*
 * Exposes the BestReviewRes-to-BestReview conversion, done by mapToDomain, as a callable function
 * object.
 */
package shaker.bar.com.data.repository

import app.review.BestReview
import shaker.bar.com.data.model.response.review.BestReviewRes

@Suppress("unused")
internal object BestReviewMapper : (BestReviewRes) -> BestReview {
    override operator fun invoke(it: BestReviewRes) = it.mapToDomain()
}
