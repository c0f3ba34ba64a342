/*
 * Maps a failed call's throwable to an ErrorCause, testing the more specific types first. For an
 * HTTP error it also converts the response's error body into ErrorBodyRes, using the Retrofit
 * instance's converter, and then turns that into the domain ErrorState.
 */
package network

import domain.ErrorHandler
import retrofit2.HttpException
import retrofit2.Retrofit
import shaker.bar.com.data.model.response.ErrorBodyRes
import shaker.bar.com.domain.usecase.support.ErrorCause
import shaker.bar.com.domain.usecase.support.NetworkConnectException
import state.ErrorState
import java.io.IOException
import java.net.SocketTimeoutException

/** Reads why a call failed; an HTTP error's body is read with the app's ErrorBodyRes. */
class ErrorHandlerImpl(private val retrofit: Retrofit) : ErrorHandler {
    /**
     * Order matters here. SocketTimeoutException is an IOException, so it has to be tested before
     * the IOException branch; otherwise timeouts would be reported as disconnections.
     */
    override fun getError(throwable: Throwable): ErrorCause = when (throwable) {
        is SocketTimeoutException -> ErrorCause.Timeout
        is NetworkConnectException -> ErrorCause.NetworkDisconnected
        is IOException -> ErrorCause.NetworkDisconnected
        is HttpException -> ErrorCause.Http(throwable.code(), errorBody(throwable))
        else -> ErrorCause.Unknown
    }

    private fun errorBody(e: HttpException): ErrorState {
        val body = e.response()?.errorBody()
        val parsed = try {
            body?.let {
                retrofit.responseBodyConverter<ErrorBodyRes>(ErrorBodyRes::class.java, arrayOf()).convert(it)
            }
        } catch (_: Exception) {
            null
        }
        // A missing or unreadable body falls back to a default ErrorBodyRes, so an HTTP error
        // always gets an ErrorState.
        return (parsed ?: ErrorBodyRes()).mapToDomain()
    }
}
