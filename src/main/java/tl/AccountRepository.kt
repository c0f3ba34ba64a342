/*
 * Declares the account contract as suspend functions in three shapes: getters that return one
 * profile value or flag directly, operations that return a Flow of Resource-wrapped results, and
 * Unit-returning calls. AuthResult is the imported User type, so sign-up, sign-in, social login,
 * fetching and every profile update hand back that same type.
 */
package tl

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.ui.state.Page as PagedResult
import qk.Resource
import account.dto.MyPageCount as MyPageInfo
import account.dto.WithdrawReason as WithdrawReasons
import shaker.bar.com.domain.model.user.User as AuthResult
import app.wish.Wish as WishItem
import app.coupon.MyCoupon as CouponItem

interface AccountRepository {
    /**
     * These getters return bare values with no Resource wrapper, so their signatures carry no
     * error or loading state.
     */
    suspend fun getUserId(): Int

    suspend fun getUsername(): String

    suspend fun getRealName(): String

    suspend fun getViral(): String

    suspend fun getPhone(): String

    suspend fun getAvatar(): String

    suspend fun getSessionToken(): String

    suspend fun getGender(): String

    suspend fun getUserBirth(): String

    suspend fun getCreatedAt(): String

    suspend fun getLoginPlatform(): String

    suspend fun isAdvertise(): Boolean

    suspend fun isNightAdvertise(): Boolean

    suspend fun isUserStaff(): Boolean

    suspend fun isValidated(): Boolean

    suspend fun isLogIn(): Boolean

    suspend fun isSocial(): Boolean

    suspend fun getUser(): AuthResult

    suspend fun getServiceProcessExperience(): Boolean

    suspend fun getTotalPaymentAmount(): Int

    suspend fun fetchUserWithdrawReasons(): Flow<Resource<WithdrawReasons>>

    /**
     * kind, state and sort may be null while page is required; results arrive as a PagedResult of
     * coupons rather than as PagingData.
     */
    suspend fun getMyCoupon(kind: Int?, state: Int?, sort: Int?, page: Int): Flow<Resource<PagedResult<CouponItem>>>

    suspend fun postCoupon(itemId: Int?, couponId: Int): Flow<Resource<CouponItem>>

    /**
     * The uuid is optional here, as it is for signInUser and loginSocial.
     */
    suspend fun signUpUser(username: String, password: String, uuid: String?): Flow<Resource<AuthResult>>

    suspend fun signUpComplete(userId: Int, isNightAdvertise: Boolean, invitedEventId: String, inviteCode: String): Flow<Resource<AuthResult>>

    suspend fun signInUser(username: String, password: String, uuid: String?): Flow<Resource<AuthResult>>

    suspend fun loginSocial(provider: String, accessToken: String, uuid: String?): Flow<Resource<AuthResult>>

    suspend fun fetchAvatars(): Flow<Resource<List<String>>>

    suspend fun updatePhone(phone: String, userId: Int): Flow<Resource<AuthResult>>

    suspend fun updateAvatar(avatar: String, userId: Int): Flow<Resource<AuthResult>>

    suspend fun updateAdvertise(isAdvertise: Boolean, userId: Int): Flow<Resource<AuthResult>>

    suspend fun updateNightAdvertise(isNightAdvertise: Boolean, userId: Int): Flow<Resource<AuthResult>>

    suspend fun changePassword(originalPassword: String, newPassword: String, userId: Int): Flow<Resource<AuthResult>>

    suspend fun fetchUser(userId: Int): Flow<Resource<AuthResult>>

    suspend fun fetchMyPageInfo(): Flow<Resource<MyPageInfo>>

    /**
     * Only the wish list streams PagingData without a Resource wrapper, and each item pairs a
     * WishItem with an Int.
     */
    suspend fun fetchWishList(): Flow<PagingData<Pair<WishItem, Int>>>

    suspend fun addWishList(itemId: Int): Flow<Resource<Int>>

    /**
     * Removal takes the wishlist id, whereas addWishList takes the item id and yields an Int.
     */
    suspend fun removeWishList(wishlistId: Int): Flow<Resource<Unit>>

    suspend fun signOut(): Flow<Resource<Unit>>

    suspend fun saveUserWithdraw(reasons: ArrayList<String>): Flow<Resource<Unit>>

    suspend fun saveUserBlock(userId: Int): Flow<Resource<Unit>>

    /**
     * The token and platform are passed separately from the User object.
     */
    suspend fun createUser(user: AuthResult, token: String, platform: String)

    suspend fun updateUser(user: AuthResult)

    suspend fun logoutUser()

    suspend fun logoutFromWithdraw()
}
