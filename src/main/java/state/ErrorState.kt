package state

/** Code and text read from a server error body. */
data class ErrorState(val code: Int, val message: String) {
    val errorMessage: String get() = message
}
