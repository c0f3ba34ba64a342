/*
 * Function object that turns a UserRes into a domain User by delegating entirely to mapToDomain.
 */
package app.account

import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.domain.model.user.User

internal object UserResDomainMapper : (UserRes) -> User {
    override fun invoke(userRes: UserRes): User {
        return userRes.mapToDomain()
    }
}
