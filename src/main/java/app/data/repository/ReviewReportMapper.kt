/*
 * Converts the response to a review report into a domain ReviewReport through its mapToDomain.
 */
package app.data.repository

import app.review.ReviewReport
import shaker.bar.com.data.model.response.review.ReviewReportRes

internal object ReviewReportMapper : Function1<ReviewReportRes, ReviewReport> {
    override fun invoke(reviewReportRes: ReviewReportRes): ReviewReport = reviewReportRes.mapToDomain()
}
