/*
 * Has the same fields and defaults as FindId, plus two nested enums.
 */
package account.dto

data class SignupCompleteAvailable(
    val accountStatus: Int = 0,
    val loginType: Int? = null,
    val username: String = "",
    val registrationDate: String = "",
    val withdrawalAt: String = "",
    val lastPurchaseAt: String = "",
    val availableSignUpAt: String = "",
) {
    /**
     * Each constant carries a fixed Int code from 0 to 3, equal to its ordinal.
     */
    enum class SignupStatus(val code: Int) {
        AVAILABLE(0), ALREADY_REGISTERED(1), REJOIN_REQUIRED(2), SOCIAL_DISCONNECTED(3)
    }

    /**
     * Codes 0 to 3 match the ordinals, but code is the explicit value.
     */
    enum class LoginProvider(val code: Int) {
        NORMAL(0), KAKAO(1), NAVER(2), APPLE(3)
    }
}
