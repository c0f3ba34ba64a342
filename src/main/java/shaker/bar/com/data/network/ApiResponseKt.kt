/*
 * Converts an ApiResponse into a UiState, running the caller's block only on successful data.
 */
@file:JvmName("ApiResponseKt")

package shaker.bar.com.data.network

import app.ui.state.UiState
import java.io.IOException
import java.net.SocketTimeoutException
import shaker.bar.com.data.network.exception.RetryException

// ApiResponse를 UiState로 변환
inline fun <T, R> ApiResponse<T>.toResultWrapper(block: (T) -> R): UiState<R> {
    return when (this) {
        is ApiResponse.Success -> {
            UiState.SuccessState(block(data))
        }
        is ApiResponse.Error -> {
            // 501~504 에러는 RetryException으로 전달
            if (statusCode in 501..504) throw RetryException(statusCode, code)

            // A null message becomes an empty string, e.g. Error(400, 7, null) yields
            // ErrorState(400, 7, "").
            UiState.ErrorState(statusCode, code, message.orEmpty())
        }
        is ApiResponse.ErrorJson -> {
            UiState.JsonErrorState(jsonString)
        }
        is ApiResponse.Exception -> {
            // SocketTimeoutException is a subclass of IOException, so it must be tested first or
            // the timeout message would never be chosen.
            if (throwable is SocketTimeoutException) {
                return UiState.ErrorState(
                    code = 2,
                    message = "서버와의 연결 시간이 초과되었습니다.\n" +
                            "해당 문제가 지속적으로 발생 시\n" +
                            "문의 바랍니다."
                )
            }

            if (throwable is IOException) {
                return UiState.ErrorState(code = 2, message = "네트워크 연결을 확인해주세요.")
            }

            // Any other throwable gets the generic message; each exception branch reports code 2.
            UiState.ErrorState(
                code = 2,
                message = "알 수 없는 문제가 발생 했습니다.\n" +
                        "해당 문제가 지속적으로 발생 시\n" +
                        "문의 바랍니다."
            )
        }
    }
}

/**
 * Same conversion with the response passed as an argument, under a separate JVM name.
 */
@JvmName("toResultWrapperOf")
inline fun <T, R> toResultWrapper(response: ApiResponse<T>, block: (T) -> R): UiState<R> =
    response.toResultWrapper(block)
