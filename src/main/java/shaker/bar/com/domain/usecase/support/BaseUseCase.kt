/*
 * Turns repository flows into UseCaseResult streams of Loading, Success and Error. toApiResult
 * maps each Resource case one to one and reads an API error code as an ErrorInfo; toResult adds a
 * leading Loading, retries I/O failures, and sends other failures through the ErrorHandler and
 * then mapError.
 */
package shaker.bar.com.domain.usecase.support

import dm.ErrorInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import qk.Resource
import retrofit2.HttpException
import retrofit2.Response
import domain.ErrorHandler
import java.io.IOException

abstract class BaseUseCase {

    /**
     * Every non-HTTP cause becomes UnknownError with a fixed message.
     */
    private fun mapError(error: ErrorCause): ErrorInfo = when (error) {
        is ErrorCause.NetworkDisconnected -> ErrorInfo.UnknownError("네트워크 연결을 확인해주세요.")
        is ErrorCause.Unknown -> ErrorInfo.UnknownError("알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다.")
        is ErrorCause.Timeout -> ErrorInfo.UnknownError("서버와의 연결 시간이 초과되었습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다.")
        is ErrorCause.Unexpected -> ErrorInfo.UnknownError("알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다.")
        is ErrorCause.Http -> when (error.statusCode) {
            // Status 404 wins over the body code; otherwise, for example, status 500 with body
            // code 8 gives SoldOutError carrying the server's message.
            404 -> ErrorInfo.ServerError("요청하신 페이지를 찾을 수 없습니다")
            else -> when (error.errorBody.code) {
                -1, 1 -> ErrorInfo.ServerError(error.errorBody.errorMessage)
                2 -> ErrorInfo.UnknownError(error.errorBody.errorMessage)
                100 -> ErrorInfo.MaintenanceError(error.errorBody.errorMessage)
                101 -> ErrorInfo.NoticeError(error.errorBody.errorMessage)
                4 -> ErrorInfo.AuthError(error.errorBody.errorMessage)
                5 -> ErrorInfo.PermissionError(error.errorBody.errorMessage)
                6 -> ErrorInfo.CartConflictError(error.errorBody.errorMessage)
                7 -> ErrorInfo.QuantityError(error.errorBody.errorMessage)
                8 -> ErrorInfo.SoldOutError(error.errorBody.errorMessage)
                9 -> ErrorInfo.PaymentError(error.errorBody.errorMessage)
                else -> ErrorInfo.DefaultError(error.errorBody.errorMessage)
            }
        }
    }

    /**
     * Emits one UseCaseResult per Resource in the same order, with no retry or catch, so upstream
     * exceptions reach the collector.
     */
    protected fun <T> Flow<Resource<T>>.toApiResult()
    : Flow<UseCaseResult<T>> = flow {
        this@toApiResult.collect { networkApiResult ->
            when (networkApiResult) {
                is Resource.Success -> emit(UseCaseResult.Success(networkApiResult.data))
                is Resource.ApiError -> {
                    // Same table as mapError without the 404 check; an unlisted code such as 3
                    // falls to DefaultError.
                    val errorInfo = when (networkApiResult.code) {
                        -1 -> ErrorInfo.ServerError(networkApiResult.message)
                        1 -> ErrorInfo.ServerError(networkApiResult.message)
                        2 -> ErrorInfo.UnknownError(networkApiResult.message)
                        100 -> ErrorInfo.MaintenanceError(networkApiResult.message)
                        101 -> ErrorInfo.NoticeError(networkApiResult.message)
                        4 -> ErrorInfo.AuthError(networkApiResult.message)
                        5 -> ErrorInfo.PermissionError(networkApiResult.message)
                        6 -> ErrorInfo.CartConflictError(networkApiResult.message)
                        7 -> ErrorInfo.QuantityError(networkApiResult.message)
                        8 -> ErrorInfo.SoldOutError(networkApiResult.message)
                        9 -> ErrorInfo.PaymentError(networkApiResult.message)
                        else -> ErrorInfo.DefaultError(networkApiResult.message)
                    }
                    emit(UseCaseResult.Error(errorInfo))
                }
                is Resource.Loading -> emit(UseCaseResult.Loading)
            }
        }
    }

    /**
     * The extension above compiles to a JVM method with this same name and parameters, so this
     * one's JVM name must differ to avoid a clash.
     */
    @JvmName("toApiResultOf")
    protected fun <T> toApiResult(flow: Flow<Resource<T>>): Flow<UseCaseResult<T>> = flow.toApiResult()

    protected fun <T> Flow<T>.toResult(
        errorHandler: ErrorHandler
    ): Flow<UseCaseResult<T>> = flow<UseCaseResult<T>> {
        this@toResult.collect { data ->
            if (data is Response<*>) {
                // A successful Response is emitted whole, not its body.
                if (data.isSuccessful) {
                    emit(UseCaseResult.Success(data))
                } else {
                    // Thrown so that it skips the retry, since it is no IOException, and catch
                    // turns it into an Error.
                    throw HttpException(data)
                }
            } else {
                emit(UseCaseResult.Success(data))
            }
        }
    }
        // 로딩 시작
        .onStart { emit(UseCaseResult.Loading) }
        //Network 관련 오류의 경우 5 초 딜레이 후 3번 재시도
        .retryWhen { cause: Throwable, attempt: Long ->
            if (cause is IOException && attempt < 3L) {
                // Attempts 0, 1 and 2 retry and attempt 3 stops, giving four tries and about 15
                // seconds of waiting; each restart re-runs onStart, so Loading is emitted again.
                delay(5000L)
                return@retryWhen true
            }
            return@retryWhen false
        }
        // 오류 발생시
        .catch {
            // Only failures upstream of catch are converted; one thrown by the final collector is
            // not.
            val errorInfo = errorHandler.getError(it)
            emit(UseCaseResult.Error(mapError(errorInfo)))
        }


}
