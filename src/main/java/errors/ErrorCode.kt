package errors

/** Ad SDK error codes (the values AdRequest lists). */
enum class ErrorCode(val code: Int, val message: String) {
    NOT_INITIALIZED(1000, "ObleRia is not initialized"),
    NO_ADS(3000, "No ads"),
    INSUFFICIENT_ADS(3001, "Insufficient ads"),
    BAD_REQUEST(4000, "Bad request"),
    INVALID_REQUEST(4001, "Invalid request"),
    INTERNAL_SERVER_ERROR(5000, "Internal server error"),
    TIME_OUT(5001, "Time out"),
    NOT_CONNECTED_INTERNET(5002, "Not connected to the internet"),
    UNKNOWN(9999, "Unknown error");

    /** Server-side and unexpected failures are reported; the rest are ordinary outcomes. */
    fun shouldReport(): Boolean = this == INTERNAL_SERVER_ERROR || this == TIME_OUT || this == UNKNOWN

    companion object {
        fun of(code: Int): ErrorCode = entries.firstOrNull { it.code == code } ?: UNKNOWN

        /** A status from the ad server: a code number or a code name. */
        fun of(status: String): ErrorCode =
            status.toIntOrNull()?.let { of(it) } ?: entries.firstOrNull { it.name == status } ?: UNKNOWN
    }
}
