package app.ads.cache

import android.content.Context
import com.obleria.sdk.model.error.ObleRiaAdError
import errors.ErrorCode
import exception.NestAdsException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.milliseconds

/** Maps a failure to the ad SDK's error: timeouts, no connection, else UNKNOWN with its message. */
internal fun Throwable.toObleRiaException(context: Context? = null): NestAdsException {
    if (this is NestAdsException) return this
    val code = when {
        this is SocketTimeoutException || this is TimeoutCancellationException -> ErrorCode.TIME_OUT
        this is UnknownHostException || this is ConnectException -> ErrorCode.NOT_CONNECTED_INTERNET
        context != null && NetworkStateChecker.getNetworkType(context) == "NONE" -> ErrorCode.NOT_CONNECTED_INTERNET
        else -> ErrorCode.UNKNOWN
    }
    val message = if (code == ErrorCode.UNKNOWN) this.message ?: code.message else code.message
    return NestAdsException(ObleRiaAdError(code.code, message))
}

internal fun toObleRiaException(exception: Throwable): NestAdsException = exception.toObleRiaException()

/** Fails the flow with a timeout when no value arrives within the given time. */
@OptIn(FlowPreview::class)
internal fun <T> Flow<T>.takeUntilTimeout(timeoutMillis: Long): Flow<T> = timeout(timeoutMillis.milliseconds)
