/*
 * A closed set of error kinds, each carrying only a message, so a when over ErrorInfo can cover
 * every case without an else. The companion functions look like constructors but map the names
 * given to API error codes onto these kinds. Six of them return ConfirmError.
 */
package dm

/** An error a use case reports, and how the screen shows it (see processError). */
sealed class ErrorInfo {
    abstract val errorMessage: String

    /**
     * As data classes, errors are equal by kind and message. A ConfirmError from AuthError("x")
     * equals one from PaymentError("x").
     */
    data class CsError(override val errorMessage: String) : ErrorInfo()
    data class ConfirmError(override val errorMessage: String) : ErrorInfo()
    data class LogOnlyError(override val errorMessage: String) : ErrorInfo()
    data class FinishError(override val errorMessage: String) : ErrorInfo()
    data class ServiceUnavailableError(override val errorMessage: String) : ErrorInfo()
    data class UpdateOptionalError(override val errorMessage: String) : ErrorInfo()
    data class UpdateRequiredError(override val errorMessage: String) : ErrorInfo()
    data class CartError(override val errorMessage: String) : ErrorInfo()
    data class CartConflictError(override val errorMessage: String) : ErrorInfo()
    data class QuantityError(override val errorMessage: String) : ErrorInfo()
    data class ServerCheckError(override val errorMessage: String) : ErrorInfo()

    /** The names the use cases give API error codes, each shown as one of the kinds above. */
    companion object {
        /**
         * UnknownError is a function, not a subclass; it returns a CsError, so callers must match
         * on CsError because an is UnknownError check will not compile.
         */
        fun UnknownError(message: String): ErrorInfo = CsError(message)
        fun ServerError(message: String): ErrorInfo = ConfirmError(message)
        /**
         * These two are the only names not sent to ConfirmError or CsError.
         */
        fun MaintenanceError(message: String): ErrorInfo = ServerCheckError(message)
        fun NoticeError(message: String): ErrorInfo = ServiceUnavailableError(message)
        fun AuthError(message: String): ErrorInfo = ConfirmError(message)
        fun PermissionError(message: String): ErrorInfo = ConfirmError(message)
        fun SoldOutError(message: String): ErrorInfo = ConfirmError(message)
        fun PaymentError(message: String): ErrorInfo = ConfirmError(message)
        fun DefaultError(message: String): ErrorInfo = ConfirmError(message)
    }
}
