/*
 * Adds operators to flows of UiState. The three on-handlers pass every item through unchanged and
 * run a callback only for their matching state, so they can be chained before collecting.
 * retryAndCatch retries RetryException failures with a growing delay, opens the server-wait screen
 * once attempts run out, and turns any failure it does not retry into an ErrorState item.
 */
package app.util

import app.ui.state.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen
import shaker.bar.com.App
import shaker.bar.com.data.network.exception.RetryException
import shaker.bar.com.presentation.view.server.ServerWaitActivity
import kotlin.math.pow

fun <T> Flow<UiState<T>>.onErrorJson(action: (suspend (UiState.JsonErrorState) -> Unit)? = null) : Flow<UiState<T>> {
    return this.onEach {
        if (it is UiState.JsonErrorState) {
            action?.invoke(it)
        }
    }
}

fun <T> Flow<UiState<T>>.onFailure(action: (suspend (UiState.ErrorState) -> Unit)? = null) : Flow<UiState<T>> {
    return this.onEach {
        if (it is UiState.ErrorState) {
            action?.invoke(it)
        }
    }
}

fun <T> Flow<UiState<T>>.onSuccess(action: (suspend (T) -> Unit)? = null) : Flow<UiState<T>> {
    return this.onEach {
        if (it is UiState.SuccessState) {
            @Suppress("UNCHECKED_CAST")
            val data = it.data as T
            action?.invoke(data)
        }
    }
}

fun <T> Flow<UiState<T>>.retryAndCatch() : Flow<UiState<T>>{
    return this.retryWhen { cause, attempt ->
        if (cause is RetryException && attempt < 3) {
            // attempt starts at 0, so the waits are 500, 1000 and 2000 ms, and the fourth
            // RetryException is not retried.
            val retryIntervalSinTime = 500 * 2.0.pow(attempt.toDouble()).toLong()
            kotlinx.coroutines.delay(retryIntervalSinTime)
            return@retryWhen true
        }
        else {
            // Any exception at attempt 3 or later gets here; a different exception on an earlier
            // attempt skips the wait screen.
            if (attempt >= 3) {
                val simpleName = ServerWaitActivity::class.java.simpleName
                // The simple-name check keeps the wait screen from being started again while it is
                // already listed.
                val boo = App.nowUseActivity.contains(simpleName)
                if (!boo) ServerWaitActivity.start(App.globalApplicationContext)
            }

        }
        return@retryWhen false
    }.catch {
        it.printStackTrace()
        emit(UiState.ErrorState(message = "데이터 없음"))
    }
}

@JvmName("retryAndCatchOf")
fun <T> retryAndCatch(flow: Flow<UiState<T>>): Flow<UiState<T>> = flow.retryAndCatch()
