/*
 * Holds no state, and each call simply returns the User produced by UserRes.mapToDomain.
 */
package app.account

import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.domain.model.user.User

internal object UserResToUserTransformer : (UserRes) -> User {
    override fun invoke(userRes: UserRes): User = userRes.mapToDomain()
}
