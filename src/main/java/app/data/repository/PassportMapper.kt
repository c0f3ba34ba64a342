/*
 * Builds a domain Passport from a PassportRes: the passport number is passed through decryptCBC,
 * while surname, given name and expiration date are copied as received.
 */
package app.data.repository

import account.dto.Passport
import app.util.decryptCBC
import shaker.bar.com.data.model.response.account.PassportRes

internal object PassportMapper : (PassportRes) -> Passport {
    override fun invoke(passportRes: PassportRes): Passport {
        return with(passportRes) {
            Passport(
                decryptCBC(passportNumber),
                surname,
                givenName,
                expirationDate
            )
        }
    }
}
