package domain

/**
 * Immutable server status: a code, the start and end of the check as strings, and a message.
 */
data class ServerStatus(
    val code: Int,
    val checkStaredAt: String,
    val checkEndedAt: String,
    val message: String
)
