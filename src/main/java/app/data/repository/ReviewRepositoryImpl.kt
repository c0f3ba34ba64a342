/*
 * Implements the review repository contract on top of ReviewApi. Every method wraps exactly one
 * service call in a flow builder that emits a single value: the response passed through
 * toResultWrapper with a dedicated mapper object from this package. The flow is then decorated by
 * retryAndCatch. Because flow builders are cold, nothing is requested until a collector
 * subscribes, and each new collection sends the request again. No state is kept between calls.
 */
package app.data.repository

import app.api.ReviewApi
import app.api2.ReviewApi as ReviewRepository
import app.review.ReviewItemInformation
import app.review.ReviewReport
import app.review.ReviewUpvote
import app.ui.state.Page
import app.ui.state.UiState
import app.util.retryAndCatch
import kotlinx.coroutines.flow.flow
import shaker.bar.com.data.model.request.review.ReviewReq
import shaker.bar.com.data.network.toResultWrapper
import shaker.bar.com.domain.model.review.Review
import app.review.ReviewFeed
import shaker.bar.com.domain.model.review.ReviewOptions

/**
 * Holds only the injected service and keeps no cache, so every emitted result comes from a fresh
 * request.
 */
class ReviewRepositoryImpl(
    private val reviewService: ReviewApi,
) : ReviewRepository {

    override suspend fun getFeeds(
        page: Int?,
        pageSize: Int,
    ) = flow<UiState<Page<ReviewFeed>>> {
        // The builder emits exactly once per collection. The explicit type argument fixes the
        // emitted value as the declared UiState of a feed page.
        emit(value = reviewService.getFeeds(page = page, pageSize = pageSize).toResultWrapper(ReviewFeedPageMapper))
    }.retryAndCatch()

    override suspend fun getReview(id: Int) = flow<UiState<Review>> {
        emit(value = reviewService.getReview(reviewId = id).toResultWrapper(ReviewMapper))
    }.retryAndCatch()

    /**
     * Uses ReviewCountMapper, so the emitted value is the response's count, which may be null.
     */
    override suspend fun getReviewableCount() = flow<UiState<Int?>> {
        emit(value = reviewService.getReviewableCount().toResultWrapper(ReviewCountMapper))
    }.retryAndCatch()

    /**
     * Nullable itemId, userId and page are forwarded exactly as given, without defaults.
     */
    override suspend fun getReviews(
        itemId: Int?,
        userId: Int?,
        ordering: String,
        page: Int?,
        pageSize: Int,
    ) = flow<UiState<Page<Review>>> {
        // The arguments reach the service by name. ReviewPageMapper then copies the paging fields
        // and maps each result in order.
        emit(
            value = reviewService.getReviews(
                itemId = itemId,
                userId = userId,
                ordering = ordering,
                page = page,
                pageSize = pageSize,
            ).toResultWrapper(ReviewPageMapper)
        )
    }.retryAndCatch()

    /**
     * The id is sent as itemId. The list mapper keeps order, so an empty response emits an empty
     * list.
     */
    override suspend fun getReviewsItemInformation(id: Int) = flow<UiState<List<ReviewItemInformation>>> {
        emit(value = reviewService.getReviewsItemInformation(itemId = id).toResultWrapper(ReviewItemInformationListMapper))
    }.retryAndCatch()

    /**
     * The id is passed positionally, so it lands in whatever the service declares as its first
     * parameter.
     */
    override suspend fun getReviewsOptionsServiceExperience(id: Int) = flow<UiState<ReviewOptions>> {
        emit(value = reviewService.getReviewsOptionsServiceExperience(id).toResultWrapper(ReviewOptionMapper))
    }.retryAndCatch()

    /**
     * Uses ReviewUpvoteCountMapper rather than ReviewCountMapper, though both read only the count
     * field and keep a null count.
     */
    override suspend fun getReviewsUpvoteCount() = flow<UiState<Int?>> {
        emit(value = reviewService.getReviewsUpvoteCount().toResultWrapper(ReviewUpvoteCountMapper))
    }.retryAndCatch()

    /**
     * Each ReviewReq field is forwarded as a separate argument rather than as one object. A field
     * added to ReviewReq is dropped unless it is also passed here and in postReview.
     */
    override suspend fun patchReview(id: Int, review: ReviewReq) = flow<UiState<Review>> {
        emit(
            value = reviewService.patchReview(
                reviewId = id,
                rate = review.rate,
                text = review.text,
                isPositiveServiceExperience = review.isPositiveServiceExperience,
                serviceExperienceDetails = review.serviceExperienceDetails,
                serviceExperienceOptions = review.serviceExperienceOptions,
                reviewTastingNote = review.reviewTastingNote,
                reviewWineTaste = review.reviewWineTaste,
                images = review.images,
            ).toResultWrapper(PatchedReviewMapper)
        )
    }.retryAndCatch()

    /**
     * Unpacks ReviewReq the same way as patchReview but maps the result with PostedReviewMapper.
     * Collecting the flow again sends the post again.
     */
    override suspend fun postReview(id: Int, itemId: Int, review: ReviewReq) = flow<UiState<Review>> {
        emit(
            value = reviewService.postReview(
                serviceType = id,
                orderId = itemId,
                rate = review.rate,
                text = review.text,
                isPositiveServiceExperience = review.isPositiveServiceExperience,
                serviceExperienceDetails = review.serviceExperienceDetails,
                serviceExperienceOptions = review.serviceExperienceOptions,
                reviewTastingNote = review.reviewTastingNote,
                reviewWineTaste = review.reviewWineTaste,
                images = review.images,
            ).toResultWrapper(PostedReviewMapper)
        )
    }.retryAndCatch()

    /**
     * The report response is converted by ReviewReportMapper, and the flow emits one value per
     * collection.
     */
    override suspend fun postReviewReport(id: Int) = flow<UiState<ReviewReport>> {
        emit(value = reviewService.postReviewReport(reviewId = id).toResultWrapper(ReviewReportMapper))
    }.retryAndCatch()

    /**
     * Maps the upvote response with ReviewUpvoteMapper, not the count mapper that
     * getReviewsUpvoteCount uses.
     */
    override suspend fun postReviewUpvote(id: Int) = flow<UiState<ReviewUpvote>> {
        emit(value = reviewService.postReviewUpvote(reviewId = id).toResultWrapper(ReviewUpvoteMapper))
    }.retryAndCatch()
}
