/*
 * Declares the user account surface: sign-in, social login, sign-up and withdrawal, profile and
 * notification settings, and wish list and coupon calls. It also has plain getters for session
 * values. Calls returning a Flow of UiState wrap their result, while getters such as getUserId,
 * getSessionToken or isLogIn return values directly. Several update methods take userId alongside
 * the new value.
 */
package app.api2

import shaker.bar.com.domain.model.user.User
import account.dto.ChangePhone
import account.dto.CheckDuplicate
import account.dto.FindId
import account.dto.MyPageCount
import account.dto.Passport
import account.dto.SignupCompleteAvailable
import account.dto.WithdrawReason
import app.coupon.CouponCount
import app.coupon.MyCoupon
import app.ui.state.Page
import app.ui.state.UiState
import app.wish.Wish
import app.coupon.ApplicableCoupon
import kotlinx.coroutines.flow.Flow
import shaker.bar.com.domain.model.coupon.Coupon

interface UserApi {

    suspend fun addWishList(id: Int): Flow<UiState<Int>>

    suspend fun changePassword(current: String, new: String, userId: Int): Flow<UiState<User>>

    suspend fun checkDuplicate(id: String): Flow<UiState<CheckDuplicate>>

    suspend fun confirmPassword(password: String): Flow<UiState<Unit>>

    /**
     * createUser, like updatePhone, updatePushSetting, updateUser, logout and logoutFromWithdraw,
     * returns Unit directly rather than a Flow, so callers get no UiState from it.
     */
    suspend fun createUser(user: User, password: String, confirmation: String)

    suspend fun fetchAvatars(): Flow<UiState<List<String>>>

    suspend fun fetchMyPageInfo(): Flow<UiState<MyPageCount>>

    suspend fun fetchUser(id: Int): Flow<UiState<User>>

    suspend fun fetchUserWithdrawReasons(): Flow<UiState<WithdrawReason>>

    suspend fun findId(phone: String): Flow<UiState<FindId>>

    suspend fun getApplicableCartCoupon(ids: List<Int>): Flow<UiState<ApplicableCoupon>>

    suspend fun getAvatar(): String

    suspend fun getCartCoupons(sellerId: Int): Flow<UiState<List<Coupon>>>

    suspend fun getCouponCount(): Flow<UiState<CouponCount>>

    suspend fun getLoginId(): String

    suspend fun getLoginPlatform(): String

    /**
     * No parameter has a default: cateID, page and size are nullable but must be passed, and
     * status is a required Int.
     */
    suspend fun getMyCoupon(cateID: Int?, page: Int?, size: Int?, status: Int): Flow<UiState<Page<MyCoupon>>>

    suspend fun getPassport(): Flow<UiState<Passport>>

    suspend fun getPhone(): String

    suspend fun getRealName(): String

    /**
     * RepurchasedProduct is referenced by its qualified name model.RepurchasedProduct rather than
     * through an import.
     */
    suspend fun getRepurchasedProducts(page: Int, size: Int): Flow<UiState<Page<model.RepurchasedProduct>>>

    suspend fun getServiceProcessExperience(): Boolean

    suspend fun getSessionToken(): String

    suspend fun getTotalPaymentAmount(): Int

    suspend fun getUserId(): Int

    suspend fun getValidatedAt(): String

    suspend fun getViral(): String

    suspend fun getWishList(id: Int): Flow<UiState<Page<Wish>>>

    suspend fun isAdvertise(): Boolean

    suspend fun isLogIn(): Boolean

    suspend fun isNightAdvertise(): Boolean

    suspend fun isOptionalPrivacyAgreed(): Boolean

    suspend fun isSocial(): Boolean

    suspend fun isUserStaff(): Boolean

    suspend fun isValidated(): Boolean

    /**
     * viral is nullable with no default, so callers pass null when there is none; the other four
     * strings are required.
     */
    suspend fun loginSocial(social: String, deviceToken: String, accessToken: String, socialId: String, viral: String?): Flow<UiState<User>>

    suspend fun logout()

    suspend fun logoutFromWithdraw()

    suspend fun postChangePhone(phone: String): Flow<UiState<ChangePhone>>

    /**
     * itemId defaults to null, so a call giving only couponId must name it; a single String
     * argument resolves to the couponNo overload.
     */
    suspend fun postCoupon(itemId: Int? = null, couponId: Int): Flow<UiState<MyCoupon>>

    suspend fun postCoupon(couponNo: String): Flow<UiState<MyCoupon>>

    suspend fun postPassport(name: String, birthday: String, passport: String, phone: String, agreed: Boolean): Flow<UiState<Passport>>

    suspend fun removeWishList(id: Int): Flow<UiState<Unit>>

    suspend fun resetPassword(id: String, pw: String, confirm: String): Flow<UiState<Unit>>

    suspend fun saveUserBlock(userId: Int): Flow<UiState<Unit>>

    /**
     * message is an ArrayList, so a read-only List must be copied into one before the call.
     */
    suspend fun saveUserWithdraw(message: ArrayList<String>): Flow<UiState<Unit>>

    /**
     * deviceToken may be null here, unlike in loginSocial, where it is a required String.
     */
    suspend fun signInUser(account: String, password: String, deviceToken: String?): Flow<UiState<User>>

    suspend fun signOut(): Flow<UiState<Unit>>

    suspend fun signUpComplete(userId: Int, advertise: Boolean, nightAdvertise: Boolean, optionalPrivacy: Boolean, name: String, phone: String, mail: String): Flow<UiState<User>>

    suspend fun signUpCompleteAvailable(loginId: String): Flow<UiState<SignupCompleteAvailable>>

    /**
     * mail is nullable here, but it is a required String in signUpComplete.
     */
    suspend fun signUpUser(loginId: String, phone: String, mail: String?): Flow<UiState<User>>

    suspend fun updateADID(id: String, userId: Int): Flow<UiState<User>>

    suspend fun updateAdvertise(isOn: Boolean, userId: Int): Flow<UiState<User>>

    suspend fun updateAvatar(id: String, userId: Int): Flow<UiState<User>>

    suspend fun updateNightAdvertise(isOn: Boolean, userId: Int): Flow<UiState<User>>

    suspend fun updatePhone(authenticationKey: String)

    suspend fun updatePushSetting(isOn: Boolean)

    suspend fun updateUser(user: User)

    /**
     * push, nightPush and sms are all required in one call, together with userId.
     */
    suspend fun updateUserNotification(push: Boolean, nightPush: Boolean, sms: Boolean, userId: Int): Flow<UiState<User>>
}
