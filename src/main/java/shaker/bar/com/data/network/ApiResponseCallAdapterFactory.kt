package shaker.bar.com.data.network

import kotlinx.coroutines.CoroutineScope
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

// ApiResponse 객체를 사용할 수 있는 지 체크해주는 팩토리 클래스
class ApiResponseCallAdapterFactory(
    private val coroutineScope: CoroutineScope
) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Call<ApiResponse<T>> 인지 확인
        if (getRawType(returnType) != Call::class.java) return null

        // ApiResponse<T>인지 확인하기 위해, generic type 얻기
        val upperBoundType = getParameterUpperBound(0, returnType as ParameterizedType)
        // Returning null lets Retrofit try the next factory, so methods not returning
        // Call<ApiResponse<T>> are left alone.
        if (getRawType(upperBoundType) != ApiResponse::class.java) return null

        // ApiResponse, 실제 타입 추출
        val resultType = getParameterUpperBound(0, upperBoundType as ParameterizedType)

        // For Call<ApiResponse<User>>, resultType is User.
        return ApiResponseCallAdapter(resultType, coroutineScope)
    }
}
