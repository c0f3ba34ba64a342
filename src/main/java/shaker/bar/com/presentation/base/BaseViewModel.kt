/*
 * Base ViewModel that adds Flow operators branching on UseCaseResult, a shared error stream fed by
 * failures, and a job cancelled when the ViewModel is cleared.
 */
package shaker.bar.com.presentation.base

import androidx.lifecycle.ViewModel
import dm.ErrorInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import shaker.bar.com.domain.usecase.support.UseCaseResult

abstract class BaseViewModel : ViewModel() {

    /**
     * Subclasses store a running coroutine here so that onCleared cancels it.
     */
    var job: Job? = null

    /**
     * With no replay or buffer, emit suspends until collectors take the value, and errors emitted
     * while nothing collects are lost.
     */
    val mutableError: MutableSharedFlow<ErrorInfo> =
        MutableSharedFlow()

    val error = mutableError.asSharedFlow()

    /**
     * Results pass through unchanged. The failure callback runs before the error is emitted, and
     * nothing runs until the returned flow is collected.
     */
    fun <T> Flow<UseCaseResult<T>>.onFailure(failure: (suspend () -> Unit)? = null) =
        this.onEach { result ->
            if (result is UseCaseResult.Error) {
                failure?.invoke()
                mutableError.emit(result.error)
            }
        }

    /** Like onFailure, but leaves the error flow alone: the caller handles the error itself. */
    fun <T> Flow<UseCaseResult<T>>.onError(error: (suspend () -> Unit)? = null) =
        this.onEach { result ->
            if (result is UseCaseResult.Error) error?.invoke()
        }

    fun <T> Flow<UseCaseResult<T>>.onSuccess(success: (suspend (T) -> Unit)? = null) =
        this.onEach { result ->
            if (result is UseCaseResult.Success) {
                success?.invoke(result.response)
            }
        }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

}
