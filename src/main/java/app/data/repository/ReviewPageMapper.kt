/*
 * Converts a page of review responses into a UI Page of Review. Count, next and previous are
 * copied unchanged, and the results are mapped in order through mapToDomain.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.review.ReviewRes
import shaker.bar.com.domain.model.review.Review

internal object ReviewPageMapper : Function1<BasePageRes<ReviewRes>, Page<Review>> {
    override fun invoke(basePageRes: BasePageRes<ReviewRes>): Page<Review> = Page(
        count = basePageRes.count,
        next = basePageRes.next,
        previous = basePageRes.previous,
        results = basePageRes.results.map { reviewResultRes -> reviewResultRes.mapToDomain() },
    )
}
