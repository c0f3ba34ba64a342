package app.account

import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.domain.model.user.User

/**
 * Function object mapping a UserRes to a domain User. It only delegates to the response's
 * mapToDomain.
 */
internal object UserResToUserMapper2 : (UserRes) -> User {
    override fun invoke(userRes: UserRes): User {
        return userRes.mapToDomain()
    }
}
