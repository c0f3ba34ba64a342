/*
 * Declares the Retrofit endpoints for reviews: single reviews, filtered pages, feeds, counts and
 * options, reporting, upvoting, and creating or editing a review. Create and edit are multipart
 * requests so images can be sent with the text fields. Edit takes the same parts as create except
 * service_type and order_id, and puts the review id in the path.
 */
package app.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.*
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.CountRes
import shaker.bar.com.data.model.response.review.ReviewFeedRes
import shaker.bar.com.data.model.response.review.ReviewItemInformationRes
import shaker.bar.com.data.model.response.review.ReviewOptionRes
import shaker.bar.com.data.model.response.review.ReviewReportRes
import shaker.bar.com.data.model.response.review.ReviewRes
import shaker.bar.com.data.model.response.review.ReviewUpvoteRes
import shaker.bar.com.data.network.ApiResponse

interface ReviewApi {
    @GET("/reviews/{review_id}/")
    suspend fun getReview(@Path("review_id") reviewId: Int): ApiResponse<ReviewRes>

    /**
     * ordering is always sent. itemId, userId and page are omitted when null, so this one call
     * serves both per-item and per-user lists.
     */
    @GET("/reviews/")
    suspend fun getReviews(
        @Query("item_id") itemId: Int?,
        @Query("user_id") userId: Int?,
        @Query("ordering") ordering: String,
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<ReviewRes>>

    @POST("/reviews/{review_id}/report/")
    suspend fun postReviewReport(@Path("review_id") reviewId: Int): ApiResponse<ReviewReportRes>

    @POST("/reviews/{review_id}/upvote/")
    suspend fun postReviewUpvote(@Path("review_id") reviewId: Int): ApiResponse<ReviewUpvoteRes>

    /**
     * Retrofit skips any part whose value is null, so optional fields are simply missing from the
     * form. The List<Int> options become one part per element, each named
     * service_experience_options; for example, [2, 5] produces two parts. images has no part name
     * because each MultipartBody.Part carries its own headers.
     */
    @Multipart
    @POST("/reviews/")
    suspend fun postReview(
        @Part("service_type") serviceType: Int,
        @Part("order_id") orderId: Int,
        @Part("rate") rate: Int,
        @Part("text") text: RequestBody?,
        @Part("is_positive_service_experience") isPositiveServiceExperience: Boolean?,
        @Part("service_experience_details") serviceExperienceDetails: RequestBody?,
        @Part("service_experience_options") serviceExperienceOptions: List<Int>?,
        @Part("review_tasting_note_write") reviewTastingNote: RequestBody?,
        @Part("review_wine_taste_write") reviewWineTaste: RequestBody?,
        @Part images: List<MultipartBody.Part>?
    ): ApiResponse<ReviewRes>

    @GET("/reviews/item-info/")
    suspend fun getReviewsItemInformation(@Query("item_id") itemId: Int):
            ApiResponse<List<ReviewItemInformationRes>>

    @GET("/reviews/options/service-experience/")
    suspend fun getReviewsOptionsServiceExperience(@Query("service_type") serviceType: Int):
            ApiResponse<ReviewOptionRes>

    @GET("/reviews/upvote-count/")
    suspend fun getReviewsUpvoteCount(): ApiResponse<CountRes>

    @GET("/reviews/reviewable-count/")
    suspend fun getReviewableCount(): ApiResponse<CountRes>

    /**
     * As in postReview, every nullable part, including images, is left out of the form when null.
     */
    @Multipart
    @PATCH("/reviews/{review_id}/")
    suspend fun patchReview(
        @Path("review_id") reviewId: Int,
        @Part("rate") rate: Int,
        @Part("text") text: RequestBody?,
        @Part("is_positive_service_experience") isPositiveServiceExperience: Boolean?,
        @Part("service_experience_details") serviceExperienceDetails: RequestBody?,
        @Part("service_experience_options") serviceExperienceOptions: List<Int>?,
        @Part("review_tasting_note_write") reviewTastingNote: RequestBody?,
        @Part("review_wine_taste_write") reviewWineTaste: RequestBody?,
        @Part images: List<MultipartBody.Part>?,
    ): ApiResponse<ReviewRes>

    @GET("/reviews/feeds/")
    suspend fun getFeeds(
        @Query("page") page: Int?,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<ReviewFeedRes>>

}
