/*
 * Converts a page of feed responses into a UI Page. Count, next and previous are copied unchanged,
 * and the results are mapped in order through mapToDomain, so an empty result list stays empty.
 */
package app.data.repository

import app.ui.state.Page
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.review.ReviewFeedRes
import app.review.ReviewFeed

internal object ReviewFeedPageMapper : Function1<BasePageRes<ReviewFeedRes>, Page<ReviewFeed>> {
    override fun invoke(basePageRes: BasePageRes<ReviewFeedRes>): Page<ReviewFeed> = Page(
        count = basePageRes.count,
        next = basePageRes.next,
        previous = basePageRes.previous,
        results = basePageRes.results.map { feedResultRes -> feedResultRes.mapToDomain() },
    )
}
