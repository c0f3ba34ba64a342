/*
 * Implements the account repository by forwarding each call to one of three injected
 * collaborators. Profile getters, user creation and update, and local logout or withdrawal go to
 * the local data source. Sign-up, sign-in, profile updates, wish-list and withdrawal-reason calls
 * go to the remote data source. Only the two coupon methods call the account service directly:
 * each builds a cold flow that runs its request on the IO dispatcher when collected and emits one
 * wrapped result. The class keeps no state of its own beyond these dependencies.
 */
package shaker.bar.com.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.ui.state.Page as PagedResult
import qk.Resource
import shaker.bar.com.domain.model.user.User as AuthResult
import app.prefs.UserLocalDataSource
import qk.toResultWrapper
import shaker.bar.com.data.source.UserRemoteDataSource
import tl.AccountRepository
import app.coupon.MyCoupon as CouponItem
import api.AccountService

internal class AccountRepositoryImpl(
    private val accountService: AccountService,
    private val userLocalDataSource: UserLocalDataSource,
    private val userRemoteDataSource: UserRemoteDataSource
) : AccountRepository {
    override suspend fun getUserId() = userLocalDataSource.getUserId()
    /**
     * The username returned here is the local source's login id, not a separate field.
     */
    override suspend fun getUsername() = userLocalDataSource.getLoginId()
    override suspend fun getRealName() = userLocalDataSource.getRealName()
    override suspend fun getViral() = userLocalDataSource.getViral()
    override suspend fun getPhone() = userLocalDataSource.getPhone()
    override suspend fun getAvatar() = userLocalDataSource.getAvatar()
    override suspend fun getSessionToken() = userLocalDataSource.getSessionToken()
    override suspend fun getGender() = userLocalDataSource.getGender()
    override suspend fun getUserBirth() = userLocalDataSource.getUserBirth()
    override suspend fun getCreatedAt() = userLocalDataSource.getCreatedAt()
    override suspend fun getLoginPlatform() = userLocalDataSource.getLoginPlatform()
    override suspend fun isAdvertise() = userLocalDataSource.isAdvertise()
    override suspend fun isNightAdvertise() = userLocalDataSource.isNightAdvertise()
    override suspend fun isUserStaff() = userLocalDataSource.isUserStaff()
    override suspend fun isValidated() = userLocalDataSource.isValidated()
    override suspend fun isLogIn() = userLocalDataSource.isLogIn()
    override suspend fun isSocial() = userLocalDataSource.isSocial()
    override suspend fun getUser() = userLocalDataSource.getUser()
    override suspend fun getServiceProcessExperience() =
        userLocalDataSource.getServiceProcessExperience()

    override suspend fun getTotalPaymentAmount() = userLocalDataSource.getTotalPaymentAmount()
    override suspend fun createUser(user: AuthResult, token: String, platform: String) =
        userLocalDataSource.createUser(user, token, platform)

    override suspend fun updateUser(user: AuthResult) = userLocalDataSource.updateUser(user)
    override suspend fun logoutUser() = userLocalDataSource.logout()
    /**
     * Both logout paths touch only the local data source; the remote sign-out and the saving of
     * withdrawal reasons are separate methods further down that callers must invoke themselves.
     */
    override suspend fun logoutFromWithdraw() = userLocalDataSource.withdraw()

    override suspend fun fetchUserWithdrawReasons() =
        userRemoteDataSource.fetchUserWithdrawReasons()

    /**
     * Null kind, state or sort are forwarded unchanged to the service, while page is required.
     * Because the flow is cold, every collection issues a fresh request, so collecting the result
     * twice fetches the page twice.
     */
    override suspend fun getMyCoupon(
        kind: Int?,
        state: Int?,
        sort: Int?,
        page: Int
    ): Flow<Resource<PagedResult<CouponItem>>> = flow {
        // There is no try/catch here, so an exception thrown by the service call reaches the
        // collector of the flow instead of being emitted as a result.
        val response = accountService.getCoupons(kind, state, sort, page)
        val result = response.toResultWrapper {
            // The paging fields count, next and previous are copied as they are, and each result
            // is mapped to the domain type in its original order. For example, a response holding
            // three coupons yields a page with three coupon items.
            PagedResult(
                it.count,
                it.next,
                it.previous,
                it.results.map { res -> res.mapToDomain() }
            )
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    override suspend fun postCoupon(itemId: Int?, couponId: Int): Flow<Resource<CouponItem>> = flow {
        // With org.json, putting a null value removes the key, so a null itemId with couponId 5
        // produces a body containing only coupon_id with the value 5.
        val json = JSONObject().apply {
            put("item_id", itemId)
            put("coupon_id", couponId)
        }.toString()
        // The media type string parses successfully, so the body carries a JSON content type with
        // a UTF-8 charset.
        val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        val response = accountService.postCoupon(body)
        // Each collection emits exactly one value, whether the wrapper reports success or failure.
        emit(response.toResultWrapper { it.mapToDomain() })
    }.flowOn(Dispatchers.IO)

    /**
     * The nullable uuid is passed through unchanged, as in signInUser and loginSocial below.
     */
    override suspend fun signUpUser(username: String, password: String, uuid: String?) =
        userRemoteDataSource.signUpUser(username, password, uuid)

    /**
     * All four arguments are forwarded in the same order. The two string arguments are non-null,
     * so callers without an invite must still supply a string.
     */
    override suspend fun signUpComplete(
        userId: Int,
        isNightAdvertise: Boolean,
        invitedEventId: String,
        inviteCode: String
    ) =
        userRemoteDataSource.signUpComplete(userId, isNightAdvertise, invitedEventId, inviteCode)

    override suspend fun signInUser(username: String, password: String, uuid: String?) =
        userRemoteDataSource.signInUser(username, password, uuid)

    override suspend fun loginSocial(provider: String, accessToken: String, uuid: String?) =
        userRemoteDataSource.loginSocial(provider, accessToken, uuid)

    override suspend fun fetchAvatars() = userRemoteDataSource.fetchAvatars()
    override suspend fun updatePhone(phone: String, userId: Int) =
        userRemoteDataSource.updatePhone(phone, userId)

    override suspend fun updateAvatar(avatar: String, userId: Int) =
        userRemoteDataSource.updateAvatar(avatar, userId)

    override suspend fun updateAdvertise(isAdvertise: Boolean, userId: Int) =
        userRemoteDataSource.updateAdvertise(isAdvertise, userId)


    override suspend fun updateNightAdvertise(isNightAdvertise: Boolean, userId: Int) =
        userRemoteDataSource.updateNightAdvertise(isNightAdvertise, userId)


    /**
     * The original password comes before the new one; swapping them at a call site would still
     * compile, because both are strings.
     */
    override suspend fun changePassword(originalPassword: String, newPassword: String, userId: Int) =
        userRemoteDataSource.changePassword(originalPassword, newPassword, userId)

    override suspend fun fetchUser(userId: Int) = userRemoteDataSource.fetchUser(userId)
    override suspend fun fetchMyPageInfo() = userRemoteDataSource.fetchMyPageInfo()
    override suspend fun fetchWishList() = userRemoteDataSource.fetchWishList()
    override suspend fun addWishList(itemId: Int) = userRemoteDataSource.addWishList(itemId)
    override suspend fun removeWishList(wishlistId: Int) =
        userRemoteDataSource.removeWishList(wishlistId)

    override suspend fun signOut() = userRemoteDataSource.signOut()
    override suspend fun saveUserWithdraw(reasons: ArrayList<String>) =
        userRemoteDataSource.saveUserWithdraw(reasons)

    override suspend fun saveUserBlock(userId: Int) = userRemoteDataSource.saveUserBlock(userId)
}
