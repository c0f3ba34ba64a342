package shaker.bar.com.domain.usecase

import kl.FeedDto
import shaker.bar.com.domain.model.review.Review
import kl.ReviewItemInfo
import shaker.bar.com.domain.model.review.ReviewOptions
import kl.ReviewReportResult
import kl.ReviewUpvoteResult
import app.ui.state.Page as PagedResult
import shaker.bar.com.data.model.request.review.ReviewReq
import shaker.bar.com.domain.usecase.support.BaseUseCase
import shaker.bar.com.domain.usecase.support.UseCaseResult
import tl.ReviewRepository
import domain.ErrorHandler
import shaker.bar.com.data.network.ApiResponse

/**
 * Each method passes its arguments unchanged to the matching repository call and returns what
 * safeExecute makes of that result. No checks or defaults are applied here.
 */
class ReviewUseCase(
    private val reviewRepository: ReviewRepository,
    private val errorHandler: ErrorHandler
) : BaseUseCase() {

    /**
     * Kotlin evaluates the repository call before safeExecute is entered, so anything the call
     * throws at that point never reaches safeExecute. The same holds for every method below.
     */
    suspend fun fetchReview(reviewId: Int): ApiResponse<UseCaseResult<Review>> =
        safeExecute(reviewRepository.fetchReview(reviewId))

    suspend fun fetchReviewableCount(): ApiResponse<UseCaseResult<Int>> =
        safeExecute(reviewRepository.getReviewableCount())

    /**
     * Null itemId, userId or page is forwarded as null, and ordering and pageSize go through
     * unchecked.
     */
    suspend fun fetchReviews(
        itemId: Int?,
        userId: Int?,
        ordering: String,
        page: Int?,
        pageSize: Int
    ): ApiResponse<UseCaseResult<PagedResult<Review>>> =
        safeExecute(reviewRepository.fetchReviews(itemId, userId, ordering, page, pageSize))

    suspend fun fetchReviewsItemInformation(itemId: Int): ApiResponse<UseCaseResult<List<ReviewItemInfo>>> =
        safeExecute(reviewRepository.getReviewsItemInformation(itemId))

    suspend fun fetchReviewsOptionsServiceExperience(serviceType: Int): ApiResponse<UseCaseResult<ReviewOptions>> =
        safeExecute(reviewRepository.fetchReviewsOptionsServiceExperience(serviceType))

    suspend fun fetchReviewsUpvoteCount(): ApiResponse<UseCaseResult<Int>> =
        safeExecute(reviewRepository.getReviewsUpvoteCount())

    suspend fun getFeeds(page: Int?, pageSize: Int): ApiResponse<UseCaseResult<PagedResult<FeedDto>>> =
        safeExecute(reviewRepository.getFeeds(page, pageSize))

    suspend fun saveReview(serviceType: Int, orderId: Int, request: ReviewReq): ApiResponse<UseCaseResult<Review>> =
        safeExecute(reviewRepository.saveReview(serviceType, orderId, request))

    suspend fun saveReviewReport(reviewId: Int): ApiResponse<UseCaseResult<ReviewReportResult>> =
        safeExecute(reviewRepository.saveReviewReport(reviewId))

    suspend fun saveReviewUpvote(reviewId: Int): ApiResponse<UseCaseResult<ReviewUpvoteResult>> =
        safeExecute(reviewRepository.saveReviewUpvote(reviewId))

    suspend fun updateReview(reviewId: Int, request: ReviewReq): ApiResponse<UseCaseResult<Review>> =
        safeExecute(reviewRepository.updateReview(reviewId, request))
}
