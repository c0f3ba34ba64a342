/*
 * Adapts a ReviewService to the ReviewRepository contract. Each public method wraps one service
 * call in a cold flow that runs on Dispatchers.IO, converts the response through toResultWrapper,
 * and emits the resulting Resource. Read methods map response objects to domain types with
 * mapToDomain. Paged responses are rebuilt as PagedResult, keeping count, next and previous
 * unchanged. Write methods first turn scalar fields into text/plain request bodies for the
 * service's form parameters. No request starts until the returned flow is collected, and every
 * collection starts a new one.
 */
package shaker.bar.com.data.repository

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.review.ReviewFeed as FeedDto
import shaker.bar.com.domain.model.review.Review
import app.review.ReviewItemInformation as ReviewItemInfo
import shaker.bar.com.domain.model.review.ReviewOptions
import app.review.ReviewReport as ReviewReportResult
import app.review.ReviewUpvote as ReviewUpvoteResult
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import api.ReviewService
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.data.model.request.review.ReviewReq
import qk.toResultWrapper
import tl.ReviewRepository

class ReviewRepositoryImpl(
    private val reviewService: ReviewService
) : ReviewRepository {
    
    /**
     * Wraps any value as a text/plain body so it can travel as a multipart form field; for
     * example, orderId 42 becomes the body "42".
     */
    private fun createTextBody(text: String): RequestBody {
        return text.toRequestBody("text/plain".toMediaTypeOrNull())
    }
    
    /**
     * Every entry becomes one part named "images", so the output list is always the same length as
     * the input; for example, [a.jpg, null] yields two parts.
     */
    private fun createImageParts(images: List<File?>): List<MultipartBody.Part> {
        return images.map { file ->
            if (file == null) {
                // A null file still produces a part, with an empty filename and an empty text
                // body, so the slot is kept rather than dropped.
                MultipartBody.Part.createFormData("images", "", "".toRequestBody("text/plain".toMediaTypeOrNull()))
            } else {
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("images", file.name, requestFile)
            }
        }
    }
    
    // A null entry makes the whole list a single empty text part
    private fun createOptionParts(options: List<Int?>): List<RequestBody> {
        // For example, [1, null, 3] sends one empty part, while [1, 3] sends parts "1" and "3"; an
        // empty list yields an empty list, because any is false.
        return if (options.any { it == null }) {
            listOf("".toRequestBody("text/plain".toMediaTypeOrNull()))
        } else {
            // mapNotNull drops nothing on this branch, because null entries were handled above.
            options.mapNotNull { it?.toString()?.toRequestBody("text/plain".toMediaTypeOrNull()) }
        }
    }
    
    override suspend fun fetchReview(reviewId: Int): Flow<Resource<Review>> {
        // flowOn moves the service call and mapping onto the IO dispatcher, while the collector
        // keeps its own context.
        return flow {
            val resultWrapper = reviewService.fetchReview(reviewId)
                .toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun fetchReviews(
        limit: Int?,
        offset: Int?,
        ordering: String,
        rating: Int?,
        businessId: Int
    ): Flow<Resource<PagedResult<Review>>> {
        return flow {
            // Nullable limit, offset and rating are passed to the service unchanged; ordering and
            // businessId are required.
            val resultWrapper = reviewService.fetchReviews(limit, offset, ordering, rating, businessId)
                .toResultWrapper { pagedResultDto ->
                    PagedResult(
                        count = pagedResultDto.count,
                        next = pagedResultDto.next,
                        previous = pagedResultDto.previous,
                        results = pagedResultDto.results.map { it.mapToDomain() }
                    )
                }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun fetchReviewsOptionsServiceExperience(id: Int): Flow<Resource<ReviewOptions>> {
        // The id is forwarded as is, and the response maps to a single ReviewOptions.
        return flow {
            val resultWrapper = reviewService.fetchReviewsOptionsServiceExperience(id)
                .toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun getFeeds(
        page: Int?,
        pageSize: Int
    ): Flow<Resource<PagedResult<FeedDto>>> {
        return flow {
            // A null page is forwarded as is; only the results list is mapped, item by item.
            val resultWrapper = reviewService.getFeeds(page, pageSize)
                .toResultWrapper { body ->
                    PagedResult(
                        count = body.count,
                        next = body.next,
                        previous = body.previous,
                        results = body.results.map { it.mapToDomain() }
                    )
                }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun getReviewableCount(): Flow<Resource<Int>> {
        return flow {
            val resultWrapper = reviewService.getReviewableCount()
                .toResultWrapper { it.count }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun getReviewsItemInformation(reviewId: Int): Flow<Resource<List<ReviewItemInfo>>> {
        return flow {
            // The response list is mapped element by element, keeping its order.
            val resultWrapper = reviewService.getReviewsItemInformation(reviewId)
                .toResultWrapper { dtoList -> dtoList.map { it.mapToDomain() } }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun getReviewsUpvoteCount(): Flow<Resource<Int>> {
        return flow {
            // As in getReviewableCount, only the count survives the mapping.
            val resultWrapper = reviewService.getReviewsUpvoteCount()
                .toResultWrapper { it.count }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun saveReview(
        orderId: Int,
        businessId: Int,
        request: ReviewReq
    ): Flow<Resource<Review>> {
        return flow {
            // Only orderId, businessId and rate are converted here; text, options, details and
            // images from the request are passed to the service unchanged.
            val orderIdBody = createTextBody(orderId.toString())
            val businessIdBody = createTextBody(businessId.toString())
            val rateBody = createTextBody(request.rate.toString())
            val textBody = request.text
            // A null flag stays null instead of becoming an empty body; true is sent as the text
            // "true".
            val isPositiveServiceExperienceBody = request.isPositiveServiceExperience?.let { createTextBody(it.toString()) }
            val serviceExperienceOptionsBody = request.serviceExperienceOptions
            val serviceExperienceDetailsBody = request.serviceExperienceDetails
            val imageParts = request.images
            
            val resultWrapper = reviewService.saveReview(
                orderId = orderIdBody,
                businessId = businessIdBody,
                rate = rateBody,
                text = textBody,
                isPositiveServiceExperience = isPositiveServiceExperienceBody,
                serviceExperienceOptions = serviceExperienceOptionsBody,
                serviceExperienceDetails = serviceExperienceDetailsBody,
                images = imageParts
            ).toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun saveReviewReport(reviewId: Int): Flow<Resource<ReviewReportResult>> {
        return flow {
            // Only the review id is sent, and the response maps to a ReviewReportResult.
            val resultWrapper = reviewService.saveReviewReport(reviewId)
                .toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun saveReviewUpvote(reviewId: Int): Flow<Resource<ReviewUpvoteResult>> {
        return flow {
            // Only the review id is sent, and the response maps to a ReviewUpvoteResult.
            val resultWrapper = reviewService.saveReviewUpvote(reviewId)
                .toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
    
    override suspend fun updateReview(
        reviewId: Int,
        request: ReviewReq
    ): Flow<Resource<Review>> {
        return flow {
            // Unlike saveReview, no order or business fields are built here; reviewId goes to the
            // service as a plain Int.
            val rateBody = createTextBody(request.rate.toString())
            val textBody = request.text
            val isPositiveServiceExperienceBody = request.isPositiveServiceExperience?.let { createTextBody(it.toString()) }
            // Options go through createOptionParts, so a list holding any null sends a single
            // empty part, while a null list stays null.
            val serviceExperienceOptionsBody = request.serviceExperienceOptions?.let { createOptionParts(it) }
            val serviceExperienceDetailsBody = request.serviceExperienceDetails
            val imageParts = request.images
            
            // The remaining fields follow the same passing rules as in saveReview.
            val resultWrapper = reviewService.updateReview(
                reviewId = reviewId,
                rate = rateBody,
                text = textBody,
                isPositiveServiceExperience = isPositiveServiceExperienceBody,
                serviceExperienceOptions = serviceExperienceOptionsBody,
                serviceExperienceDetails = serviceExperienceDetailsBody,
                images = imageParts
            ).toResultWrapper { it.mapToDomain() }
            emit(resultWrapper)
        }.flowOn(Dispatchers.IO)
    }
}
