/*
 * Holds passport number, surname, given name and expiration date, all required strings.
 */
package account.dto

data class Passport(
    val passportNumber: String,
    val surname: String,
    val givenName: String,
    val expirationDate: String,
)
