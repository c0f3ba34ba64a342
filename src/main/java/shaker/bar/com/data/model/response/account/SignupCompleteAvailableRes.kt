/*
 * Decodes the account status JSON with kotlinx.serialization, and mapToDomain copies every field
 * unchanged into the domain SignupCompleteAvailable.
 */
package shaker.bar.com.data.model.response.account

import account.dto.SignupCompleteAvailable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key missing from the JSON decodes as 0, null or an empty
 * string instead of failing. Only loginType may be null.
 */
@Serializable
data class SignupCompleteAvailableRes(
    @SerialName("account_status")
    val accountStatus: Int = 0,
    @SerialName("login_type")
    val loginType: Int? = null,
    @SerialName("username")
    val username: String = "",
    @SerialName("registration_date")
    val registrationDate: String = "",
    @SerialName("withdrawal_at")
    val withdrawalAt: String = "",
    @SerialName("last_purchase_at")
    val lastPurchaseAt: String = "",
    @SerialName("available_sign_up_at")
    val availableSignUpAt: String = ""
) {
    /**
     * The date fields pass through as raw strings and are not parsed here.
     */
    fun mapToDomain() = SignupCompleteAvailable(
        accountStatus = accountStatus,
        loginType = loginType,
        username = username,
        registrationDate = registrationDate,
        withdrawalAt = withdrawalAt,
        lastPurchaseAt = lastPurchaseAt,
        availableSignUpAt = availableSignUpAt
    )
}
