/*
 * Immutable record of one point entry with its amount, reason and string timestamps.
 */
package point

data class Point(
    val amount: Int = 0,
    val reason: String = "",
    val expiredAt: String? = null,
    val createdAt: String = "",

    )
