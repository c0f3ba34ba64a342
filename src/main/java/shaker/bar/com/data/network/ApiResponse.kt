/*
 * Models the outcome of a call as one of four sealed cases: decoded data, a parsed server error, a
 * raw error body string, or a thrown exception.
 */
package shaker.bar.com.data.network

// 서버 응답 받은 ApiResponse wrapping 클래스
sealed class ApiResponse<out T> {

    class Success<out T>(val data: T) : ApiResponse<T>()

    /**
     * statusCode is the HTTP status, while code and message come from the parsed error body.
     */
    class Error(
        val statusCode: Int,
        val code: Int,
        val message: String?
    ) : ApiResponse<Nothing>()

    class ErrorJson(
        val jsonString: String
    ) : ApiResponse<Nothing>()

    class Exception(val throwable: Throwable) : ApiResponse<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[statusCode=$statusCode, code=$code, message=$message]"
            is ErrorJson -> "ErrorJson[jsonString=$jsonString]"
            is Exception -> "Exception[exception=$throwable]"
        }
    }
}
