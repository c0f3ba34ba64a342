/*
 * Retrofit declarations for account endpoints: sign-in, sign-up and sign-out, user profile and
 * password, coupons, wishlist, avatars, and withdraw or block requests. Every call is a suspend
 * function returning an ApiResponse wrapper. Bodies arrive prebuilt as RequestBody or
 * MultipartBody, so callers choose the encoding.
 */
package api

import kotlinx.serialization.json.JsonElement
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import shaker.bar.com.data.model.response.BasePageRes
import shaker.bar.com.data.model.response.account.MyPageCountRes
import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.data.model.response.account.WithdrawReasonRes
import shaker.bar.com.data.model.response.coupon.MyCouponRes
import shaker.bar.com.data.model.response.wish.WishRes
import shaker.bar.com.data.network.ApiResponse

interface AccountService {
    /**
     * Retrofit leaves out a null kind, state or sort, so page is the only parameter always sent.
     */
    @GET("/accounts/users/me/coupons/")
    suspend fun getCoupons(
        @Query("kind") kind: Int?,
        @Query("state") state: Int?,
        @Query("sort") sort: Int?,
        @Query("page") page: Int,
    ): ApiResponse<BasePageRes<MyCouponRes>>

    @POST("/accounts/users/me/coupons/")
    suspend fun postCoupon(@Body body: RequestBody): ApiResponse<MyCouponRes>

    @GET("/accounts/mypage/")
    suspend fun fetchMypageInfo(): ApiResponse<MyPageCountRes>

    /**
     * Sign-in, social login and sign-up send multipart bodies, unlike the plain RequestBody used
     * by the other writes here.
     */
    @POST("/accounts/sign-in/")
    suspend fun signIn(@Body body: MultipartBody): ApiResponse<UserRes>

    @POST("/accounts/social/")
    suspend fun loginSocial(@Body body: MultipartBody): ApiResponse<UserRes>

    @POST("/accounts/sign-up/")
    suspend fun signUp(@Body body: MultipartBody): ApiResponse<UserRes>

    @PATCH("/accounts/users/{user_id}/sign-up-complete/")
    suspend fun signUpComplete(@Path("user_id") userId: Int, @Body body: RequestBody): ApiResponse<UserRes>

    @HTTP(method = "DELETE", path = "/accounts/sign-out/", hasBody = false)
    suspend fun signOut(): ApiResponse<Unit>

    @POST("/accounts/user/withdraw/")
    suspend fun saveUserWithdraw(@Body body: RequestBody): ApiResponse<Unit>

    @POST("/accounts/user/block/")
    suspend fun saveUserBlock(@Body body: RequestBody): ApiResponse<Unit>

    /**
     * changePassword and updateUser use the same PATCH path and differ only in the body the caller
     * builds.
     */
    @PATCH("/accounts/users/{user_id}/")
    suspend fun changePassword(@Path("user_id") userId: Int, @Body body: RequestBody): ApiResponse<UserRes>

    @GET("/accounts/user-withdraw-reasons/")
    suspend fun fetchUserWithdrawReasons(): ApiResponse<WithdrawReasonRes>

    @GET("/accounts/users/{user_id}/")
    suspend fun fetchUser(@Path("user_id") userId: Int): ApiResponse<UserRes>

    @PATCH("/accounts/users/{user_id}/")
    suspend fun updateUser(@Path("user_id") userId: Int, @Body updateUserBody: RequestBody): ApiResponse<UserRes>

    /**
     * Returns a plain list of strings rather than response objects.
     */
    @GET("/accounts/avatars/")
    suspend fun fetchAvatars(): ApiResponse<List<String>>

    @GET("/accounts/users/me/wishlist/")
    suspend fun fetchWishList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiResponse<BasePageRes<WishRes>>

    @DELETE("/accounts/users/me/wishlist/{id}/")
    suspend fun removeWishList(@Path("id") wishlistId: Int): ApiResponse<Unit>

    /**
     * The response is a raw JsonElement, left for callers to parse.
     */
    @POST("/accounts/users/me/wishlist/")
    suspend fun addWishList(@Body body: RequestBody): ApiResponse<JsonElement>
}
