/*
 * Serializable user record; every field has a default, so input missing a field decodes to an
 * empty value instead of failing.
 */
package shaker.bar.com.domain.model.user

import kotlinx.serialization.Serializable

@Serializable
data class User (
    val id: Int = 0,
    val loginId: String = "",
    val token: String = "",
    val isStaff: Boolean = false,
    val profile: Profile = Profile()
)
