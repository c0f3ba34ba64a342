package app.domain.model

/**
 * Load state; Success carries the loaded data.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    object Loading : Resource<Nothing>()
    object Idle : Resource<Nothing>()
    data class Error(val error: Throwable) : Resource<Nothing>()
}
