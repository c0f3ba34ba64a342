/*
 * Declares the Retrofit calls for reviews: reading one or a page of them, feeds, counts, item
 * information, report, upvote, and writing or editing with images. Reads use query parameters.
 * Writes use multipart parts, with each field already wrapped as a RequestBody by the caller.
 */
package api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.model.response.review.ReviewFeedRes
import shaker.bar.com.data.model.response.review.ReviewItemInformationRes
import shaker.bar.com.data.model.response.review.ReviewOptionRes
import shaker.bar.com.data.model.response.review.ReviewReportRes
import shaker.bar.com.data.model.response.review.ReviewRes
import shaker.bar.com.data.model.response.review.ReviewUpvoteRes
import shaker.bar.com.data.network.ApiResponse

interface ReviewService {
    @GET("/reviews/{review_id}/")
    suspend fun fetchReview(@Path("review_id") reviewId: Int): ApiResponse<ReviewRes>

    /**
     * limit and offset page the list and may be null, in which case Retrofit drops them. ordering
     * is always sent. item_id carries businessId.
     */
    @GET("/reviews/")
    suspend fun fetchReviews(
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("ordering") ordering: String,
        @Query("rating") rating: Int?,
        @Query("item_id") businessId: Int,
    ): ApiResponse<BasePageRes<ReviewRes>>

    @GET("/reviews/options/service-experience/")
    suspend fun fetchReviewsOptionsServiceExperience(@Query("service_type") id: Int): ApiResponse<ReviewOptionRes>

    /**
     * A null page is dropped from the query, while page_size is always sent.
     */
    @GET("/reviews/feeds/")
    suspend fun getFeeds(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<ReviewFeedRes>>

    @GET("/reviews/reviewable-count/")
    suspend fun getReviewableCount(): ApiResponse<CountRes>

    /**
     * The item_id query carries the argument named reviewId.
     */
    @GET("/reviews/item-info/")
    suspend fun getReviewsItemInformation(@Query("item_id") reviewId: Int): ApiResponse<List<ReviewItemInformationRes>>

    @GET("/reviews/upvote-count/")
    suspend fun getReviewsUpvoteCount(): ApiResponse<CountRes>

    /**
     * Retrofit skips each null part, so the optional text, experience fields and images are simply
     * left out. Each element of service_experience_options becomes its own part under that same
     * name, passed through the converter. The image parts carry their own names, so the image
     * annotation gives none.
     */
    @Multipart
    @POST("/reviews/")
    suspend fun saveReview(
        @Part("order_id") orderId: RequestBody,
        @Part("item_id") businessId: RequestBody,
        @Part("rate") rate: RequestBody,
        @Part("text") text: RequestBody?,
        @Part("is_positive_service_experience") isPositiveServiceExperience: RequestBody?,
        @Part("service_experience_options") serviceExperienceOptions: List<Int>?,
        @Part("service_experience_details") serviceExperienceDetails: RequestBody?,
        @Part images: List<MultipartBody.Part>?,
    ): ApiResponse<ReviewRes>

    /**
     * Reports the review named in the path; the response body is read as ReviewReportRes.
     */
    @POST("/reviews/{review_id}/report/")
    suspend fun saveReviewReport(@Path("review_id") reviewId: Int): ApiResponse<ReviewReportRes>

    @POST("/reviews/{review_id}/upvote/")
    suspend fun saveReviewUpvote(@Path("review_id") reviewId: Int): ApiResponse<ReviewUpvoteRes>

    /**
     * Takes the same fields as saveReview except order_id and item_id, because the review to edit
     * is named by the path. Here the options arrive as RequestBody elements, one part each.
     */
    @Multipart
    @PATCH("/reviews/{review_id}/")
    suspend fun updateReview(
        @Path("review_id") reviewId: Int,
        @Part("rate") rate: RequestBody,
        @Part("text") text: RequestBody?,
        @Part("is_positive_service_experience") isPositiveServiceExperience: RequestBody?,
        @Part("service_experience_options") serviceExperienceOptions: List<RequestBody>?,
        @Part("service_experience_details") serviceExperienceDetails: RequestBody?,
        @Part images: List<MultipartBody.Part>?,
    ): ApiResponse<ReviewRes>
}
