/*
 * Decodes a passport JSON object into PassportRes and turns it into the domain Passport through
 * mapToDomain.
 */
package shaker.bar.com.data.model.response.account

import account.dto.Passport
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing key decodes to "" rather than failing.
 */
@Serializable
data class PassportRes(
    @SerialName("passport_number") val passportNumber: String = "",
    @SerialName("surname") val surname: String = "",
    @SerialName("given_name") val givenName: String = "",
    @SerialName("expiration_date") val expirationDate: String = ""
) {
    fun mapToDomain(): Passport {
        // The arguments are positional, so their order must match the order of Passport's
        // constructor parameters.
        return Passport(
            passportNumber,
            surname,
            givenName,
            expirationDate
        )
    }
}
