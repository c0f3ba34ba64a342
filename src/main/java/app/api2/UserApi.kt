package app.api2

import result.ApiResult
import shaker.bar.com.domain.model.user.User

interface UserApi {

    suspend fun addWishList(id: Int): ApiResult

    suspend fun changePassword(current: String, new: String, userId: Int): ApiResult

    suspend fun checkDuplicate(id: String): ApiResult

    suspend fun confirmPassword(password: String): ApiResult

    /**
     * Returns Unit rather than an ApiResult, as do logout, updatePhone, updatePushSetting and
     * updateUser.
     */
    suspend fun createUser(user: User, password: String, confirmation: String)

    suspend fun fetchAvatars(): ApiResult

    suspend fun fetchMyPageInfo(): ApiResult

    suspend fun fetchUser(id: Int): ApiResult

    suspend fun fetchUserWithdrawReasons(): ApiResult

    suspend fun findId(phone: String): ApiResult

    suspend fun getApplicableCartCoupon(ids: List<Int>): ApiResult

    /**
     * This and the getters below return plain values instead of an ApiResult.
     */
    suspend fun getAvatar(): String?

    suspend fun getCartCoupons(sellerId: Int): ApiResult

    suspend fun getCouponCount(): ApiResult

    suspend fun getLoginId(): String?

    suspend fun getLoginPlatform(): String

    /**
     * Only status is required; category, page and size may be null.
     */
    suspend fun getMyCoupon(cateID: Int?, page: Int?, size: Int?, status: Int): ApiResult

    suspend fun getPassport(): ApiResult

    suspend fun getPhone(): String?

    suspend fun getRealName(): String?

    suspend fun getRepurchasedProducts(page: Int, size: Int): ApiResult

    suspend fun getServiceProcessExperience(): Boolean?

    suspend fun getSessionToken(): String

    suspend fun getTotalPaymentAmount(): Int?

    suspend fun getUserId(): Int

    suspend fun getValidatedAt(): String?

    suspend fun getViral(): String?

    suspend fun getWishList(id: Int): ApiResult

    suspend fun isAdvertise(): Boolean?

    suspend fun isLogIn(): Boolean

    suspend fun isNightAdvertise(): Boolean?

    suspend fun isOptionalPrivacyAgreed(): Boolean?

    suspend fun isSocial(): Boolean

    suspend fun isUserStaff(): Boolean

    suspend fun isValidated(): Boolean?

    suspend fun loginSocial(social: String, deviceToken: String, accessToken: String, socialId: String, viral: String?): ApiResult

    suspend fun logout()

    suspend fun logoutFromWithdraw()

    suspend fun postChangePhone(phone: String): ApiResult

    /**
     * couponId defaults to null, so a call giving only userId must name it; a single String
     * argument resolves to the couponNo overload.
     */
    suspend fun postCoupon(couponId: Int? = null, userId: Int): ApiResult

    suspend fun postCoupon(couponNo: String): ApiResult

    suspend fun postPassport(name: String, birthday: String, passport: String, phone: String, agreed: Boolean): ApiResult

    suspend fun removeWishList(id: Int): ApiResult

    suspend fun resetPassword(id: String, pw: String, confirm: String): ApiResult

    suspend fun saveUserBlock(id: Int): ApiResult

    /**
     * Takes an ArrayList, so a read-only List must be copied into one first.
     */
    suspend fun saveUserWithdraw(message: ArrayList<String>): ApiResult

    /**
     * deviceToken may be null; account and password may not.
     */
    suspend fun signInUser(account: String, password: String, deviceToken: String?): ApiResult

    suspend fun signOut(): ApiResult

    suspend fun signUpComplete(userId: Int, advertise: Boolean, nightAdvertise: Boolean, optionalPrivacy: Boolean, name: String, phone: String, mail: String): ApiResult

    suspend fun signUpCompleteAvailable(loginId: String): ApiResult

    suspend fun signUpUser(loginId: String, phone: String, mail: String?): ApiResult

    suspend fun updateADID(id: String, userId: Int): ApiResult

    suspend fun updateAdvertise(isOn: Boolean, userId: Int): ApiResult

    suspend fun updateAvatar(id: String, userId: Int): ApiResult

    suspend fun updateNightAdvertise(isOn: Boolean, userId: Int): ApiResult

    suspend fun updatePhone(authenticationKey: String)

    suspend fun updatePushSetting(isOn: Boolean)

    suspend fun updateUser(user: User)

    suspend fun updateUserNotification(push: Boolean, nightPush: Boolean, sms: Boolean, userId: Int): ApiResult
}
