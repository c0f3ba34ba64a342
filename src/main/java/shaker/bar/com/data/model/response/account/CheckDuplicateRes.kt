/*
 * Deserializes a username duplicate check, reading the JSON key is_duplicated, and copies both
 * fields into the domain CheckDuplicate.
 */
package shaker.bar.com.data.model.response.account

import account.dto.CheckDuplicate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing fields default to an empty username and not duplicated.
 */
@Serializable
data class CheckDuplicateRes(
    val username: String = "",
    @SerialName("is_duplicated") val isDuplicated: Boolean = false,
) {
    fun mapToDomain() = CheckDuplicate(
        username = username,
        isDuplicated = isDuplicated
    )
}
