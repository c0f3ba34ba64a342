/*
 * Holds an account status, an optional login type, a username and four date-named strings.
 */
package account.dto

data class FindId(
    val accountStatus: Int = 0,
    val loginType: Int? = null,
    val username: String = "",
    val registrationDate: String = "",
    val withdrawalAt: String = "",
    val lastPurchaseAt: String = "",
    val availableSignUpAt: String = "",
)
