/*
 * Decodes an auth response, mapping snake_case JSON keys to camelCase properties, and copies every
 * field unchanged into the domain Auth model.
 */
package shaker.bar.com.data.model.response.auth

import auth.Auth
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to the defaults, so a response without a code reads as -1.
 */
@Serializable
data class AuthRes(
    val code: Int = -1,
    val message: String = "",
    @SerialName("reserve_point")
    val reservePoint: Int = 0,
    @SerialName("user_remained_point")
    val userRemainedPoint: Int = 0,
    val number: Int = 0
) {
    fun mapToDomain(): Auth {
        return Auth(
            code = code, message = message, reservePoint = reservePoint,
            userRemainedPoint = userRemainedPoint, number = number
        )
    }
}
