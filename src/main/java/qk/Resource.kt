package qk

/** Result of one call in the older data layer. */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class ApiError(val code: Int, val message: String) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
