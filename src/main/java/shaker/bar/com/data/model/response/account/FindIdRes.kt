/*
 * Models a serializable find-id account response whose snake_case keys map to Kotlin fields, and
 * converts it to the FindId domain type.
 */
package shaker.bar.com.data.model.response.account

import account.dto.FindId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to 0, null or an empty string.
 */
@Serializable
data class FindIdRes(
    @SerialName("account_status") val accountStatus: Int = 0,
    @SerialName("login_type") val loginType: Int? = null,
    val username: String = "",
    @SerialName("registration_date") val registrationDate: String = "",
    @SerialName("withdrawal_at") val withdrawalAt: String = "",
    @SerialName("last_purchase_at") val lastPurchaseAt: String = "",
    @SerialName("available_sign_up_at") val availableSignUpAt: String = "",
) {
    fun mapToDomain(): FindId {
        // Arguments are passed by position, so their order must match FindId's constructor.
        return FindId(
            accountStatus, loginType, username, registrationDate,
            withdrawalAt, lastPurchaseAt, availableSignUpAt
        )
    }
}
