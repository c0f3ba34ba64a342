package shaker.bar.com.domain.usecase.support

import state.ErrorState

/** Why a call failed, as ErrorHandler reads it from the thrown error. */
sealed class ErrorCause {
    object NetworkDisconnected : ErrorCause()
    object Unknown : ErrorCause()
    object Timeout : ErrorCause()
    object Unexpected : ErrorCause()
    data class Http(val statusCode: Int, val errorBody: ErrorState) : ErrorCause()
}
