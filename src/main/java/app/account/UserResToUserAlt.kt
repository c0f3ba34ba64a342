/*
 * Maps UserRes to User via mapToDomain. UserFlowCollector uses it as the toResultWrapper mapper.
 */
package app.account

import shaker.bar.com.data.model.response.account.UserRes
import shaker.bar.com.domain.model.user.User

internal object UserResToUserAlt : (UserRes) -> User {
    override fun invoke(userRes: UserRes): User =
        userRes.mapToDomain()
}
