/*
 * Converts the service-experience options response into domain ReviewOptions by delegating to its
 * mapToDomain.
 */
package app.data.repository

import shaker.bar.com.data.model.response.review.ReviewOptionRes
import shaker.bar.com.domain.model.review.ReviewOptions

internal object ReviewOptionMapper : Function1<ReviewOptionRes, ReviewOptions> {
    override fun invoke(reviewOptionRes: ReviewOptionRes): ReviewOptions = reviewOptionRes.mapToDomain()
}
