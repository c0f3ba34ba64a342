package shaker.bar.com.data.network

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import shaker.bar.com.data.model.response.ErrorBodyRes

// Retrofit 인터페이스와 서버에서 받은 실제 데이터를 연결해 주는 클래스
class ApiResponseCallDelegate<T : Any>(
    proxy: Call<T>,
    private val coroutineScope: CoroutineScope
) :
    CallDelegate<T, ApiResponse<T>>(proxy) {
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun executeCall(proxy: Call<T>): ApiResponse<T> {
        // String으로 받은 requestUrl
        val requestUrl = proxy.request().url.toString()

        // api 호출 한 response wrapping 한 객체
        val response = proxy.awaitResponse()

        // 성공시 데이터
        val body = response.body()

        // 성공시 데이터 외에
        val errorBody = response.errorBody()
        // The error body can only be read once, so it is read here and shared; it is an empty
        // string when there is none.
        val errorBodyString = errorBody?.string() ?: ""

        return when {
            response.isSuccessful -> {
                // A successful response without a body becomes Success(Unit), so data is never
                // null.
                ApiResponse.Success((body ?: Unit) as T)
            }
            // health-check 요청은 에러 본문 문자열을 그대로 전달
            requestUrl.contains("/health-check/") -> {
                // This branch is checked after isSuccessful, so it only applies to failed
                // health-check calls.
                ApiResponse.ErrorJson(errorBodyString)
            }
            else -> {
                val (errorCode, errorMessage) = parseErrorMessage(errorBodyString)
                ApiResponse.Error(response.code(), errorCode, errorMessage)
            }
        }
    }

    // 에러 본문을 파싱해 (에러 코드, 에러 메시지)로 반환
    private fun parseErrorMessage(errorBody: String): Pair<Int, String> {
        return try {
            // Unknown keys are ignored so extra fields in the error body do not make decoding
            // fail.
            val json = Json {
                ignoreUnknownKeys = true
            }
            val errorBodyObject = json.decodeFromString<ErrorBodyRes>(errorBody)

            val errorMessage = errorBodyObject.mapToDomain()
            errorMessage.code to errorMessage.errorMessage
        } catch (e: Exception) {
            e.printStackTrace()
            // Any decoding failure yields code 0 with a generic message instead of throwing.
            0 to "알 수 없는 문제가 발생 했습니다.\n해당 문제가 지속적으로 발생 시\n문의 바랍니다."
        }
    }

    override fun cloneImpl() = ApiResponseCallDelegate(proxy.clone(), coroutineScope)

    override fun enqueueImpl(callback: Callback<ApiResponse<T>>) {
        // 코루틴 스코프 바탕으로 서버 통신 하기
        coroutineScope.launch {
            try {
                val data = executeCall(proxy)
                // 위에서 호출된 결과값 콜백에 넣기
                callback.onResponse(this@ApiResponseCallDelegate, Response.success(data))
            } catch (e: Exception) {
                // 통신 실패할시에 콜백을 만들어서,
                val data = ApiResponse.Exception(e)
                // Failures are also delivered through onResponse, wrapped in
                // ApiResponse.Exception, so this delegate never calls onFailure.
                callback.onResponse(this@ApiResponseCallDelegate, Response.success(data))
            }
        }
    }

    override fun timeout(): Timeout = proxy.timeout()
}
