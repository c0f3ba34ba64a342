/*
 * Function object mapping a UserRes to the domain User via its mapToDomain.
 */
package shaker.bar.com.data.source

import shaker.bar.com.domain.model.user.User as AuthResult
import shaker.bar.com.data.model.response.account.UserRes

internal object UpdatePhoneMapper : (UserRes) -> AuthResult {
   override fun invoke(value: UserRes): AuthResult = value.mapToDomain()
}
