/*
 * Declares review operations: reading one review, a business's reviews, feeds, counts and a
 * review's item details, and writing reviews, reports and upvotes. Each returns a Flow of
 * Resource, and the aliased result types are file-local names for app.review classes.
 */
package tl

import app.ui.state.Page as PagedResult
import app.review.ReviewFeed as FeedDto
import app.review.ReviewItemInformation as ReviewItemInfo
import app.review.ReviewReport as ReviewReportResult
import app.review.ReviewUpvote as ReviewUpvoteResult
import kotlinx.coroutines.flow.Flow
import qk.Resource
import shaker.bar.com.data.model.request.review.ReviewReq
import shaker.bar.com.domain.model.review.Review
import shaker.bar.com.domain.model.review.ReviewOptions

interface ReviewRepository {
    suspend fun fetchReview(reviewId: Int): Flow<Resource<Review>>

    /**
     * Pages by limit and offset, both nullable, while getFeeds pages by page and pageSize;
     * businessId is required.
     */
    suspend fun fetchReviews(limit: Int?, offset: Int?, ordering: String, rating: Int?, businessId: Int): Flow<Resource<PagedResult<Review>>>

    suspend fun fetchReviewsOptionsServiceExperience(id: Int): Flow<Resource<ReviewOptions>>

    suspend fun getFeeds(page: Int?, pageSize: Int): Flow<Resource<PagedResult<FeedDto>>>

    suspend fun getReviewableCount(): Flow<Resource<Int>>

    suspend fun getReviewsItemInformation(reviewId: Int): Flow<Resource<List<ReviewItemInfo>>>

    suspend fun getReviewsUpvoteCount(): Flow<Resource<Int>>

    suspend fun saveReview(orderId: Int, businessId: Int, request: ReviewReq): Flow<Resource<Review>>

    suspend fun saveReviewReport(reviewId: Int): Flow<Resource<ReviewReportResult>>

    suspend fun saveReviewUpvote(reviewId: Int): Flow<Resource<ReviewUpvoteResult>>

    /**
     * Shares ReviewReq with saveReview but keys the edit by reviewId, where saveReview takes
     * orderId and businessId.
     */
    suspend fun updateReview(reviewId: Int, request: ReviewReq): Flow<Resource<Review>>
}
