/*
 * Exposes account, session, wishlist and coupon operations by forwarding each call to the injected
 * AccountRepository. Request-style calls pass their result through toApiResult from BaseUseCase,
 * and fetchWishList instead calls toResult on its result with the injected ErrorHandler. Getters,
 * createUserSession and updateUserProfile return the repository value unchanged. Several methods
 * read the current user id from the repository at call time and pass it along, so they act on
 * whichever user the repository reports then.
 */
package shaker.bar.com.domain.usecase

import java.util.ArrayList

import shaker.bar.com.domain.model.user.User as AuthResult

import shaker.bar.com.domain.usecase.support.BaseUseCase

import tl.AccountRepository

import domain.ErrorHandler

/**
 * Holds no state of its own, and errorHandler is used only by fetchWishList.
 */
class AccountUseCase(
        private val accountRepository: AccountRepository,
        private val errorHandler: ErrorHandler,
) : BaseUseCase() {

    suspend fun addWishList(itemId: Int) =
            toApiResult(accountRepository.addWishList(itemId))


    /**
     * getUserId is awaited while the arguments are evaluated, so the request carries the id the
     * repository reports at that moment.
     */
    suspend fun changePassword(originalPassword: String, newPassword: String) =
            toApiResult(accountRepository.changePassword(originalPassword, newPassword, accountRepository.getUserId()))


    /**
     * Unlike most writes here, the repository result is returned as is, without toApiResult.
     */
    suspend fun createUserSession(user: AuthResult, token: String, platform: String) =
            accountRepository.createUser(user, token, platform)


    suspend fun fetchUser() =
            toApiResult(accountRepository.fetchUser(accountRepository.getUserId()))


    suspend fun fetchUserWithdrawReasons() =
            toApiResult(accountRepository.fetchUserWithdrawReasons())


    /**
     * The only method that converts through toResult with errorHandler rather than toApiResult.
     */
    suspend fun fetchWishList() =
            accountRepository.fetchWishList().toResult(errorHandler)


    suspend fun getAvatar() = accountRepository.getAvatar()


    suspend fun getLoginPlatform() = accountRepository.getLoginPlatform()


    /**
     * Only page is required, and omitted filters are forwarded to the repository as null.
     */
    suspend fun getMyCoupon(itemId: Int? = null, serviceTypeId: Int? = null, couponTypeId: Int? = null, page: Int) =
            toApiResult(accountRepository.getMyCoupon(itemId, serviceTypeId, couponTypeId, page))


    suspend fun getPhone() = accountRepository.getPhone()


    suspend fun getRealName() = accountRepository.getRealName()


    suspend fun getServiceProcessExperience() = accountRepository.getServiceProcessExperience()


    suspend fun getSessionToken() = accountRepository.getSessionToken()


    suspend fun getTotalPaymentAmount() = accountRepository.getTotalPaymentAmount()


    suspend fun getUser() = accountRepository.getUser()


    suspend fun getUserBirth() = accountRepository.getUserBirth()


    suspend fun getUserId() = accountRepository.getUserId()


    suspend fun getUsername() = accountRepository.getUsername()


    suspend fun getViral() = accountRepository.getViral()


    suspend fun isAdvertise() = accountRepository.isAdvertise()


    suspend fun isLogIn() = accountRepository.isLogIn()


    suspend fun isNightAdvertise() = accountRepository.isNightAdvertise()


    suspend fun isUserStaff() = accountRepository.isUserStaff()


    suspend fun isValidated() = accountRepository.isValidated()


    suspend fun loginSocial(provider: String, accessToken: String, uuid: String?) =
            toApiResult(accountRepository.loginSocial(provider, accessToken, uuid))


    suspend fun logoutUser() = accountRepository.logoutUser()


    /**
     * couponId is required, while an omitted itemId is forwarded as null.
     */
    suspend fun postCoupon(itemId: Int? = null, couponId: Int) =
            toApiResult(accountRepository.postCoupon(itemId, couponId))


    suspend fun removeWishList(wishlistId: Int) =
            toApiResult(accountRepository.removeWishList(wishlistId))


    suspend fun saveUserBlock(userId: Int) =
            toApiResult(accountRepository.saveUserBlock(userId))


    suspend fun saveUserWithdraw(reasons: ArrayList<String>) =
            toApiResult(accountRepository.saveUserWithdraw(reasons))


    suspend fun signInUser(username: String, password: String, uuid: String?) =
            toApiResult(accountRepository.signInUser(username, password, uuid))


    suspend fun signOut() =
            toApiResult(accountRepository.signOut())


    /**
     * The user id is looked up here, so callers pass only the sign-up options, and it goes first
     * in the repository call.
     */
    suspend fun signUpComplete(isNightAdvertise: Boolean, invitedEventId: String, inviteCode: String) =
            toApiResult(accountRepository.signUpComplete(accountRepository.getUserId(), isNightAdvertise, invitedEventId,
                    inviteCode))


    suspend fun signUpUser(username: String, password: String, uuid: String?) =
            toApiResult(accountRepository.signUpUser(username, password, uuid))


    suspend fun updateAdvertise(isAdvertise: Boolean) =
            toApiResult(accountRepository.updateAdvertise(isAdvertise, accountRepository.getUserId()))


    suspend fun updateAvatar(avatar: String) =
            toApiResult(accountRepository.updateAvatar(avatar, accountRepository.getUserId()))


    suspend fun updateNightAdvertise(isNightAdvertise: Boolean) =
            toApiResult(accountRepository.updateNightAdvertise(isNightAdvertise, accountRepository.getUserId()))


    /**
     * Forwards to the repository's updatePhone, whose name differs from this method's.
     */
    suspend fun updatePhoneNumber(phone: String) =
            toApiResult(accountRepository.updatePhone(phone, accountRepository.getUserId()))


    /**
     * Like createUserSession, returns the repository's updateUser result without toApiResult.
     */
    suspend fun updateUserProfile(user: AuthResult) =
            accountRepository.updateUser(user)


}
