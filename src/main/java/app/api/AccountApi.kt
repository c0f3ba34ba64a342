/*
 * Declares the account HTTP endpoints as a Retrofit interface. Each suspend method issues one
 * request and returns the decoded reply wrapped in ApiResponse. Request bodies arrive as prebuilt
 * okhttp3 RequestBody values, so the caller picks the encoding and content type. Path and query
 * values come from the annotated arguments. Routes about one user either take an explicit user id
 * or use the "me" segment.
 */
package app.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kotlinx.serialization.json.JsonElement
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.account.ChangePhoneRes
import shaker.bar.com.data.model.response.account.CheckDuplicateRes
import shaker.bar.com.data.model.response.account.FindIdRes
import shaker.bar.com.data.model.response.account.MyPageCountRes
import shaker.bar.com.data.model.response.account.PassportRes
import shaker.bar.com.data.model.response.account.SignupCompleteAvailableRes
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.account.WithdrawReasonRes
import shaker.bar.com.data.model.response.coupon.ApplicableCouponRes
import shaker.bar.com.data.model.response.coupon.CouponCountRes
import shaker.bar.com.data.model.response.coupon.CouponRes
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.model.response.product.RepurchasedProductRes
import shaker.bar.com.data.model.response.wish.WishRes
import shaker.bar.com.data.network.ApiResponse

interface AccountApi {

    @GET("/accounts/mypage/")
    suspend fun getAccountsMypage(
    ): ApiResponse<MyPageCountRes>

    @GET("/accounts/users/{user_id}/")
    suspend fun getAccountsUser(
        @Path(value = "user_id") userId: Int,
    ): ApiResponse<UserRes>

    /**
     * The RequestBody is sent as given because Retrofit runs no converter over it. The reply is
     * decoded as UserRes, the same type getAccountsUser returns.
     */
    @PATCH("/accounts/users/{user_id}/")
    suspend fun patchAccountsUser(
        @Body body: RequestBody,
        @Path(value = "user_id") userId: Int,
    ): ApiResponse<UserRes>

    @GET("/accounts/users/me/coupons/")
    suspend fun getCoupons(
        @Query(value = "item_id") itemId: Int?,
        @Query(value = "service_type") serviceTypeId: Int?,
        @Query(value = "coupon_type") couponTypeId: Int?,
        @Query(value = "page") page: Int,
    ): ApiResponse<BasePageRes<MyCouponRes>>

    @GET("/accounts/users/me/coupons/cart-coupons/")
    suspend fun getCartCoupons(
        @Query(value = "service_type") serviceType: Int,
    ): ApiResponse<List<CouponRes>>

    /**
     * cartIds goes out as one raw string value that Retrofit URL-encodes. When it is null, the
     * cart_ids parameter is dropped entirely.
     */
    @GET("/accounts/users/me/coupons/applicable-cart-coupon/")
    suspend fun getApplicableCartCoupon(
        @Query(value = "cart_ids") cartIds: String?,
    ): ApiResponse<ApplicableCouponRes>

    @GET("/accounts/users/me/coupons/count/")
    suspend fun getCouponsCount(
    ): ApiResponse<CouponCountRes>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's own path
     * rather than the host root. It reaches the same route as the slash-prefixed paths only when
     * the base URL has no path beyond "/".
     */
    @POST("accounts/users/me/coupons/")
    suspend fun postCoupon(
        @Body body: RequestBody,
    ): ApiResponse<MyCouponRes>

    @GET("/accounts/users/me/frequently-purchased-items/")
    suspend fun getRepurchasedProducts(
        @Query(value = "page") page: Int,
        @Query(value = "page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<RepurchasedProductRes>>

    @GET("/accounts/users/me/wishlist/")
    suspend fun getWishList(
        @Query(value = "page") page: Int,
        @Query(value = "page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<WishRes>>

    @DELETE("/accounts/users/me/wishlist/{id}/")
    suspend fun deleteWish(
        @Path(value = "id") wishlistId: Int,
    ): ApiResponse<Unit>

    /**
     * The reply is kept as a raw JsonElement, so the caller reads its shape itself.
     */
    @POST("/accounts/users/me/wishlist/")
    suspend fun postWish(
        @Body body: RequestBody,
    ): ApiResponse<JsonElement>

    @GET("/accounts/user-withdraw-reasons/")
    suspend fun getAccountsUserWithdrawReasons(
    ): ApiResponse<WithdrawReasonRes>

    @HTTP(method = "DELETE", path = "/accounts/sign-out/", hasBody = false)
    suspend fun deleteAccountsSignOut(
    ): ApiResponse<Unit>

    @POST("/accounts/user/withdraw/")
    suspend fun postAccountsUserWithDraw(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    @POST("/accounts/social/")
    suspend fun postAccountsSocial(
        @Body body: RequestBody,
    ): ApiResponse<UserRes>

    @POST("/accounts/sign-in/")
    suspend fun postAccountsSignIn(
        @Body body: RequestBody,
    ): ApiResponse<UserRes>

    @POST("/accounts/user/block/")
    suspend fun postAccountsUserBlock(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    /**
     * This path and the other paths below written without a leading slash resolve relative to the
     * base URL path, as with postCoupon.
     */
    @POST("accounts/check-duplicate/")
    suspend fun checkDuplicate(
        @Body body: RequestBody,
    ): ApiResponse<CheckDuplicateRes>

    @POST("accounts/sign-up-complete/available/")
    suspend fun signUpCompleteAvailable(
        @Body body: RequestBody,
    ): ApiResponse<SignupCompleteAvailableRes>

    @POST("/accounts/sign-up/")
    suspend fun postAccountsSignUp(
        @Body body: RequestBody,
    ): ApiResponse<UserRes>

    /**
     * Retrofit binds arguments by annotation, so the path-first order here, unlike the body-first
     * order of patchAccountsUser, only matters to callers.
     */
    @PATCH("/accounts/users/{user_id}/sign-up-complete/")
    suspend fun patchAccountsSignUpComplete(
        @Path(value = "user_id") userId: Int,
        @Body body: RequestBody,
    ): ApiResponse<UserRes>

    @POST("accounts/confirm-password/")
    suspend fun postConfirmPassword(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    @POST("accounts/reset-password/")
    suspend fun postResetPassword(
        @Body body: RequestBody,
    ): ApiResponse<Unit>

    @POST("accounts/find/")
    suspend fun postFindId(
        @Body body: RequestBody,
    ): ApiResponse<FindIdRes>

    /**
     * The read uses the users/me segment, while postPassport writes to users/passport with no "me"
     * segment.
     */
    @GET("accounts/users/me/passport/")
    suspend fun getPassport(
    ): ApiResponse<PassportRes>

    @POST("accounts/users/passport/")
    suspend fun postPassport(
        @Body body: RequestBody,
    ): ApiResponse<PassportRes>

    @POST("accounts/change-phone/")
    suspend fun postChangePhone(
        @Body body: RequestBody,
    ): ApiResponse<ChangePhoneRes>

    /**
     * The avatars come back as plain strings with no wrapping model.
     */
    @GET(value = "/accounts/avatars/")
    suspend fun getAccountsAvatars(
    ): ApiResponse<List<String>>
}
