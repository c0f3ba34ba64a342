/*
 * Exposes review reads (single reviews, paged review lists and feeds, counts, review options) and
 * writes (new or edited reviews, reports, upvotes) as flows of UseCaseResult. Each method passes
 * its arguments unchanged to ReviewRepository and hands the repository's return value to
 * toApiResult, inherited from BaseUseCase, which produces the flow. The only state is the two
 * injected constructor values.
 */
package shaker.bar.com.domain.usecase

import kotlinx.coroutines.flow.Flow
import app.review.ReviewFeed as FeedDto
import shaker.bar.com.domain.model.review.Review
import app.review.ReviewItemInformation as ReviewItemInfo
import shaker.bar.com.domain.model.review.ReviewOptions
import app.review.ReviewReport as ReviewReportResult
import app.review.ReviewUpvote as ReviewUpvoteResult
import app.ui.state.Page as PagedResult
import shaker.bar.com.data.model.request.review.ReviewReq
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.ReviewRepository
import domain.ErrorHandler

class ReviewUseCase(
    private val reviewRepository: ReviewRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    suspend fun fetchReview(reviewId: Int): Flow<UseCaseResult<Review>> =
        toApiResult(reviewRepository.fetchReview(reviewId))

    suspend fun fetchReviewableCount(): Flow<UseCaseResult<Int>> =
        toApiResult(reviewRepository.getReviewableCount())

    /**
     * itemId, userId and page are nullable and forwarded as-is, so any null handling happens in
     * the repository, not here.
     */
    suspend fun fetchReviews(
        itemId: Int?,
        userId: Int?,
        ordering: String,
        page: Int?,
        pageSize: Int
    ): Flow<UseCaseResult<PagedResult<Review>>> =
        toApiResult(reviewRepository.fetchReviews(itemId, userId, ordering, page, pageSize))

    suspend fun fetchReviewsItemInformation(itemId: Int): Flow<UseCaseResult<List<ReviewItemInfo>>> =
        toApiResult(reviewRepository.getReviewsItemInformation(itemId))

    /**
     * The serviceType given here selects which option set is fetched, and saveReview takes the
     * same kind of value.
     */
    suspend fun fetchReviewsOptionsServiceExperience(serviceType: Int): Flow<UseCaseResult<ReviewOptions>> =
        toApiResult(reviewRepository.fetchReviewsOptionsServiceExperience(serviceType))

    suspend fun fetchReviewsUpvoteCount(): Flow<UseCaseResult<Int>> =
        toApiResult(reviewRepository.getReviewsUpvoteCount())

    suspend fun getFeeds(page: Int?, pageSize: Int): Flow<UseCaseResult<PagedResult<FeedDto>>> =
        toApiResult(reviewRepository.getFeeds(page, pageSize))

    /**
     * Creating a review is keyed by serviceType and orderId, while editing one with updateReview
     * is keyed by the reviewId, though both take the same ReviewReq body.
     */
    suspend fun saveReview(serviceType: Int, orderId: Int, request: ReviewReq): Flow<UseCaseResult<Review>> =
        toApiResult(reviewRepository.saveReview(serviceType, orderId, request))

    suspend fun saveReviewReport(reviewId: Int): Flow<UseCaseResult<ReviewReportResult>> =
        toApiResult(reviewRepository.saveReviewReport(reviewId))

    suspend fun saveReviewUpvote(reviewId: Int): Flow<UseCaseResult<ReviewUpvoteResult>> =
        toApiResult(reviewRepository.saveReviewUpvote(reviewId))

    suspend fun updateReview(reviewId: Int, request: ReviewReq): Flow<UseCaseResult<Review>> =
        toApiResult(reviewRepository.updateReview(reviewId, request))
}
