/*
 * Builds the Passport returned after a passport post: decryptCBC is applied to the passport number
 * and the other three fields are copied unchanged, in the same order as PassportMapper.
 */
package app.data.repository

import account.dto.Passport
import app.util.decryptCBC
import shaker.bar.com.data.model.response.account.PassportRes

internal object PassportPostMapper : (PassportRes) -> Passport {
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
