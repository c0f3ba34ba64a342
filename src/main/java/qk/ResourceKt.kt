/*
 * Converts an ApiResponse to UiState through the aliased function, then to Resource; a JSON error
 * becomes ApiError with code 0 and the JSON text.
 */
package qk

import shaker.bar.com.data.network.ApiResponse
import app.ui.state.UiState
import shaker.bar.com.data.network.toResultWrapper as toUiState

/** The older layer's form of toResultWrapper: the same mapping, as a Resource. */
inline fun <T, R> ApiResponse<T>.toResultWrapper(block: (T) -> R): Resource<R> =
    when (val state = toUiState(block)) {
        is UiState.SuccessState -> Resource.Success(state.data)
        is UiState.ErrorState -> Resource.ApiError(state.code, state.message)
        is UiState.JsonErrorState -> Resource.ApiError(0, state.jsonString)
        is UiState.LoadingState -> Resource.Loading
    }

/**
 * Without it, both functions would share one JVM signature and clash.
 */
@JvmName("toResultWrapperOf")
inline fun <T, R> toResultWrapper(response: ApiResponse<T>, block: (T) -> R): Resource<R> =
    response.toResultWrapper(block)
