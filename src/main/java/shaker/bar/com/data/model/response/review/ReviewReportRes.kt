/*
 * Decodes a review report from JSON and copies its three fields into a domain ReviewReport.
 */
package shaker.bar.com.data.model.response.review

import app.review.ReviewReport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReviewReportRes(
    val id : Int?,
    @SerialName("review_id") val reviewId: Int = -1,
    @SerialName("user_id") val userId: Int = -1
) {

    /**
     * A missing review_id or user_id key decodes as -1, which is passed through unchanged.
     */
    fun mapToDomain(): ReviewReport {
        return ReviewReport(
            id = id,
            reviewId = reviewId,
            userId = userId
        )
    }

}
