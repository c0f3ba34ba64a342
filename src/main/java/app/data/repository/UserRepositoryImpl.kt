/*
 * Implements UserApi by routing each call to one of three collaborators: locally held user state
 * goes to userLocalDataSource, most server actions go to userRemoteDataSource, and the coupon,
 * passport and repurchased-product calls go straight to accountService. Those accountService calls
 * are built as cold flows: the request runs inside a flow builder only when the returned flow is
 * collected, and again on every new collection. Each such flow is wrapped in the matching Flow
 * class of this package, which maps responses to UiState, and then in retryAndCatch. The other
 * methods return whatever their data source returns, unchanged.
 */
package app.data.repository

import account.dto.Passport
import app.account.AccountRepository
import app.api.AccountApi
import app.api2.UserApi
import app.coupon.CouponCount
import app.coupon.MyCoupon
import app.prefs.UserLocalDataSource
import app.ui.state.Page
import app.ui.state.UiState
import app.util.encryptCBC
import app.util.retryAndCatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import shaker.bar.com.domain.model.user.User

/**
 * accountService yields raw ApiResponse values that this class maps; results from the two data
 * sources are passed back without mapping.
 */
class UserRepositoryImpl(
    private val accountService: AccountApi,
    private val userLocalDataSource: UserLocalDataSource,
    private val userRemoteDataSource: AccountRepository
) : UserApi {
    /**
     * Answered from userLocalDataSource alone, so no request is made here.
     */
    override suspend fun isUserStaff(): Boolean = userLocalDataSource.isUserStaff()

    override suspend fun isLogIn(): Boolean = userLocalDataSource.isLogIn()

    override suspend fun isSocial(): Boolean = userLocalDataSource.isSocial()

    override suspend fun getLoginPlatform(): String = userLocalDataSource.getLoginPlatform()

    override suspend fun getLoginId(): String = userLocalDataSource.getLoginId()

    override suspend fun getUserId(): Int = userLocalDataSource.getUserId()

    /**
     * Wish-list calls go to the remote source with the userId as given.
     */
    override suspend fun getWishList(userId: Int) = userRemoteDataSource.getWishList(userId)

    override suspend fun addWishList(userId: Int) = userRemoteDataSource.addWishList(userId)

    override suspend fun removeWishList(userId: Int) = userRemoteDataSource.removeWishList(userId)

    override suspend fun getAvatar(): String = userLocalDataSource.getAvatar()

    override suspend fun isNightAdvertise(): Boolean  = userLocalDataSource.isNightAdvertise()

    override suspend fun isAdvertise(): Boolean = userLocalDataSource.isAdvertise()

    override suspend fun isOptionalPrivacyAgreed(): Boolean = userLocalDataSource.isOptionalPrivacyAgreed()

    /**
     * updatePushSetting touches only the local source; this method sends nothing to the server.
     */
    override suspend fun updatePushSetting(isAll: Boolean) = userLocalDataSource.updatePushSetting(isAll)

    override suspend fun getViral(): String = userLocalDataSource.getViral()

    override suspend fun saveUserBlock(userId: Int) = userRemoteDataSource.saveUserBlock(userId)

    override suspend fun fetchUser(id: Int) = userRemoteDataSource.fetchUser(id)

    /**
     * The current and new password are forwarded in the same order; this method does not compare
     * or validate them.
     */
    override suspend fun changePassword(password: String, newPassword: String, id: Int) =
        userRemoteDataSource.changePassword(password, newPassword, id)

    /**
     * createUser goes to the local source, not the remote one, passing socialId and loginPlatform
     * alongside the User.
     */
    override suspend fun createUser(user: User, socialId: String, loginPlatform: String)  =
        userLocalDataSource.createUser(user, socialId, loginPlatform)

    override suspend fun isValidated(): Boolean = userLocalDataSource.isValidated()

    override suspend fun updatePhone(phone: String)  = userLocalDataSource.updatePhone(phone)

    /**
     * logoutFromWithdraw below calls the local source's withdraw rather than logout, and neither
     * method contacts the server.
     */
    override suspend fun logout() = userLocalDataSource.logout()

    override suspend fun logoutFromWithdraw() = userLocalDataSource.withdraw()

    /**
     * postChangePhone goes to the remote source while updatePhone only reaches local data, so a
     * caller needing both must call each.
     */
    override suspend fun postChangePhone(phone: String) = userRemoteDataSource.postChangePhone(phone)

    override suspend fun getPhone(): String = userLocalDataSource.getPhone()

    override suspend fun getValidatedAt(): String = userLocalDataSource.getValidatedAt()

    override suspend fun getSessionToken(): String = userLocalDataSource.getSessionToken()

    override suspend fun updateUser(user: User) = userLocalDataSource.updateUser(user)

    override suspend fun fetchMyPageInfo() = userRemoteDataSource.fetchMyPageInfo()

    override suspend fun getServiceProcessExperience(): Boolean = userLocalDataSource.getServiceProcessExperience()

    override suspend fun fetchUserWithdrawReasons() = userRemoteDataSource.fetchUserWithdrawReasons()

    override suspend fun saveUserWithdraw(reasons: ArrayList<String>) = userRemoteDataSource.saveUserWithdraw(reasons)

    /**
     * Example: collecting this flow twice makes two getCouponsCount requests.
     */
    override suspend fun getCouponCount(): Flow<UiState<CouponCount>> = CouponCountFlow(flow {
        emit(accountService.getCouponsCount())
    }).retryAndCatch()

    /**
     * The paging arguments may be null and are passed to getCoupons as given; status is required.
     */
    override suspend fun getMyCoupon(
        next: Int?,
        previous: Int?,
        count: Int?,
        status: Int
    ): Flow<UiState<Page<MyCoupon>>> = MyCouponFlow(flow {
        emit(accountService.getCoupons(next, previous, count, status))
    }).retryAndCatch()

    override suspend fun fetchAvatars() = userRemoteDataSource.fetchAvatars()

    override suspend fun findId(phone: String) = userRemoteDataSource.findId(phone)

    override suspend fun getPassport(): Flow<UiState<Passport>> = PassportFlow(flow {
        emit(accountService.getPassport())
    }).retryAndCatch()

    /**
     * Sends the passport form and maps the reply with PassportPostMapper; since the flow is cold,
     * each collection posts the form again.
     */
    override suspend fun postPassport(
        passport: String,
        surname: String,
        givenName: String,
        expiration: String,
        isChecked: Boolean
    ): Flow<UiState<Passport>> = PassportPostFlow(flow {
        // The JSON object is built, turned into a string and wrapped as a request body with the
        // JSON media type.
        val body = JSONObject().apply {
            // the passport number is only sent encrypted
            put("passport_number", encryptCBC(passport))
            put("surname", surname)
            put("given_name", givenName)
            put("expiration_date", expiration)
            // isChecked is sent as a JSON boolean under agreement.
            put("agreement", isChecked)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        emit(accountService.postPassport(body))
    }).retryAndCatch()

    /**
     * Unlike getMyCoupon, both paging arguments here are non-null Ints.
     */
    override suspend fun getRepurchasedProducts(
        next: Int,
        previous: Int
    ): Flow<UiState<Page<model.RepurchasedProduct>>> = RepurchasedProductFlow(flow {
        emit(accountService.getRepurchasedProducts(next, previous))
    }).retryAndCatch()

    override suspend fun getRealName(): String = userLocalDataSource.getRealName()

    /**
     * Both postCoupon overloads call accountService.postCoupon; this one sends only the code and
     * maps the reply with MyCouponItemMapper through MyCouponItemFlow.
     */
    override suspend fun postCoupon(code: String): Flow<UiState<MyCoupon>> = MyCouponItemFlow(flow {
        val body = JSONObject().apply {
            put("code", code)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(accountService.postCoupon(body))
    }).retryAndCatch()

    /**
     * This overload sends item and coupon ids to the same endpoint and maps the reply through
     * CouponPostFlow.
     */
    override suspend fun postCoupon(itemId: Int?, couponId: Int): Flow<UiState<MyCoupon>> = CouponPostFlow(flow {
        val body = JSONObject().apply {
            // JSONObject.put with a null value removes the key, so itemId = null with couponId = 7
            // sends {"coupon_id":7} with no item_id.
            put("item_id", itemId)
            put("coupon_id", couponId)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        emit(accountService.postCoupon(body))
    }).retryAndCatch()

    override suspend fun getCartCoupons(itemId: Int) = userRemoteDataSource.getCartCoupons(itemId)

    override suspend fun getApplicableCartCoupon(couponIds: List<Int>) = userRemoteDataSource.getApplicableCartCoupon(couponIds)

    override suspend fun getTotalPaymentAmount(): Int = userLocalDataSource.getTotalPaymentAmount()

    /**
     * realName alone is nullable; the other four strings are forwarded as given.
     */
    override suspend fun loginSocial(
        id: String,
        loginId: String,
        email: String,
        phone: String,
        realName: String?
    ) = userRemoteDataSource.loginSocial(id, loginId, email, phone, realName)

    override suspend fun updateNightAdvertise(nightAdvertise: Boolean, userId: Int) =
        userRemoteDataSource.updateNightAdvertise(nightAdvertise, userId)

    override suspend fun updateAvatar(avatar: String, userId: Int) =
        userRemoteDataSource.updateAvatar(avatar, userId)

    override suspend fun updateADID(adid: String, userId: Int) =
        userRemoteDataSource.updateADID(adid, userId)

    override suspend fun updateAdvertise(advertise: Boolean, userId: Int) =
        userRemoteDataSource.updateAdvertise(advertise, userId)

    override suspend fun updateUserNotification(advertise: Boolean, nightAdvertise: Boolean, viral: Boolean, userId: Int) =
        userRemoteDataSource.updateUserNotification(advertise, nightAdvertise, viral, userId)



    override suspend fun checkDuplicate(loginId: String) = userRemoteDataSource.checkDuplicate(loginId)

    /**
     * resetPassword maps to the remote source's postResetPassword, keeping the argument order.
     */
    override suspend fun resetPassword(loginId: String, realName: String, phone: String) =
        userRemoteDataSource.postResetPassword(loginId, realName, phone)

    override suspend fun confirmPassword(password: String) =
        userRemoteDataSource.confirmPassword(password)

    override suspend fun signOut() = userRemoteDataSource.signOut()

    override suspend fun signInUser(loginId: String, password: String, pushToken: String?) =
        userRemoteDataSource.signInUser(loginId, password, pushToken)

    override suspend fun signUpUser(loginId: String, name: String, phone: String?) =
        userRemoteDataSource.signUpUser(loginId, name, phone)

    override suspend fun signUpCompleteAvailable(loginId: String) =
        userRemoteDataSource.signUpCompleteAvailable(loginId)

    /**
     * The UTM strings are forwarded as non-null values after the three consent flags, in the
     * declared order.
     */
    override suspend fun signUpComplete(
        userId: Int,
        agreeRegisterPrivacy: Boolean,
        agreeAdvertisePoint: Boolean,
        agreeAdvertiseOptional: Boolean,
        utmSource: String,
        utmMedium: String,
        utmCampaign: String
    ) = userRemoteDataSource.signUpComplete(
                userId,
                agreeRegisterPrivacy,
                agreeAdvertisePoint,
                agreeAdvertiseOptional,
                utmSource,
                utmMedium,
                utmCampaign
            )
}
