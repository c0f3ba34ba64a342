/*
 * Gives Retrofit the inner result type to decode, and wraps each Call in a delegate launched in
 * the given coroutine scope that reports every outcome as an ApiResponse.
 */
package shaker.bar.com.data.network

import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

// ApiResponse을 사용할 수 있게 해주는 CallAdapter 클래스
class ApiResponseCallAdapter(
    private val resultType: Type,
    private val coroutineScope: CoroutineScope
) : CallAdapter<Type, Call<ApiResponse<Type>>> {

    override fun responseType(): Type {
        return resultType
    }

    override fun adapt(call: Call<Type>): Call<ApiResponse<Type>> {
        return ApiResponseCallDelegate(call, coroutineScope)
    }
}
