/*
 * Holds a response's code and message with two point counts and a number.
 */
package auth

data class Auth(
    val code: Int,
    val message: String,
    val reservePoint: Int,
    val userRemainedPoint: Int,
    val number: Int
)
