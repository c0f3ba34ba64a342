/*
 * Deserializes a phone-change response and copies phone into the domain ChangePhone; a missing
 * phone defaults to empty.
 */
package shaker.bar.com.data.model.response.account

import account.dto.ChangePhone
import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneRes(
    val phone: String = ""
) {
    fun mapToDomain() = ChangePhone(
        phone = phone
    )
}
