package shaker.bar.com.domain.usecase.support

import dm.ErrorInfo

/** What a use case emits: loading, the data, or the error to show. */
sealed class UseCaseResult<out T> {
    data class Success<out T>(val response: T) : UseCaseResult<T>()
    data class Error(val error: ErrorInfo) : UseCaseResult<Nothing>()
    object Loading : UseCaseResult<Nothing>()
}
